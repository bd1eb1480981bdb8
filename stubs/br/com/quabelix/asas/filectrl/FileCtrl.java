// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.filectrl;

public class FileCtrl {
  public static boolean directoryExists(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static boolean forceDirectories(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
