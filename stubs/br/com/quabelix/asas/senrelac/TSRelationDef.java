// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senrelac;

public class TSRelationDef {
  public String getTableName() {
    throw new UnsupportedOperationException("stub");
  }
  public void setTableName(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public boolean hasRelation() {
    throw new UnsupportedOperationException("stub");
  }
  public String getTableConnect() {
    throw new UnsupportedOperationException("stub");
  }
  public void setTableConnect(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TSRelationKind getRelKind() {
    throw new UnsupportedOperationException("stub");
  }
  public TSManualTableList getRelManual() {
    throw new UnsupportedOperationException("stub");
  }
  public TSConnection getRelConnection() {
    throw new UnsupportedOperationException("stub");
  }
  public static TSRelationDef create() {
    throw new UnsupportedOperationException("stub");
  }
  public void setMaster(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setRelKind(TSRelationKind a0) {
    throw new UnsupportedOperationException("stub");
  }
}
