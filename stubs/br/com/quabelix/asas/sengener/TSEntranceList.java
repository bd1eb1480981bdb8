// Plain stand-in for the report-generator host: the entry-screen variables of a model, in file order.
package br.com.quabelix.asas.sengener;

import java.util.ArrayList;

import br.com.quabelix.asas.sys.TInt;

public class TSEntranceList extends ArrayList<TSEntranceDef> {
  public int getCount() {
    return size();
  }
  public TSEntranceDef getVarItems(int a0) {
    return get(a0);
  }
  /** The variable named a0 (case ignored) and its index in a1, or null with a1 = -1. */
  public TSEntranceDef findEntrance(String a0, TInt a1) {
    for (a1.v = 0; a1.v < size(); a1.v++)
      if (get(a1.v).getSystemVar().equalsIgnoreCase(a0))
        return get(a1.v);
    a1.v = -1;
    return null;
  }
}
