// Plain stand-in for the report-generator host: the generator's definition object (the editor around a model): the section kinds, default sections and categories the generator events set; no object inspector.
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
    return fCategoryList;
  }
  public void setCategoryList(TSCategoryList a0) {
    fCategoryList = a0;
  }
  public TSectionList getSectionList() {
    return fSectionList;
  }
  /** A section every new model of the extension starts with. */
  public void addDefaultSection(int a0) {
    defaultSections.add(a0);
  }
  private TSCategoryList fCategoryList;
  private final TSectionList fSectionList = new TSectionList();
  /** Host side: the numbers of the sections a new model starts with. */
  public final java.util.List<Integer> defaultSections = new java.util.ArrayList<>();
}
