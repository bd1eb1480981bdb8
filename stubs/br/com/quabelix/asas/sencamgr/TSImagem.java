// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.classes.TStrings;

public class TSImagem extends TControl {
  public String getSTableField() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSTableField(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TStrings getSConnectList() {
    throw new UnsupportedOperationException("stub");
  }
}
