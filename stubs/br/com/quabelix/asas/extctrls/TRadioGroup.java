// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.extctrls;

public class TRadioGroup {
  public void setItemIndex(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public int getItemIndex() {
    throw new UnsupportedOperationException("stub");
  }
}
