// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.commctrl;

public class TTVItem {
  public TTVItem() {
  }
  public int mask;
  public Object hItem;
  public TTVItem(Object a0, int a1) {
    
  }
}
