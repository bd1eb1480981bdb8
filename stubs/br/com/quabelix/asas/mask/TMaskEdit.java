// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.mask;

public class TMaskEdit {
  public String getTCustomMaskEditTCustomMaskEditText() {
    throw new UnsupportedOperationException("stub");
  }
  public void setTCustomMaskEditTCustomMaskEditText(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
