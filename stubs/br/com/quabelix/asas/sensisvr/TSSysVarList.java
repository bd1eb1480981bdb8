// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sensisvr;

import br.com.quabelix.asas.sys.TInt;

public class TSSysVarList {
  public int getCount() {
    throw new UnsupportedOperationException("stub");
  }
  public TVariableDefinition findVarByName(String a0, TInt a1) {
    throw new UnsupportedOperationException("stub");
  }
}
