// Stand-in for the absent runtime library: ShellExecute opens a file with the desktop's associated program
// (java.awt.Desktop); it returns an error code (<= 32) instead of throwing where there is none.
package br.com.quabelix.asas.windows;

import br.com.quabelix.asas.sys.Sys;
import java.awt.Desktop;
import java.io.File;

public class SHELL32Api {
  private static final int SE_ERR_FNF = 2;
  private static final int SE_ERR_NOASSOC = 31;

  /** Opens file a2 (verb a1 ignored: always "open"); 42 on success, else SE_ERR_FNF or SE_ERR_NOASSOC. */
  public static int ShellExecuteA(int a0, String a1, String a2, String a3, String a4, int a5) {
    try {
      File file = new File(Sys.localPath(a2));
      if (!file.exists())
        return SE_ERR_FNF;
      if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.OPEN))
        return SE_ERR_NOASSOC;
      Desktop.getDesktop().open(file);
      return 42;
    } catch (Throwable e) {
      return SE_ERR_NOASSOC;
    }
  }
}
