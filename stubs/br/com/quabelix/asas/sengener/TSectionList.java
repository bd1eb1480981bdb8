// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sengener;

public class TSectionList {
  public void clearSections() {
    throw new UnsupportedOperationException("stub");
  }
  public void addSection(Object a0, TSectionDef a1) {
    throw new UnsupportedOperationException("stub");
  }
}
