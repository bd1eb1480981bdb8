// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sendat;

import br.com.quabelix.asas.sys.TDateTime;

public class SenDat {
  public static TDateTime getDBDateTime() {
    throw new UnsupportedOperationException("stub");
  }
  public static String sDateToStr(short a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static TDateTime sDateToDateTime(short a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static short sDateTimeToDate(TDateTime a0) {
    throw new UnsupportedOperationException("stub");
  }
}
