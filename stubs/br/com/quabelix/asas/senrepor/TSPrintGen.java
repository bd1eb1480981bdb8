// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senrepor;

public class TSPrintGen {
  public void incProgressBar() {
    throw new UnsupportedOperationException("stub");
  }
  public void processMessages() {
    throw new UnsupportedOperationException("stub");
  }
}
