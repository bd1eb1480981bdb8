// Stand-in for the absent runtime library: Delphi FileCtrl folder functions over java.nio (Windows paths mapped by Sys.localPath).
package br.com.quabelix.asas.filectrl;

import java.io.File;

import br.com.quabelix.asas.sys.Sys;

public class FileCtrl {
  public static boolean directoryExists(String aDir) {
    return new File(Sys.localPath(aDir)).isDirectory();
  }

  /** Creates the folder and every missing parent; true when the folder is there afterwards. */
  public static boolean forceDirectories(String aDir) {
    File dir = new File(Sys.localPath(aDir));
    return dir.mkdirs() || dir.isDirectory();
  }
}
