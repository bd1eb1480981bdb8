// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senrelac;

public class TSManualTable {
  public String getTableName() {
    throw new UnsupportedOperationException("stub");
  }
  public void setTableName(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TSManualConnectList getConnects() {
    throw new UnsupportedOperationException("stub");
  }
  public static TSManualTable create() {
    throw new UnsupportedOperationException("stub");
  }
}
