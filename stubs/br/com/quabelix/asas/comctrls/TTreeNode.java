// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.comctrls;

import br.com.quabelix.asas.classes.TPersistent;

public class TTreeNode extends TPersistent {
  public String getText() {
    throw new UnsupportedOperationException("stub");
  }
  public int getStateIndex() {
    throw new UnsupportedOperationException("stub");
  }
  public TTreeNode getFirstChild() {
    throw new UnsupportedOperationException("stub");
  }
  public TTreeNode getNextChild(TTreeNode a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setStateIndex(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TTreeNode getParent() {
    throw new UnsupportedOperationException("stub");
  }
  public TTreeNode getNextSibling() {
    throw new UnsupportedOperationException("stub");
  }
  public TTreeNode getLastChild() {
    throw new UnsupportedOperationException("stub");
  }
  public void setImageIndex(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setSelectedIndex(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TTreeNode getNext() {
    throw new UnsupportedOperationException("stub");
  }
  public void setText(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void expand(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void collapse(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
}
