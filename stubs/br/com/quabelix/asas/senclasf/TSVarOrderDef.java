// Stand-in for the absent runtime library: one order by variable: a list of TSOrderFieldDef.
package br.com.quabelix.asas.senclasf;

import br.com.quabelix.asas.classes.TList;

public class TSVarOrderDef {
  private final TList fOrderFieldList = TList.create();

  public TList getOrderFieldList() {
    return fOrderFieldList;
  }
}
