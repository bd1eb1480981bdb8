// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.db;

public class TDataSet {
  public void setFiltered(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TField findField(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setFilter(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public String className() {
    throw new UnsupportedOperationException("stub");
  }
}
