// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senrelac;

public class TSConnection {
  public String getConnection() {
    throw new UnsupportedOperationException("stub");
  }
  public void setConnection(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setFieldMatch(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setAllRelation(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
}
