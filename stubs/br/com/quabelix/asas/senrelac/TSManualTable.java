// Stand-in for the absent runtime library: one table of a manual relation and its connects.
package br.com.quabelix.asas.senrelac;

public class TSManualTable {
  private String fTableName = "";
  private final TSManualConnectList fConnects = new TSManualConnectList();

  public String getTableName() {
    return fTableName;
  }
  public void setTableName(String a0) {
    fTableName = a0;
  }
  public TSManualConnectList getConnects() {
    return fConnects;
  }
  public static TSManualTable create() {
    return new TSManualTable();
  }
}
