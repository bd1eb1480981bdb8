// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senrelac;

public class TSManualTableList {
  public int getCount() {
    throw new UnsupportedOperationException("stub");
  }
  public TSManualTable getItems(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void add(TSManualTable a0) {
    throw new UnsupportedOperationException("stub");
  }
}
