// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sensql;

public class TSSQLGen {
  public static TSSQLGen create() {
    throw new UnsupportedOperationException("stub");
  }
  public void clearSQL() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSLongNames(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setSGenerateSpecialSelect(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setSAutomaticLink(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void select(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void where(String a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public String sQLResult() {
    throw new UnsupportedOperationException("stub");
  }
  public void orderBy(String a0, TSOrderType a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static String makeSQLRange(String a0, String a1, boolean a2) {
    throw new UnsupportedOperationException("stub");
  }
}
