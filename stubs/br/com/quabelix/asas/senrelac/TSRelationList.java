// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senrelac;

public class TSRelationList {
  public int getCount() {
    throw new UnsupportedOperationException("stub");
  }
  public TSRelationDef getItems(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TSRelationDef findTableName(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void add(TSRelationDef a0) {
    throw new UnsupportedOperationException("stub");
  }
}
