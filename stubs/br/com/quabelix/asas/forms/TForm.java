// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.forms;

import br.com.quabelix.asas.controls.TWinControl;

public class TForm extends TWinControl {
  public void close() {
    throw new UnsupportedOperationException("stub");
  }
  public void refresh() {
    throw new UnsupportedOperationException("stub");
  }
  public String getCaption() {
    throw new UnsupportedOperationException("stub");
  }
}
