// Stand-in for the absent runtime library: plain stand-in for the report-generator host's generator-events factory (the program registers the function that creates its generator events).
package br.com.quabelix.asas.sengrdev;

public class sengrdev {
  /** Host side: the registered factory, or null. */
  public static TOnCreateGeneratorEvent onCreateGeneratorEvent;

  public static void setOnCreateGeneratorEvent(TOnCreateGeneratorEvent a0) {
    onCreateGeneratorEvent = a0;
  }
}
