// Stand-in for the absent runtime library: a tree-view node (text, state/image indices, children, expansion);
// a state change reaches the tree's wndProc as TVM_SETITEM, as the native control sends it.
package br.com.quabelix.asas.comctrls;

import br.com.quabelix.asas.classes.TPersistent;
import br.com.quabelix.asas.commctrl.CommCtrl;
import br.com.quabelix.asas.commctrl.TTVItem;
import java.util.ArrayList;
import java.util.List;

public class TTreeNode extends TPersistent {
  final TTreeNodes owner;
  final TTreeNode parent;
  final Integer handle;
  final List<TTreeNode> children = new ArrayList<>();
  int index;
  private String text;
  private int stateIndex = -1;
  int imageIndex;
  int selectedIndex;
  boolean expanded;

  TTreeNode(TTreeNodes owner, TTreeNode parent, int handle, String text) {
    this.owner = owner;
    this.parent = parent;
    this.handle = handle;
    this.text = text;
  }

  void collect(List<TTreeNode> into) {
    into.add(this);
    for (TTreeNode c : children)
      c.collect(into);
  }

  private List<TTreeNode> level() {
    return parent == null ? owner.roots : parent.children;
  }

  public String getText() {
    return text;
  }
  public void setText(String a0) {
    text = a0;
    owner.owner.nodeChanged(this);
  }
  public int getStateIndex() {
    return stateIndex;
  }
  /** Stores the state, then delivers TVM_SETITEM (mask TVIF_STATE|TVIF_HANDLE) for this item to the tree. */
  public void setStateIndex(int a0) {
    stateIndex = a0;
    TTVItem item = new TTVItem();
    item.mask = CommCtrl.TVIF_STATE | CommCtrl.TVIF_HANDLE;
    item.hItem = handle;
    owner.owner.perform(CommCtrl.TVM_SETITEM, item);
    owner.owner.nodeChanged(this);
  }
  public void setImageIndex(int a0) {
    imageIndex = a0;
  }
  public void setSelectedIndex(int a0) {
    selectedIndex = a0;
  }
  public TTreeNode getParent() {
    return parent;
  }
  public TTreeNode getFirstChild() {
    return children.isEmpty() ? null : children.get(0);
  }
  public TTreeNode getLastChild() {
    return children.isEmpty() ? null : children.get(children.size() - 1);
  }
  /** The child after a0 among this node's children, or null. */
  public TTreeNode getNextChild(TTreeNode a0) {
    return a0 == null || a0.parent != this || a0.index + 1 >= children.size() ? null : children.get(a0.index + 1);
  }
  public TTreeNode getNextSibling() {
    List<TTreeNode> l = level();
    return index + 1 >= l.size() ? null : l.get(index + 1);
  }
  /** The next node in pre-order (first child, else next sibling of this node or of an ancestor). */
  public TTreeNode getNext() {
    if (!children.isEmpty())
      return children.get(0);
    for (TTreeNode n = this; n != null; n = n.parent) {
      TTreeNode s = n.getNextSibling();
      if (s != null)
        return s;
    }
    return null;
  }
  public void expand(boolean a0) {
    setExpanded(true, a0);
  }
  public void collapse(boolean a0) {
    setExpanded(false, a0);
  }

  private void setExpanded(boolean value, boolean recurse) {
    expanded = value;
    if (recurse)
      for (TTreeNode c : children)
        c.setExpanded(value, true);
    owner.owner.nodeExpansion(this, value, recurse);
  }
}
