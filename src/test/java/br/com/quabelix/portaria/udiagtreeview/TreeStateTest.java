package br.com.quabelix.portaria.udiagtreeview;

import static org.junit.Assert.assertEquals;

import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.comctrls.TTreeNodes;
import org.junit.Before;
import org.junit.Test;

/** The state spread of TDiagTreeView, driven by TVM_SETITEM as a state change sends it. */
public class TreeStateTest {
  private TDiagTreeView tree;
  private TTreeNode root, a, b, a1, a2;

  @Before
  public void fill() {
    tree = TDiagTreeView.create(null);
    TTreeNodes items = tree.getItems();
    root = items.add(null, "Tabela R070ACC Total Ocorrências: 3");
    items.addChild(root, "A");
    a = root.getLastChild();
    items.addChild(root, "B");
    b = root.getLastChild();
    items.addChild(a, "A1");
    a1 = a.getLastChild();
    items.addChild(a, "A2");
    a2 = a.getLastChild();
    tree.setStateRecursion(true);
  }

  private String states() {
    StringBuilder s = new StringBuilder();
    for (TTreeNode n = tree.getItems().getFirstNode(); n != null; n = n.getNext())
      s.append(n.getStateIndex());
    return s.toString(); // root, A, A1, A2, B
  }

  @Test
  public void recursionOnSyncsUncheckedTreeToOne() {
    assertEquals("11111", states());
  }

  @Test
  public void checkSpreadsDownToAllDescendants() {
    root.setStateIndex(2);
    assertEquals("22222", states());
  }

  @Test
  public void childrenDecideParentUpToTheRoot() {
    a1.setStateIndex(2);
    assertEquals("33211", states()); // A mixed (A1=2, A2=1), root mixed
    a2.setStateIndex(2);
    assertEquals("32221", states()); // A all checked, root still mixed through B
    b.setStateIndex(2);
    assertEquals("22222", states());
    a.setStateIndex(1);
    assertEquals("31112", states());
  }

  @Test
  public void ignoredStateIsNeitherChangedNorCounted() {
    tree.setStateIgnore(5);
    b.setStateIndex(5);
    root.setStateIndex(2);
    assertEquals("22225", states());
    a.setStateIndex(1);
    assertEquals("11115", states()); // B is left out: the only counted child A gives 1
  }

  @Test
  public void mixedStateIsNotPushedDownAndNothingSpreadsWithRecursionOff() {
    a.setStateIndex(3);
    assertEquals("13111", states());
    tree.setStateRecursion(false);
    root.setStateIndex(2);
    assertEquals("23111", states());
  }
}
