// Stand-in for the absent runtime library: a report-model special control (organisation chart, ...) showing
// a table field with a picture.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.senedfs.TSpecialKind;

public class TSEspecial extends TSDescricao {
  private String fSTableField = "";
  private String fSPicture = "";
  private TSpecialKind fSpecialKind = TSpecialKind.tkNone;

  public String getSTableField() {
    return fSTableField;
  }
  public void setSTableField(String a0) {
    fSTableField = a0;
  }
  public void setSPicture(String a0) {
    fSPicture = a0;
  }
  public TSpecialKind getSpecialKind() {
    return fSpecialKind;
  }
}
