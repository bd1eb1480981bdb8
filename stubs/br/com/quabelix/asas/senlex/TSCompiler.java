// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senlex;

import br.com.quabelix.asas.classes.TList;

public class TSCompiler {
  public static TSCompiler create(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TList getFunctionList() {
    throw new UnsupportedOperationException("stub");
  }
}
