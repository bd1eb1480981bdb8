// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senacc;

import br.com.quabelix.asas.sys.Record;

public class SenAcc {
  public static TSDatabase database;
  public static int accessSQL(Object a0, String a1, TResultMode a2, Record a3) {
    throw new UnsupportedOperationException("stub");
  }
  public static void accessCancel(Object a0) {
    throw new UnsupportedOperationException("stub");
  }
}
