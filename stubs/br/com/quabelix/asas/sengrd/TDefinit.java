// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sengrd;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.senopnsv.TSCategoryList;
import br.com.quabelix.asas.sengener.TSectionList;

public class TDefinit extends TComponent {
  public TFormInspector getFormInspector() {
    throw new UnsupportedOperationException("stub");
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
