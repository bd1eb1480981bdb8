// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtrec;

public class rtRec {
  public static String getStrFromGroupSet(Object a0) {
    throw new UnsupportedOperationException("stub");
  }
}
