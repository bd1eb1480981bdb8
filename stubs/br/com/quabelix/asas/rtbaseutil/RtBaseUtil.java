// Stand-in for the absent runtime library: base helpers (folder test, trailing separator, exception text); Windows paths are mapped by Sys.localPath.
package br.com.quabelix.asas.rtbaseutil;

import br.com.quabelix.asas.sys.Sys;

import java.io.File;

public class RtBaseUtil {
  public static boolean directoryExists(String a0) {
    return a0 != null && !a0.isEmpty() && new File(Sys.localPath(a0)).isDirectory();
  }
  public static String exceptionMessage(Throwable a0) {
    return a0.getMessage() != null ? a0.getMessage() : a0.getClass().getSimpleName();
  }
  /** The folder with a trailing separator (a backslash, as the code builds Windows paths). */
  public static String slashDir(String a0) {
    return a0.isEmpty() || a0.endsWith("\\") || a0.endsWith("/") ? a0 : a0 + "\\";
  }
}
