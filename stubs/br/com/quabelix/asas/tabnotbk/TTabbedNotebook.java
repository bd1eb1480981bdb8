// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.tabnotbk;

public class TTabbedNotebook {
  public void setPageIndex(int a0) {
    throw new UnsupportedOperationException("stub");
  }
}
