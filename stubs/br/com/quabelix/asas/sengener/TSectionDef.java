// Plain stand-in for the report-generator host: a kind of section (band) the generator offers for a model extension.
package br.com.quabelix.asas.sengener;

public class TSectionDef {
  /** Host side: the section's number and name, whether a model may hold one only, and how many it may hold. */
  public int id;
  public String name = "";
  public boolean unique;
  public int maxSections;

  public void setSectionUnique(boolean a0) {
    unique = a0;
  }
  public void setMaxSections(int a0) {
    maxSections = a0;
  }
  public static TSectionDef create(int a0, String a1) {
    TSectionDef d = new TSectionDef();
    d.id = a0;
    d.name = a1;
    return d;
  }
}
