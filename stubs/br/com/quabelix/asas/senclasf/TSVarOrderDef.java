// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senclasf;

import br.com.quabelix.asas.classes.TList;

public class TSVarOrderDef {
  public TList getOrderFieldList() {
    throw new UnsupportedOperationException("stub");
  }
}
