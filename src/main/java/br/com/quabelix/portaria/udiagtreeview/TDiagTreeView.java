/*
 * Keeps the state indices of a tree view's nodes consistent with one another. A node's state is
 * copied down to its descendants, and each ancestor then gets a state that sums up its children.
 * Nodes whose state equals StateIgnore block that spread. Changes come in through wndProc, which
 * reacts to TVM_SETITEM for nodes in state 1 or 2, and through mouseDown, which cycles the
 * selected node's state. The fStateRecursion flag gates both paths, and turning it on or finishing
 * loading reconciles the whole tree with syncState. States can be saved and reloaded as a sequence
 * of ints in a stream or file.
 */
package br.com.quabelix.portaria.udiagtreeview;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TComponentStateEnum;
import br.com.quabelix.asas.classes.TFileStream;
import br.com.quabelix.asas.classes.TShiftStateEnum;
import br.com.quabelix.asas.classes.TStream;
import br.com.quabelix.asas.comctrls.THitTest;
import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.comctrls.TTreeView;
import br.com.quabelix.asas.commctrl.CommCtrl;
import br.com.quabelix.asas.commctrl.TTVItem;
import br.com.quabelix.asas.controls.TMouseButton;
import br.com.quabelix.asas.sys.IMessage;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.asas.typinfo.Property;
import br.com.quabelix.asas.windows.TPoint;
import br.com.quabelix.asas.windows.USER32Api;

public class TDiagTreeView extends TTreeView {
  /**
   * When false, wndProc and mouseDown add nothing to the base behavior. propogateState and
   * syncState clear it around their own writes, so wndProc skips any TVM_SETITEM messages those
   * writes produce, and then set it back to true.
   */
  private boolean fStateRecursion;
  /**
   * Nodes in this state are never overwritten by propagation, and their subtrees are not visited.
   * Defaults to 0.
   */
  private int fStateIgnore;
  
  /**
   * Only a child whose state differs is descended into. If the node is 2, a child at 1 with a
   * grandchild at 1 both become 2, but a child already at 2 leaves its grandchild at 1. An ignored
   * child keeps its state, and the recursive call returns at once.
   */
  private final void propogateStateDown(TTreeNode node) {
      if (node.getStateIndex() == fStateIgnore)
        return; 
      for (TTreeNode child = node.getFirstChild();
           child != null; 
           child = node.getNextChild(child)) {
    	if (child.getStateIndex() != node.getStateIndex()) {
            if (child.getStateIndex() != fStateIgnore)
              child.setStateIndex(node.getStateIndex());    
            propogateStateDown(child);
    	  }
      }
  }
  
  /**
   * Builds a bit mask from the children's states (-1 or 1 set bit 1, 2 sets bit 2, 3 sets bit 4,
   * others set nothing). Mask 1 gives state 1 and mask 2 gives state 2. Any other mask gives 3,
   * including mixes (children at 1 and 2 give mask 3) and 0. The result is then pushed on up to
   * the root.
   */
  private final void propogateStateUp(TTreeNode node) {
      if (node.getStateIndex() == fStateIgnore)
        return;
      int v = 0;      
      for (TTreeNode child = node.getFirstChild();
           child != null; 
           child = node.getNextChild(child)) {
        switch (child.getStateIndex()) {
          case -1:
          case 1:
            v |= 1;
          break;
          case 2:
            v |= 2;
          break;
          case 3:
            v |= 4;
          break;
          }
      }
      switch(v) {
        case 1:
          node.setStateIndex(1);
        break;
        case 2:
          node.setStateIndex(2);
        break;
        default:
          node.setStateIndex(3);
      }        
      if (node.getParent() != null)
        propogateStateUp(node.getParent());
  }

