// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.comctrls;

import br.com.quabelix.asas.sys.IMessage;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.classes.TComponentStateEnum;
import br.com.quabelix.asas.controls.TMouseButton;
import br.com.quabelix.asas.windows.TPoint;
import br.com.quabelix.asas.classes.TShiftStateEnum;
import br.com.quabelix.asas.controls.TWinControl;

public class TTreeView extends TWinControl {
  public void wndProc(IMessage a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TTreeNodes getItems() {
    throw new UnsupportedOperationException("stub");
  }
  public TTreeNode getSelected() {
    throw new UnsupportedOperationException("stub");
  }
  public SetOf<THitTest> getHitTestInfoAt(int a0, int a1) {
    throw new UnsupportedOperationException("stub");
  }
  public TPoint screenToClient(TPoint a0) {
    throw new UnsupportedOperationException("stub");
  }
  protected void loaded() {
    throw new UnsupportedOperationException("stub");
  }
  protected void mouseDown(TMouseButton a0, SetOf<TShiftStateEnum> a1, int a2, int a3) {
    throw new UnsupportedOperationException("stub");
  }
  public SetOf<TComponentStateEnum> getComponentState() {
    throw new UnsupportedOperationException("stub");
  }
}
