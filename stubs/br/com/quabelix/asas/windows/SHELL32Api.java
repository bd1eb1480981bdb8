// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.windows;

public class SHELL32Api {
  public static void ShellExecuteA(int a0, String a1, String a2, String a3, String a4, int a5) {
    throw new UnsupportedOperationException("stub");
  }
}
