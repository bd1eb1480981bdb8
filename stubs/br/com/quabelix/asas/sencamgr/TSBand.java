// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.controls.TControl;

public class TSBand extends TControl {
  public String getSLinkBand() {
    throw new UnsupportedOperationException("stub");
  }
}
