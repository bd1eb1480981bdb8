// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sengrdev;

public class sengrdev {
  public static void setOnCreateGeneratorEvent(TOnCreateGeneratorEvent a0) {
    throw new UnsupportedOperationException("stub");
  }
}
