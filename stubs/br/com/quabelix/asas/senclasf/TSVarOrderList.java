// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senclasf;

public class TSVarOrderList {
  public int getCount() {
    throw new UnsupportedOperationException("stub");
  }
  public TSVarOrderDef getItemsList(int a0) {
    throw new UnsupportedOperationException("stub");
  }
}
