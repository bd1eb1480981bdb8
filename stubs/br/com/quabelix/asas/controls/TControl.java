// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.controls;

import br.com.quabelix.asas.classes.TComponent;

public class TControl extends TComponent {
  public TComponent getPropOwner() {
    throw new UnsupportedOperationException("stub");
  }
  public void setEnabled(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setCaption(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getChecked() {
    throw new UnsupportedOperationException("stub");
  }
  public void setText(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public String getText() {
    throw new UnsupportedOperationException("stub");
  }
}
