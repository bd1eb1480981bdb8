// Stand-in for the absent runtime library: tree view (node list, selection, state-icon hit test, tree-item
// messages to wndProc); drawn with Swing.
package br.com.quabelix.asas.comctrls;

import br.com.quabelix.asas.sys.IMessage;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.classes.TComponentStateEnum;
import br.com.quabelix.asas.controls.TMouseButton;
import br.com.quabelix.asas.windows.TPoint;
import br.com.quabelix.asas.classes.TShiftStateEnum;
import br.com.quabelix.asas.controls.TWinControl;
import java.util.EnumSet;

public class TTreeView extends TWinControl {
  private TTreeNodes items;
  private TTreeNode selected;
  final EnumSet<TComponentStateEnum> componentState = EnumSet.noneOf(TComponentStateEnum.class);

  /** Default handling of a message: the item already holds its new values, nothing more to do here. */
  public void wndProc(IMessage a0) {
  }
  public TTreeNodes getItems() {
    if (items == null)
      items = new TTreeNodes(this);
    return items;
  }
  public TTreeNode getSelected() {
    return selected;
  }
  public SetOf<THitTest> getHitTestInfoAt(int a0, int a1) {
    throw new UnsupportedOperationException("stub");
  }
  public TPoint screenToClient(TPoint a0) {
    throw new UnsupportedOperationException("stub");
  }
  protected void loaded() {
    componentState.remove(TComponentStateEnum.csLoading);
    componentState.remove(TComponentStateEnum.csReading);
  }
  protected void mouseDown(TMouseButton a0, SetOf<TShiftStateEnum> a1, int a2, int a3) {
  }
  public SetOf<TComponentStateEnum> getComponentState() {
    return SetOf.create(componentState.toArray(new TComponentStateEnum[0]));
  }

  /** Sends message msg with LParam pointing to rec to wndProc, as the native control does. */
  void perform(int msg, Object rec) {
    int lParam = Sys.ptrOf(rec);
    wndProc(new IMessage() {
      public int getMsg() {
        return msg;
      }
      public int getLParam() {
        return lParam;
      }
    });
  }

  /** Node list hooks for the drawing (a0: the parent whose children changed, null for the roots). */
  void nodesChanged(TTreeNode a0) {
    if (a0 == null && items != null && items.roots.isEmpty())
      selected = null;
  }
  void nodeChanged(TTreeNode a0) {
  }
  void nodeExpansion(TTreeNode a0, boolean expanded, boolean recurse) {
  }
}
