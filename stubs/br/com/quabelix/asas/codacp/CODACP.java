// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.codacp;

public class CODACP {
  public static String findList(String a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
}
