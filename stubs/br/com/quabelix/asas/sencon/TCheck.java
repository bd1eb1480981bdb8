// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sencon;

import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.forms.TForm;
import br.com.quabelix.asas.sys.TObject;

public class TCheck extends TObject {
  public TControl ctrl(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void closeForm() {
    throw new UnsupportedOperationException("stub");
  }
  public void runCreate(TForm a0) {
    throw new UnsupportedOperationException("stub");
  }
}
