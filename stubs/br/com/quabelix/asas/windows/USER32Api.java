// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.windows;

public class USER32Api {
  public static void GetCursorPos(TPoint a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int FindWindowA(String a0, Object a1) {
    throw new UnsupportedOperationException("stub");
  }
}
