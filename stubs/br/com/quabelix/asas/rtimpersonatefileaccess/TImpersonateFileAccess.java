// Stand-in for the absent runtime library: file access under another user; disabled here, the file functions are those of SysUtils.
package br.com.quabelix.asas.rtimpersonatefileaccess;

import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.asas.sysutils.TSearchRec;

public class TImpersonateFileAccess {
  public boolean getEnabled() {
    return false;
  }
  public int findFirst(String aPath, int aAttr, TSearchRec aRec) {
    return SysUtils.findFirst(aPath, aAttr, aRec);
  }
  public int findNext(TSearchRec aRec) {
    return SysUtils.findNext(aRec);
  }
  public void findClose(TSearchRec aRec) {
    SysUtils.findClose(aRec);
  }
  public boolean existsFile(String aFileName) {
    return SysUtils.fileExists(aFileName);
  }
}
