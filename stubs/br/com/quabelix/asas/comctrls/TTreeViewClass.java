// Stand-in for the absent runtime library: the metaclass (class reference) of TTreeView.
package br.com.quabelix.asas.comctrls;

import br.com.quabelix.asas.classes.TComponentClass;

public class TTreeViewClass extends TComponentClass {
  public TTreeViewClass(Class<?> a0) {
    super(a0);
  }
}
