// Stand-in for the absent runtime library: a detail's list of relations (TSRelationDef) over java.util.ArrayList.
package br.com.quabelix.asas.senrelac;

import java.util.ArrayList;

public class TSRelationList {
  private final ArrayList<TSRelationDef> fItems = new ArrayList<>();

  public int getCount() {
    return fItems.size();
  }
  public TSRelationDef getItems(int a0) {
    return fItems.get(a0);
  }
  /** The first relation whose table is the given one (case ignored), or null. */
  public TSRelationDef findTableName(String a0) {
    for (TSRelationDef d : fItems) {
      if (d.getTableName().equalsIgnoreCase(a0)) {
        return d;
      }
    }
    return null;
  }
  public void add(TSRelationDef a0) {
    fItems.add(a0);
  }
}
