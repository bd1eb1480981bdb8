// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.rh.senior.sentab;

public class tagR030EMP {
  public int numEmp;
  public static Object T030EMP;
}
