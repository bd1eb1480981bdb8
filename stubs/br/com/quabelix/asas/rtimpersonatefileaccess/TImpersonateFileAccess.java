// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtimpersonatefileaccess;

import br.com.quabelix.asas.sysutils.TSearchRec;

public class TImpersonateFileAccess {
  public boolean getEnabled() {
    throw new UnsupportedOperationException("stub");
  }
  public int findFirst(String a0, int a1, TSearchRec a2) {
    throw new UnsupportedOperationException("stub");
  }
  public int findNext(TSearchRec a0) {
    throw new UnsupportedOperationException("stub");
  }
  public boolean existsFile(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
