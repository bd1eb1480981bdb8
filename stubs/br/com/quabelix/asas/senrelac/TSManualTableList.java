// Stand-in for the absent runtime library: the tables of a manual relation over java.util.ArrayList.
package br.com.quabelix.asas.senrelac;

import java.util.ArrayList;

public class TSManualTableList {
  private final ArrayList<TSManualTable> fItems = new ArrayList<>();

  public int getCount() {
    return fItems.size();
  }
  public TSManualTable getItems(int a0) {
    return fItems.get(a0);
  }
  public void add(TSManualTable a0) {
    fItems.add(a0);
  }
}
