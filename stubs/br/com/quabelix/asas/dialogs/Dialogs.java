// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.dialogs;

import br.com.quabelix.asas.sys.VarRef;

public class Dialogs {
  public static void showMessage(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static void inputQuery(String a0, String a1, VarRef<String> a2) {
    throw new UnsupportedOperationException("stub");
  }
}
