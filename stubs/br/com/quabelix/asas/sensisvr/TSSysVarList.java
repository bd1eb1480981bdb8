// Stand-in for the absent runtime library: the ordered variable list of a system-variable table (name lookup ignores case).
package br.com.quabelix.asas.sensisvr;

import java.util.ArrayList;
import java.util.List;

import br.com.quabelix.asas.sys.TInt;

public class TSSysVarList {
  final List<TVariableDefinition> items = new ArrayList<>();

  public int getCount() {
    return items.size();
  }
  /** The first definition of that name (case ignored), its 0-based position in a1; null when absent. */
  public TVariableDefinition findVarByName(String a0, TInt a1) {
    if (a0 == null || a0.isEmpty())
      return null;
    for (int i = 0; i < items.size(); i++)
      if (items.get(i).name.equalsIgnoreCase(a0)) {
        a1.v = i;
        return items.get(i);
      }
    return null;
  }
}
