// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.rtrec.TRtTSKind;

public class TSSistema extends TControl {
  public String getTSDescricaoTSDescricaoCaption() {
    throw new UnsupportedOperationException("stub");
  }
  public void setTSDescricaoTSDescricaoCaption(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public String getSPicture() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSPicture(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TRtTSKind getKind() {
    throw new UnsupportedOperationException("stub");
  }
}
