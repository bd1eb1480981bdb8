// Plain stand-in for the report-generator host: the model categories of one model extension.
package br.com.quabelix.asas.senopnsv;

import java.util.ArrayList;
import java.util.List;

import br.com.quabelix.asas.sys.TObject;

public class TSCategoryList extends TObject {
  /** Host side: the categories in the order added, and the extension they belong to. */
  public final List<TSCategoryDef> items = new ArrayList<>();
  public String ext = "";

  public static TSCategoryList create() {
    return new TSCategoryList();
  }
  public void setExt(String a0) {
    ext = a0;
  }
  public void add(TSCategoryDef a0) {
    items.add(a0);
  }
}