  /**
   * Writes the state of the node and its following siblings, descending into children. An ignored
   * node's value is written, and then this call returns without writing its subtree or the
   * siblings after it.
   */
  private final void stateSaveToStream(TTreeNode node, TStream stream) {
    int stateIndex;
    for (TTreeNode _node = node; _node != null; _node = _node.getNextSibling()) {
      stateIndex = _node.getStateIndex();
      stream.write(stateIndex, Sys.sizeOf(stateIndex));
         if (stateIndex == getStateIgnore())
           return;
      for (TTreeNode child = _node.getFirstChild();
           child != null; child = _node.getNextChild(child)) 
        stateSaveToStream(child, stream);
    }

  }
  
  /**
   * Mirrors stateSaveToStream step for step, so each read lines up with a write. On the ignored
   * value it returns without changing that node.
   */
  private final void stateLoadFromStream(TTreeNode node, TStream stream) {
	// Mutable holder that stream.read fills in.
	TInt stateIndex = new TInt();
	for (TTreeNode _node = node; _node != null; _node = _node.getNextSibling()) {
      stream.read(stateIndex, Sys.sizeOf(stateIndex.v)); 
      if (stateIndex.v == getStateIgnore())
        return;
      _node.setStateIndex(stateIndex.v);
      for (TTreeNode child = _node.getFirstChild();
           child != null; child = _node.getNextChild(child)) 
        stateLoadFromStream(child, stream);
    }
  }
  
  /**
   * Does not re-sync the tree; states already propagated stay as they are.
   */
  public final void setStateIgnore(int value) {
      fStateIgnore = value;
  }
  
  /**
   * Pushes the node's state down first and then recomputes its ancestors. That order lets the
   * parent's summary see the children as they are after the change.
   */
  protected void propogateState(TTreeNode node) {
    try {
      fStateRecursion = false;
      propogateStateDown(node);
      if (node.getParent() != null) 
        propogateStateUp(node.getParent());
    } finally {
      fStateRecursion = true;
    }  
  }
  
  /**
   * For each sibling, a node at 2 is fully propagated. Any other node has -1 turned into 1 and is
   * then walked into.
   */
  protected void syncState(TTreeNode node) {
    for (TTreeNode _node = node; 
         _node != null;
         _node = _node.getNextSibling()) {
    	if (_node.getStateIndex() == fStateIgnore)
    	      continue;
      if (_node.getStateIndex() == 2)
        propogateState(_node);
      else {
          // Written with the flag off, so wndProc does not treat this write as a user change.
          if (_node.getStateIndex() == -1) {
              fStateRecursion = false;
              _node.setStateIndex(1);
              fStateRecursion = true;
          }
    	  
        for (TTreeNode child = _node.getFirstChild();
             child != null;
             child = _node.getNextChild(child)) {
          if (child.getStateIndex() != fStateIgnore)
            syncState(child);
        }
      }
    }
  }

  /**
   * Acts only on a real change. Switching on reconciles states that were set while it was off.
   */
  public void setStateRecursion(boolean value) {
      if (value != fStateRecursion) {
        fStateRecursion = value;
        if (value)
          syncState(getItems().getFirstNode());
      }
  }
  
  @Override
  public void wndProc(IMessage message) {
    // Runs the base handler first, so the item already holds its new state when it is read below.
    super.wndProc(message);
    // Skips messages while the control is being designed, loaded or read from a stream.
    if (!SetOf.intersection(new SetOf[]{SetOf.create(TComponentStateEnum.csDesigning, TComponentStateEnum.csLoading, TComponentStateEnum.csReading),
           getComponentState()}).isEmpty()) 
       return;
      if (!fStateRecursion)
        return;
      if (message.getMsg() == CommCtrl.TVM_SETITEM) {
        // Reads the TVITEM that the message's lParam points to.
        TTVItem ni = new TTVItem(Sys.toPtr(message.getLParam()), 0);
        if ((Sys.unsigned(ni.mask) & (CommCtrl.TVIF_STATE | CommCtrl.TVIF_HANDLE)) > 0L) {
          TTreeNode node = getItems().getNode(ni.hItem);
          // Only states 1 and 2 count as a change here; 3 is only ever derived.
          if (SetOf.create(new byte[]{1, 2}).contains(node.getStateIndex())) { 
        	  nodeStateChangeNotify(node);
          }
        }
      }
  }

