// Stand-in for the absent runtime library: the Delphi search record of findFirst/findNext.
package br.com.quabelix.asas.sysutils;

public class TSearchRec {
  public String name;
  public int attr;
  /** The matches findNext still has to hand out. */
  java.util.Iterator<java.io.File> fPending;
}
