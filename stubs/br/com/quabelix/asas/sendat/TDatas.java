// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sendat;

public class TDatas {
  public static String toDB(short a0) {
    throw new UnsupportedOperationException("stub");
  }
}
