// Stand-in for the absent runtime library: a classification's orders by variable over java.util.ArrayList.
package br.com.quabelix.asas.senclasf;

import java.util.ArrayList;

public class TSVarOrderList {
  private final ArrayList<TSVarOrderDef> fItems = new ArrayList<>();

  public int getCount() {
    return fItems.size();
  }
  public TSVarOrderDef getItemsList(int a0) {
    return fItems.get(a0);
  }
}
