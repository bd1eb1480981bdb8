// Stand-in for the absent runtime library: the TOnCreateGeneratorEvent interface (its implementations give the behaviour).
package br.com.quabelix.asas.sengrdev;

public interface TOnCreateGeneratorEvent {
  TSGeneratorEvents run();
}
