// Plain stand-in for the report-generator host: a model category (code, description, system) offered when models are listed.
package br.com.quabelix.asas.senopnsv;

public class TSCategoryDef {
  /** Host side: the category's code, description and system. */
  public String code, description, system;

  public static TSCategoryDef create(String a0, String a1, String a2) {
    TSCategoryDef d = new TSCategoryDef();
    d.code = a0;
    d.description = a1;
    d.system = a2;
    return d;
  }
}
