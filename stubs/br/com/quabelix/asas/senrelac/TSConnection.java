// Stand-in for the absent runtime library: the connection text of an automatic relation and its two flags.
package br.com.quabelix.asas.senrelac;

public class TSConnection {
  private String fConnection = "";
  private boolean fFieldMatch;
  private boolean fAllRelation;

  public String getConnection() {
    return fConnection;
  }
  public void setConnection(String a0) {
    fConnection = a0;
  }
  public void setFieldMatch(boolean a0) {
    fFieldMatch = a0;
  }
  public void setAllRelation(boolean a0) {
    fAllRelation = a0;
  }
}
