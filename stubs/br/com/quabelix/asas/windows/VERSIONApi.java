// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.windows;

public class VERSIONApi {
  public static int GetFileVersionInfoSizeA(String a0, int[] a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static boolean GetFileVersionInfoA(String a0, int a1, int a2, byte[] a3) {
    throw new UnsupportedOperationException("stub");
  }
}
