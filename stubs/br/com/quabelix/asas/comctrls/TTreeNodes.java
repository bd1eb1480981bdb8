// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.comctrls;

public class TTreeNodes {
  public int getCount() {
    throw new UnsupportedOperationException("stub");
  }
  public TTreeNode getPropItem(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TTreeNode getFirstNode() {
    throw new UnsupportedOperationException("stub");
  }
  public TTreeNode getNode(Object a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void clear() {
    throw new UnsupportedOperationException("stub");
  }
  public void addChild(TTreeNode a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public TTreeNode add(TTreeNode a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
}
