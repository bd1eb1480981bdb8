// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senimca;

public class SenImCa {
  public static TImpExp fImpExp;
}
