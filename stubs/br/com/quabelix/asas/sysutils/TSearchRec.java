// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sysutils;

public class TSearchRec {
  public String name;
  public int attr;
}
