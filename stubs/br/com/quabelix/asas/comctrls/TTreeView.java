// Stand-in for the absent runtime library: tree view over a Swing JTree (node list, selection, state icons
// 1 unchecked / 2 checked / 3 mixed with their hit test, tree-item messages to wndProc, mouse-down to mouseDown).
package br.com.quabelix.asas.comctrls;

import br.com.quabelix.asas.sys.IMessage;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.classes.TComponentStateEnum;
import br.com.quabelix.asas.controls.TMouseButton;
import br.com.quabelix.asas.windows.TPoint;
import br.com.quabelix.asas.classes.TShiftStateEnum;
import br.com.quabelix.asas.controls.TWinControl;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class TTreeView extends TWinControl {
  private static final int STATE_W = 16;
  private TTreeNodes items;
  private TTreeNode selected;
  private JTree tree;
  private final Object root = new Object();
  private final List<TreeModelListener> listeners = new ArrayList<>();
  private boolean syncPending, syncing;

  /** Default handling of a message: the item already holds its new values, so only the drawing follows. */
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
  /** htOnStateIcon when (a0, a1) falls on the state icon of a node that shows one. */
  public SetOf<THitTest> getHitTestInfoAt(int a0, int a1) {
    TreePath path = tree == null ? null : tree.getPathForLocation(a0, a1);
    if (path != null && path.getLastPathComponent() instanceof TTreeNode) {
      Rectangle r = tree.getPathBounds(path);
      if (hasStateIcon((TTreeNode) path.getLastPathComponent()) && a0 < r.x + STATE_W)
        return SetOf.create(THitTest.htOnStateIcon);
    }
    return SetOf.noneEnum(THitTest.class);
  }
  public TPoint screenToClient(TPoint a0) {
    java.awt.Point point = new java.awt.Point(a0.x, a0.y);
    if (tree != null && tree.isShowing())
      SwingUtilities.convertPointFromScreen(point, tree);
    TPoint result = new TPoint();
    result.x = point.x;
    result.y = point.y;
    return result;
  }
  /** The form file is read: nothing is pending in the list itself. */
  protected void loaded() {
  }
  protected void mouseDown(TMouseButton a0, SetOf<TShiftStateEnum> a1, int a2, int a3) {
  }
  /** Never designing, loading or reading once the component is handed to the code. */
  public SetOf<TComponentStateEnum> getComponentState() {
    return SetOf.noneEnum(TComponentStateEnum.class);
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

  // ---- drawing: a JTree over the node list; changes reach it in one pass on the event thread ----

  private static boolean hasStateIcon(TTreeNode n) {
    return n.getStateIndex() >= 1 && n.getStateIndex() <= 3;
  }

  @Override
  protected JComponent createPeer() {
    tree = new JTree(new Model());
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.setCellRenderer(new DefaultTreeCellRenderer() {
      @Override
      public Component getTreeCellRendererComponent(JTree t, Object v, boolean sel, boolean exp, boolean leaf, int row, boolean focus) {
        super.getTreeCellRendererComponent(t, v, sel, exp, leaf, row, focus);
        TTreeNode n = v instanceof TTreeNode ? (TTreeNode) v : null;
        setText(n == null ? "" : n.getText());
        setIcon(n != null && hasStateIcon(n) ? new StateIcon(n.getStateIndex()) : null);
        return this;
      }
    });
    tree.addTreeSelectionListener(e -> {
      Object last = e.getNewLeadSelectionPath() == null ? null : e.getNewLeadSelectionPath().getLastPathComponent();
      selected = last instanceof TTreeNode ? (TTreeNode) last : null;
    });
    tree.addTreeExpansionListener(new TreeExpansionListener() {
      public void treeExpanded(TreeExpansionEvent e) {
        userExpansion(e.getPath(), true);
      }
      public void treeCollapsed(TreeExpansionEvent e) {
        userExpansion(e.getPath(), false);
      }
    });
    tree.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        // The native control selects the item under the mouse before the control's MouseDown runs.
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        if (path != null)
          tree.setSelectionPath(path);
        mouseDown(null, SetOf.noneEnum(TShiftStateEnum.class), e.getX(), e.getY());
      }
    });
    return new JScrollPane(tree);
  }

  private void userExpansion(TreePath path, boolean value) {
    if (!syncing && path.getLastPathComponent() instanceof TTreeNode)
      ((TTreeNode) path.getLastPathComponent()).expanded = value;
  }

  /** Node list hooks (a0: the parent whose children changed, null for the roots). */
  void nodesChanged(TTreeNode a0) {
    if (items != null && items.roots.isEmpty()) {
      selected = null;
      if (tree != null && SwingUtilities.isEventDispatchThread()) {
        // Nodes were removed: the JTree must not ask for them again, even before the queued pass.
        tree.clearSelection();
        fireStructure();
      }
    }
    scheduleSync();
  }
  void nodeChanged(TTreeNode a0) {
    scheduleSync();
  }
  void nodeExpansion(TTreeNode a0, boolean expanded, boolean recurse) {
    scheduleSync();
  }

  private void scheduleSync() {
    if (tree != null && !syncPending) {
      syncPending = true;
      SwingUtilities.invokeLater(this::sync);
    }
  }

  private void fireStructure() {
    TreeModelEvent e = new TreeModelEvent(this, new Object[] {root});
    for (TreeModelListener l : new ArrayList<>(listeners))
      l.treeStructureChanged(e);
  }

  /** Redraws from the node list: structure, then each node's expansion (children before parents). */
  private void sync() {
    syncPending = false;
    syncing = true;
    try {
      TTreeNode keep = selected;
      fireStructure();
      if (keep != null)
        tree.setSelectionPath(pathOf(keep));
      for (TTreeNode n : new ArrayList<>(getItems().roots))
        applyExpansion(n, new TreePath(root));
    } finally {
      syncing = false;
    }
  }

  private void applyExpansion(TTreeNode n, TreePath parent) {
    if (n.children.isEmpty())
      return;
    TreePath p = parent.pathByAddingChild(n);
    for (TTreeNode c : new ArrayList<>(n.children))
      applyExpansion(c, p);
    if (n.expanded)
      tree.expandPath(p);
    else
      tree.collapsePath(p);
  }

  private TreePath pathOf(TTreeNode n) {
    return n.parent == null ? new TreePath(new Object[] {root, n}) : pathOf(n.parent).pathByAddingChild(n);
  }

  private final class Model implements TreeModel {
    private List<TTreeNode> kids(Object p) {
      return p == root ? getItems().roots : ((TTreeNode) p).children;
    }
    public Object getRoot() {
      return root;
    }
    public Object getChild(Object p, int i) {
      return kids(p).get(i);
    }
    public int getChildCount(Object p) {
      return kids(p).size();
    }
    public boolean isLeaf(Object n) {
      return n != root && ((TTreeNode) n).children.isEmpty();
    }
    public void valueForPathChanged(TreePath path, Object v) {
    }
    public int getIndexOfChild(Object p, Object c) {
      return kids(p).indexOf(c);
    }
    public void addTreeModelListener(TreeModelListener l) {
      listeners.add(l);
    }
    public void removeTreeModelListener(TreeModelListener l) {
      listeners.remove(l);
    }
  }

  /** The state image: 1 an empty box, 2 a checked box, 3 a box half filled (mixed). */
  private static final class StateIcon implements Icon {
    private final int state;
    StateIcon(int state) {
      this.state = state;
    }
    public int getIconWidth() {
      return STATE_W;
    }
    public int getIconHeight() {
      return 14;
    }
    public void paintIcon(Component c, Graphics g, int x, int y) {
      g.setColor(Color.WHITE);
      g.fillRect(x + 1, y + 1, 12, 12);
      g.setColor(Color.DARK_GRAY);
      g.drawRect(x + 1, y + 1, 12, 12);
      if (state == 2) {
        g.drawLine(x + 4, y + 7, x + 6, y + 10);
        g.drawLine(x + 4, y + 6, x + 6, y + 9);
        g.drawLine(x + 6, y + 10, x + 11, y + 4);
        g.drawLine(x + 6, y + 9, x + 11, y + 3);
      } else if (state == 3) {
        g.setColor(Color.GRAY);
        g.fillRect(x + 4, y + 4, 7, 7);
      }
    }
  }
}
