// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.windows;

import br.com.quabelix.asas.sys.PChar;

public class KERNEL32Api {
  public static void Sleep(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static void CopyFileA(PChar a0, PChar a1, boolean a2) {
    throw new UnsupportedOperationException("stub");
  }
}
