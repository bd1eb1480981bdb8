// Stand-in for the absent runtime library: a report-model cadastro control: shows a table field (SField of
// STable) with its picture, optionally correlated ("Origin.Field:Target.Field") or limited by SFieldAllow.
package br.com.quabelix.asas.sencamgr;

public class TSCadastro extends TSDescricao {
  private String fSField = "";
  private String fSTable = "";
  private String fSPicture = "";
  private String fSTableFieldCorrelate = "";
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
  public String getSPicture() {
    return fSPicture;
  }
  public void setSPicture(String a0) {
    fSPicture = a0;
  }
  public String getSTableFieldCorrelate() {
    return fSTableFieldCorrelate;
  }
  public void setSTableFieldCorrelate(String a0) {
    fSTableFieldCorrelate = a0;
  }
  public String getSFieldAllow() {
    return fSFieldAllow;
  }
  /** The table of the correlate's origin field: "R086ACT" for "R086ACT.CodAgt:R082AGT.CodAgt". */
  public String getCorrelateTable() {
    String origin = fSTableFieldCorrelate.split(":", -1)[0].trim();
    int dot = origin.indexOf('.');
    return dot < 0 ? origin : origin.substring(0, dot);
  }
}
