// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.comctrls;

public class TPageControl {
  public void setActivePageIndex(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public int getActivePageIndex() {
    throw new UnsupportedOperationException("stub");
  }
}
