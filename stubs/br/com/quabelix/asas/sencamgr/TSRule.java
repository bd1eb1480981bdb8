// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.classes.TStrings;

public class TSRule extends TControl {
  public TStrings getLines() {
    throw new UnsupportedOperationException("stub");
  }
  public String getPropName() {
    throw new UnsupportedOperationException("stub");
  }
}
