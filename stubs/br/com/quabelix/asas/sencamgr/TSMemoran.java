// Stand-in for the absent runtime library: a report-model memo control showing a table field.
package br.com.quabelix.asas.sencamgr;

public class TSMemoran extends TSDescricao {
  private String fSField = "";
  private String fSTable = "";
  private String fSFieldAllow = "";

  public String getSField() {
    return fSField;
  }
  public void setSField(String a0) {
    fSField = a0;
  }
  public String getSTable() {
    return fSTable;
  }
  public void setSTable(String a0) {
    fSTable = a0;
  }
  public String getSFieldAllow() {
    return fSFieldAllow;
  }
  public void setSFieldAllow(String a0) {
    fSFieldAllow = a0;
  }
}
