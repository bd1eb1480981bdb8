// Stand-in for the absent runtime library: the tree view's node list (roots, children, pre-order index, handles).
package br.com.quabelix.asas.comctrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTreeNodes {
  final TTreeView owner;
  final List<TTreeNode> roots = new ArrayList<>();
  private final Map<Integer, TTreeNode> byHandle = new HashMap<>();
  private List<TTreeNode> flat;
  private int nextHandle = 1;

  TTreeNodes(TTreeView owner) {
    this.owner = owner;
  }

  /** Pre-order list of every node, rebuilt after a change. */
  private List<TTreeNode> flat() {
    if (flat == null) {
      flat = new ArrayList<>();
      for (TTreeNode n : roots)
        n.collect(flat);
    }
    return flat;
  }

  public int getCount() {
    return flat().size();
  }
  public TTreeNode getPropItem(int a0) {
    if (a0 < 0 || a0 >= getCount())
      throw new IndexOutOfBoundsException("Índice de lista fora dos limites (" + a0 + ")");
    return flat().get(a0);
  }
  public TTreeNode getFirstNode() {
    return roots.isEmpty() ? null : roots.get(0);
  }
  /** The node of a tree-item handle (the hItem of a TTVItem), or null. */
  public TTreeNode getNode(Object a0) {
    return a0 instanceof Integer ? byHandle.get(a0) : null;
  }
  public void clear() {
    roots.clear();
    byHandle.clear();
    owner.nodesChanged(null);
    changed();
  }
  /** Adds a node as the last child of a0 (a0 null: last root). */
  public void addChild(TTreeNode a0, String a1) {
    insert(a0, a1);
  }
  /** Adds a node at the end of a0's level (a0 null: last root), as Delphi's TTreeNodes.Add. */
  public TTreeNode add(TTreeNode a0, String a1) {
    return insert(a0 == null ? null : a0.parent, a1);
  }

  private TTreeNode insert(TTreeNode parent, String text) {
    TTreeNode n = new TTreeNode(this, parent, nextHandle++, text);
    byHandle.put(n.handle, n);
    List<TTreeNode> level = parent == null ? roots : parent.children;
    n.index = level.size();
    level.add(n);
    changed();
    owner.nodesChanged(parent);
    return n;
  }

  void changed() {
    flat = null;
  }
}
