// Stand-in for the absent runtime library: plain stand-in for the import/export host's unit; fImpExp is the host object.
package br.com.quabelix.asas.senimca;

public class SenImCa {
  public static TImpExp fImpExp = new TImpExp();
}
