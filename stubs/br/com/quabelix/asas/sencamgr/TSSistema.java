// Stand-in for the absent runtime library: a report-model system control: shows the system variable named
// by its caption, with a picture; Kind is the variable's type.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.rtrec.TRtTSKind;

public class TSSistema extends TSDescricao {
  private String fSPicture = "";
  private TRtTSKind fKind = TRtTSKind.fkString;

  public String getSPicture() {
    return fSPicture;
  }
  public void setSPicture(String a0) {
    fSPicture = a0;
  }
  public TRtTSKind getKind() {
    return fKind;
  }
}
