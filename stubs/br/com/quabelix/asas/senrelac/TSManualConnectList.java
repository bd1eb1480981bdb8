// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senrelac;

public class TSManualConnectList {
  public int getCount() {
    throw new UnsupportedOperationException("stub");
  }
  public TSManualConnect getItems(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void add(TSManualConnect a0) {
    throw new UnsupportedOperationException("stub");
  }
}
