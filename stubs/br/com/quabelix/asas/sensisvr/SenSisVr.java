// Stand-in for the absent runtime library: holds the global system-variable object the converters and generator events consult.
package br.com.quabelix.asas.sensisvr;

public class SenSisVr {
  public static TSSysVar systemVariable;
}
