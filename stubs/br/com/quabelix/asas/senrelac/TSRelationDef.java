// Stand-in for the absent runtime library: one relation of a detail: its table, the table it joins,
// its kind, and the automatic connection text or the manual tables with their connects.
package br.com.quabelix.asas.senrelac;

public class TSRelationDef {
  private String fTableName = "";
  private String fTableConnect = "";
  private TSRelationKind fRelKind = TSRelationKind.trkAutomatic;
  private boolean fMaster;
  private final TSManualTableList fRelManual = new TSManualTableList();
  private final TSConnection fRelConnection = new TSConnection();

  public String getTableName() {
    return fTableName;
  }
  public void setTableName(String a0) {
    fTableName = a0;
  }
  /** True when the relation names the table it joins. */
  public boolean hasRelation() {
    return !fTableConnect.trim().isEmpty();
  }
  public String getTableConnect() {
    return fTableConnect;
  }
  public void setTableConnect(String a0) {
    fTableConnect = a0;
  }
  public TSRelationKind getRelKind() {
    return fRelKind;
  }
  public TSManualTableList getRelManual() {
    return fRelManual;
  }
  public TSConnection getRelConnection() {
    return fRelConnection;
  }
  public static TSRelationDef create() {
    return new TSRelationDef();
  }
  public void setMaster(boolean a0) {
    fMaster = a0;
  }
  public void setRelKind(TSRelationKind a0) {
    fRelKind = a0;
  }
}
