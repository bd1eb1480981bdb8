// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.senedfs.TSpecialKind;
import br.com.quabelix.asas.controls.TWinControl;

public class TSEspecial extends TControl {
  public String getSTableField() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSTableField(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setSPicture(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TSpecialKind getSpecialKind() {
    throw new UnsupportedOperationException("stub");
  }
  public TWinControl getParent() {
    throw new UnsupportedOperationException("stub");
  }
}
