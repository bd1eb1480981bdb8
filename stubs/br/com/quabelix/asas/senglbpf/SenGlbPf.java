// Stand-in for the absent runtime library: the generator's global helpers over a report model (components by
// class, new component names, "Table.Field" splitting, data-dictionary field lookup).
package br.com.quabelix.asas.senglbpf;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.rtinterfaces.IRtFieldDef;
import br.com.quabelix.asas.rtinterfaces.IRtTableDef;
import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.rtsql.RtSql;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sys.VarRef;

public class SenGlbPf {
  /** A new list of the model's components of class a1 (class name, case ignored). */
  public static TList getClassNameList(TSUserEdt a0, String a1) {
    TList result = TList.create();
    for (TComponent c : a0.getComponentList()) {
      if (c.getClass().getSimpleName().equalsIgnoreCase(a1)) {
        result.add(c);
      }
    }
    return result;
  }
  /** The first free name for a new component of class a1: the class name without its "T" and a number (SFormula1). */
  public static String pickNameComponent(TSUserEdt a0, String a1) {
    String base = a1.startsWith("T") ? a1.substring(1) : a1;
    int i = 1;
    while (a0.findComponent(base + i) != null) {
      i++;
    }
    return base + i;
  }
  /** The data dictionary's definition of field "Table.Field", or null when the table or the field is unknown. */
  public static IRtFieldDef getDataBaseFieldDef(String a0) {
    int dot = a0.indexOf('.');
    if (dot < 0) {
      return null;
    }
    IRtTableDef table = RtSql.getDefaultDatabaseDef().findTable(a0.substring(0, dot).trim());
    return table == null ? null : table.findField(a0.substring(dot + 1).trim());
  }
  /** Splits "Table.Field" at its first '.'; without a '.', all of it is the table and the field is empty. */
  public static void separateTableField(String a0, VarRef<String> a1, VarRef<String> a2) {
    int dot = a0.indexOf('.');
    a1.set(dot < 0 ? a0 : a0.substring(0, dot));
    a2.set(dot < 0 ? "" : a0.substring(dot + 1));
  }
}
