// Stand-in for the absent runtime library: the common-controls unit's tree-view message and item-mask constants.
package br.com.quabelix.asas.commctrl;

public class CommCtrl {
  public static final int TVM_SETITEM = 4365;
  public static final int TVIF_STATE = 0x8;
  public static final int TVIF_HANDLE = 0x10;
}
