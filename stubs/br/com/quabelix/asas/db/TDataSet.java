// Stand-in for the absent runtime library: a data set (an entry-screen lookup); keeps its filter text and whether it is filtered.
package br.com.quabelix.asas.db;

import br.com.quabelix.asas.sys.TObject;

public class TDataSet extends TObject {
  private String fFilter = "";
  private boolean fFiltered;

  public void setFiltered(boolean a0) {
    fFiltered = a0;
  }
  /** The field named a0, or null: nothing in the program opens a data set with fields, so none is found. */
  public TField findField(String a0) {
    return null;
  }
  public void setFilter(String a0) {
    fFilter = a0;
  }
  public String className() {
    return getName();
  }
}
