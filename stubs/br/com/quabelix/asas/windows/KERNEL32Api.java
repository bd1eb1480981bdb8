// Stand-in for the absent runtime library: the kernel32 calls the sources make; Sleep pauses the thread, CopyFileA copies with java.nio (Windows paths mapped by Sys.localPath).
package br.com.quabelix.asas.windows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import br.com.quabelix.asas.sys.PChar;
import br.com.quabelix.asas.sys.Sys;

public class KERNEL32Api {
  public static void Sleep(int a0) {
    try {
      Thread.sleep(a0);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** Copies a file; an existing target is overwritten unless aFailIfExists. Failures are silent, as the caller ignores the result. */
  public static void CopyFileA(PChar aExisting, PChar aNew, boolean aFailIfExists) {
    try {
      if (aFailIfExists)
        Files.copy(Paths.get(Sys.localPath(str(aExisting))), Paths.get(Sys.localPath(str(aNew))));
      else
        Files.copy(Paths.get(Sys.localPath(str(aExisting))), Paths.get(Sys.localPath(str(aNew))), StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      // CopyFile answers FALSE; nothing is thrown.
    }
  }

  /** The null-terminated text a PChar points at. */
  private static String str(PChar p) {
    StringBuilder sb = new StringBuilder();
    for (char c = p.get(); c != '\0'; c = p.get()) {
      sb.append(c);
      p.inc();
    }
    return sb.toString();
  }
}
