// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senacc;

public class TSDatabase {
  public void startTransaction() {
    throw new UnsupportedOperationException("stub");
  }
  public void exec(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void commit() {
    throw new UnsupportedOperationException("stub");
  }
  public void rollback() {
    throw new UnsupportedOperationException("stub");
  }
}
