// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senrepor;

import br.com.quabelix.asas.sengrdev.TSGeneratorEvents;
import br.com.quabelix.asas.senedit.TSUserEdt;

public class SenRepor {
  public static TSReportClass getReportClass(TSUserEdt a0, boolean a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static TSReportClass getReportClass(TSGeneratorEvents a0, boolean a1) {
    throw new UnsupportedOperationException("stub");
  }
}
