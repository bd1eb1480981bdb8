// Stand-in for the absent runtime library: the tree-view item record (TVITEM) a tree-view message points to.
package br.com.quabelix.asas.commctrl;

public class TTVItem {
  public TTVItem() {
  }
  public int mask;
  public Object hItem;
  /** The record found at pointer a0 (a TTVItem from Sys.toPtr), offset a1 ignored: a copy of its fields. */
  public TTVItem(Object a0, int a1) {
    if (a0 instanceof TTVItem) {
      mask = ((TTVItem) a0).mask;
      hItem = ((TTVItem) a0).hItem;
    }
  }
}
