// Stand-in for the absent runtime library: configuration loader; loadCFG reads diagnostico.properties, builds the configuration centre and fires AfterLoadCFG.
package br.com.quabelix.asas.rtnewcfgloader;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TNotifyEvent;
import br.com.quabelix.asas.envcfg.TEnvironmentConfigItem;
import br.com.quabelix.asas.rtcfgcenter.TCfgCenter;

public class TRtNewCFGLoader extends TComponent {
  private TNotifyEvent fAfterLoadCFG;
  private TCfgCenter fCenter;

  public void setAfterLoadCFG(TNotifyEvent a0) {
    fAfterLoadCFG = a0;
  }
  public void loadCFG() {
    fCenter = new TCfgCenter(TEnvironmentConfigItem.settings());
    if (fAfterLoadCFG != null)
      fAfterLoadCFG.run(this);
  }
  public void unloadCFG() {
    if (fCenter != null && fCenter.getCurrentSystem() != null)
      fCenter.getCurrentSystem().destroy();
    fCenter = null;
  }
  public TCfgCenter getConfigCenter() {
    return fCenter;
  }
}
