// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.graphics;

public class TCanvas {
  public void setFont(TFont a0) {
    throw new UnsupportedOperationException("stub");
  }
}
