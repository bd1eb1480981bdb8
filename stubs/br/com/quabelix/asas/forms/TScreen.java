// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.forms;

public class TScreen {
  public void setCursor(short a0) {
    throw new UnsupportedOperationException("stub");
  }
}