  @Override
  protected void loaded() {
    // Reconciles states once, after streamed properties have been applied.
    super.loaded();
    if (getComponentState().contains(TComponentStateEnum.csDesigning)) return;
    if (fStateRecursion)
      syncState(getItems().getFirstNode());
  }
  
  /**
   * Hook for each state change that wndProc accepts.
   */
  protected void nodeStateChangeNotify(TTreeNode node) {
    propogateState(node);
  }
  
  @Override
  protected  void mouseDown(TMouseButton button, SetOf<TShiftStateEnum> shift, int x, int y) {
    super.mouseDown(button, shift, x, y);
    if (!fStateRecursion) 
      return;
    // Cycles the selected node's state: 1 becomes 2, and 2 or 3 becomes 1. A node in the
    // StateIgnore state is left as it is. The hit test only checks that the click fell on a state
    // icon.
    if ((getSelected() != null) && (getSelected().getStateIndex() != fStateIgnore))
      if (getHitTestInfoAt(x, y).contains(THitTest.htOnStateIcon)) {
        int iState = getSelected().getStateIndex();
        iState++;
        if (iState > 2) iState = 1;
        getSelected().setStateIndex(iState);
      }
  }

  /**
   * If construction fails, the half-built instance is destroyed and the error is rethrown wrapped.
   */
  public static TDiagTreeView create(TComponent aOwner) {
    TDiagTreeView result = new TDiagTreeView();
    try {
      result.runCreate(aOwner);
      result.afterConstruction();
      return result;
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  @Override
  protected void runDestroy() {
    super.runDestroy();
  }
  
  /**
   * Values carry no node identity, so loading needs a tree of the same shape.
   */
  public void statesSaveToStream(TStream stream) {
    stateSaveToStream(getItems().getFirstNode(), stream); 
  }
  
  public void statesLoadFromStream(TStream stream) {
    stateLoadFromStream(getItems().getFirstNode(), stream); 
  }

  public final void statesSaveToFile(String filename) {
    TFileStream stream = TFileStream.create(filename, -1);
    try {
      statesSaveToStream(stream);
    } finally {
      // The stream is freed even if writing throws.
      stream = SysUtils.freeAndNil(stream);
    }
  }

  public final void statesLoadFromFile(String filename) {
    TFileStream stream = TFileStream.create(filename, 64);
    try {
      statesLoadFromStream(stream);
    } finally {
      stream = SysUtils.freeAndNil(stream);
    }
    
  }
  
  public final boolean mouseOnStateImage() {
    TPoint pt = new TPoint();
    // The cursor position comes in screen coordinates and is converted to client coordinates for
    // the hit test.
    USER32Api.GetCursorPos(pt);
    pt.assign(screenToClient(pt));
    return getHitTestInfoAt(pt.x, pt.y).contains(THitTest.htOnStateIcon);
  }
  
  @Property(name = "StateRecursion")
  public final boolean getStateRecursion() {
    return fStateRecursion;
  }
  
  @Property(name = "StateIgnore")
  public final int getStateIgnore() {
    return fStateIgnore;
  }

  /**
   * Same pattern as create, but parented to an existing window handle.
   */
  public static TDiagTreeView createParented(int hWnd) {
    TDiagTreeView result = new TDiagTreeView();
    try {
      result.runCreateParented(hWnd);
      result.afterConstruction();
      return result;
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  public static TDiagTreeViewClass classOf() {
    // The cast fails if the registered metaclass is not a TDiagTreeViewClass.
    return (TDiagTreeViewClass) TClass.getInstance(TDiagTreeView.class);
  }

  @Override
  public TDiagTreeViewClass classType() {
    return classOf();
  }
}
