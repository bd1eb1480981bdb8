// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senopnsv;

public class TSCategoryDef {
  public static TSCategoryDef create(String a0, String a1, String a2) {
    throw new UnsupportedOperationException("stub");
  }
}
