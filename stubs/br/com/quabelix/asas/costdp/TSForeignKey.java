// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.costdp;

public class TSForeignKey {
  public void setFilterDefaultMaster(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setMasterEdit(TSEdit a0) {
    throw new UnsupportedOperationException("stub");
  }
}
