// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.controls.TControl;

public class TSDescricao extends TControl {
  public String getSFieldList() {
    throw new UnsupportedOperationException("stub");
  }
  public String getTSDescricaoTSDescricaoCaption() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSFieldList(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TSRule getSOnPrint() {
    throw new UnsupportedOperationException("stub");
  }
  public void setTSDescricaoTSDescricaoCaption(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
