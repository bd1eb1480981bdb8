// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtbaseutil;

public class RtBaseUtil {
  public static boolean directoryExists(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String exceptionMessage(Throwable a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String slashDir(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
