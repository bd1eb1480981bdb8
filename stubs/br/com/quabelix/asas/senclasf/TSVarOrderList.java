// Stand-in for the absent runtime library: a classification's orders by variable over java.util.ArrayList.
package br.com.quabelix.asas.senclasf;

import java.util.ArrayList;

public class TSVarOrderList extends ArrayList<TSVarOrderDef> {
  public int getCount() {
    return size();
  }
  public TSVarOrderDef getItemsList(int a0) {
    return get(a0);
  }
}
