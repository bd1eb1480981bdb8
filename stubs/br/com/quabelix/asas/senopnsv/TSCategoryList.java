// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senopnsv;

public class TSCategoryList {
  public static TSCategoryList create() {
    throw new UnsupportedOperationException("stub");
  }
  public void setExt(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void add(TSCategoryDef a0) {
    throw new UnsupportedOperationException("stub");
  }
}
