// Stand-in for the absent runtime library: the report generator's object inspector; the generator stand-in shows none (TDefinit.getFormInspector() is null), so nothing calls these members.
package br.com.quabelix.asas.sengrd;

import br.com.quabelix.asas.sencamgr.TSCadastro;
import br.com.quabelix.asas.sencamgr.TSFormula;
import br.com.quabelix.asas.controls.TWinControl;

public class TFormInspector {
  public void setActualControl(TWinControl a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void deleteTreeNode(TSCadastro a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void deleteTreeNode(TSFormula a0) {
    throw new UnsupportedOperationException("stub");
  }
}
