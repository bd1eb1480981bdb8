// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senabr;

public class TSEmbrance {
  public static TSEmbrance create() {
    throw new UnsupportedOperationException("stub");
  }
  public void embrance(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public String getWhereClause(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void destroy() {
    throw new UnsupportedOperationException("stub");
  }
  public void setEmbranceType(TSEmbranceType a0) {
    throw new UnsupportedOperationException("stub");
  }
}
