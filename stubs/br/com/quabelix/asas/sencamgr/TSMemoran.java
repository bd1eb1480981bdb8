// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.controls.TControl;

public class TSMemoran extends TControl {
  public String getSField() {
    throw new UnsupportedOperationException("stub");
  }
  public String getSTable() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSField(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public String getSFieldAllow() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSFieldAllow(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setSTable(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
