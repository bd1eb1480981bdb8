// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sys;

public class TObject {
  public void runCreate() {
    throw new UnsupportedOperationException("stub");
  }
  protected void runDestroy() {
    throw new UnsupportedOperationException("stub");
  }
  public void afterConstruction() {
    throw new UnsupportedOperationException("stub");
  }
  public void destroy() {
    throw new UnsupportedOperationException("stub");
  }
  public TClass classType() {
    throw new UnsupportedOperationException("stub");
  }
  public String getName() {
    throw new UnsupportedOperationException("stub");
  }
}
