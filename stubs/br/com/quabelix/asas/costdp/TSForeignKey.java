// Stand-in for the absent runtime library: an entry-screen edit's foreign key; keeps the master edit that restricts its lookup and whether the default master filter applies.
package br.com.quabelix.asas.costdp;

public class TSForeignKey {
  private boolean fFilterDefaultMaster = true;
  private TSEdit fMasterEdit;

  public void setFilterDefaultMaster(boolean a0) {
    fFilterDefaultMaster = a0;
  }
  public void setMasterEdit(TSEdit a0) {
    fMasterEdit = a0;
  }
}
