// Stand-in for the absent runtime library: the generator's definition object (the editor around a model); the stand-in has no object inspector.
package br.com.quabelix.asas.sengrd;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.senopnsv.TSCategoryList;
import br.com.quabelix.asas.sengener.TSectionList;

public class TDefinit extends TComponent {
  /** The editor's object inspector; none in the stand-in, which converts models without an editor open. */
  public TFormInspector getFormInspector() {
    return null;
  }
  public TSCategoryList getCategoryList() {
    throw new UnsupportedOperationException("stub");
  }
  public void setCategoryList(TSCategoryList a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TSectionList getSectionList() {
    throw new UnsupportedOperationException("stub");
  }
  public void addDefaultSection(int a0) {
    throw new UnsupportedOperationException("stub");
  }
}
