// Stand-in for the absent runtime library: the impersonated file access; there is no impersonation here, so it is disabled and defers to SysUtils.
package br.com.quabelix.asas.rtimpersonatefileaccess;

public class RtImpersonateFileAccess {
  private static final TImpersonateFileAccess fImpFilAcc = new TImpersonateFileAccess();

  public static TImpersonateFileAccess getImpFilAcc() {
    return fImpFilAcc;
  }
}
