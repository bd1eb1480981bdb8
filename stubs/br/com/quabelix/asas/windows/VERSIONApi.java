// Stand-in for the absent runtime library: the Windows version-resource API (no file here holds a version resource).
package br.com.quabelix.asas.windows;

public class VERSIONApi {
  public static int GetFileVersionInfoSizeA(String a0, int[] a1) {
    // Version resources are a part of Windows executables; the files of this machine carry none.
    return 0;
  }
  public static boolean GetFileVersionInfoA(String a0, int a1, int a2, byte[] a3) {
    return false;
  }
}
