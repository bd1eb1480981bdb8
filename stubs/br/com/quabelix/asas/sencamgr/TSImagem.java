// Stand-in for the absent runtime library: a report-model image control: a table field and its connect list.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.classes.TStrings;

public class TSImagem extends TSDescricao {
  private String fSTableField = "";
  private final TStringList fSConnectList = TStringList.create();

  public String getSTableField() {
    return fSTableField;
  }
  public void setSTableField(String a0) {
    fSTableField = a0;
  }
  public TStrings getSConnectList() {
    return fSConnectList;
  }
}
