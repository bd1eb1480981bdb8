// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.forms;

import br.com.quabelix.asas.classes.TComponent;

public class TApplication extends TComponent {
  public void initialize() {
    throw new UnsupportedOperationException("stub");
  }
  public void setTitle(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TForm createForm(TFormClass a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void run() {
    throw new UnsupportedOperationException("stub");
  }
  public String getExeName() {
    throw new UnsupportedOperationException("stub");
  }
  public void processMessages() {
    throw new UnsupportedOperationException("stub");
  }
}
