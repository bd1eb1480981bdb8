// Stand-in for the absent runtime library: the connects of a manual table over java.util.ArrayList.
package br.com.quabelix.asas.senrelac;

import java.util.ArrayList;

public class TSManualConnectList {
  private final ArrayList<TSManualConnect> fItems = new ArrayList<>();

  public int getCount() {
    return fItems.size();
  }
  public TSManualConnect getItems(int a0) {
    return fItems.get(a0);
  }
  public void add(TSManualConnect a0) {
    fItems.add(a0);
  }
}
