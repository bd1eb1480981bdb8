// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.stdctrls;

public class TEdit {
  public String getText() {
    throw new UnsupportedOperationException("stub");
  }
  public void setText(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
