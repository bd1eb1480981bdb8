// Stand-in for the absent runtime library: the session engine; its group set is the set of database groups the session serves (none here).
package br.com.quabelix.asas.senvars;

import java.util.TreeSet;

public class TSEngine {
  private final TreeSet<Integer> fGroupSet = new TreeSet<Integer>();

  public Object getGroupSet() {
    return fGroupSet;
  }
}
