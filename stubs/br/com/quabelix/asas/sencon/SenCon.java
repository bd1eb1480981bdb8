// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sencon;

public class SenCon {
  public static String sExceptionMsg(Throwable a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static void sMessage(TSendMessage a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
}
