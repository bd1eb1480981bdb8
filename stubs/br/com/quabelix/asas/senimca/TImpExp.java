// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senimca;

public class TImpExp {
  public void openModel(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
