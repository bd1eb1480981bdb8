// Plain stand-in for the report-generator host: finds the report class that a generator-events object (through its owners) or an open model belongs to.
package br.com.quabelix.asas.senrepor;

import java.util.IdentityHashMap;
import java.util.Map;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.sengrdev.TSGeneratorEvents;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sysutils.BaseException;

public class SenRepor {
  /** Host side: the report class of each model open in a generator. */
  static final Map<TSUserEdt, TSReportClass> open = new IdentityHashMap<>();

  /** The report class of the model; null when it has none, or an error when a1 asks for one. */
  public static TSReportClass getReportClass(TSUserEdt a0, boolean a1) {
    TSReportClass r = open.get(a0);
    return r != null ? r : owner(a0, a1);
  }
  public static TSReportClass getReportClass(TSGeneratorEvents a0, boolean a1) {
    return owner(a0, a1);
  }

  private static TSReportClass owner(TComponent aFrom, boolean aRequired) {
    for (TComponent c = aFrom; c != null; c = c.getComponentOwner())
      if (c instanceof TSReportClass)
        return (TSReportClass) c;
    if (aRequired)
      throw BaseException.create("Classe de relatório não encontrada.");
    return null;
  }
}
