// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtnewcfgloader;

import br.com.quabelix.asas.rtcfgcenter.TCfgCenter;
import br.com.quabelix.asas.classes.TNotifyEvent;

public class TRtNewCFGLoader {
  public void setAfterLoadCFG(TNotifyEvent a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void loadCFG() {
    throw new UnsupportedOperationException("stub");
  }
  public void unloadCFG() {
    throw new UnsupportedOperationException("stub");
  }
  public TCfgCenter getConfigCenter() {
    throw new UnsupportedOperationException("stub");
  }
}
