// Stand-in for the absent runtime library: the root of the Delphi object model (create/destroy life cycle).
package br.com.quabelix.asas.sys;

public class TObject {
  public void runCreate() {
  }
  protected void runDestroy() {
  }
  public void afterConstruction() {
  }
  /** Delphi Free: runs the destructor chain. */
  public void destroy() {
    runDestroy();
  }
  public TClass classType() {
    return TClass.getInstance(getClass());
  }
  /** The Delphi class name. */
  public String getName() {
    return getClass().getSimpleName();
  }
}
