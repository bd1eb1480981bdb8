// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sengener;

public class TSectionDef {
  public void setSectionUnique(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setMaxSections(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static TSectionDef create(int a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
}
