// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sengener;

import br.com.quabelix.asas.sys.TInt;

public class TSEntranceList {
  public int getCount() {
    throw new UnsupportedOperationException("stub");
  }
  public TSEntranceDef getVarItems(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TSEntranceDef findEntrance(String a0, TInt a1) {
    throw new UnsupportedOperationException("stub");
  }
}
