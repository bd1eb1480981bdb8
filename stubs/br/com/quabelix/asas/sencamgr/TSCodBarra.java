// Stand-in for the absent runtime library: a report-model bar-code control showing a table field.
package br.com.quabelix.asas.sencamgr;

public class TSCodBarra extends TSDescricao {
  private String fSTableField = "";

  public String getSTableField() {
    return fSTableField;
  }
  public void setSTableField(String a0) {
    fSTableField = a0;
  }
}
