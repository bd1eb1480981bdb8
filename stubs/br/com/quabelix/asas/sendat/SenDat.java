// Stand-in for the absent runtime library: the system's 16-bit day numbers (read unsigned; 0 = the zero date 31/12/1900, shown as an empty text).
package br.com.quabelix.asas.sendat;

import br.com.quabelix.asas.sys.TDateTime;
import br.com.quabelix.asas.sysutils.SysUtils;

public class SenDat {
  public static TDateTime getDBDateTime() {
    throw new UnsupportedOperationException("stub");
  }
  public static String sDateToStr(short a0) {
    return a0 == 0 ? "" : SysUtils.dateToStr(sDateToDateTime(a0));
  }
  public static TDateTime sDateToDateTime(short a0) {
    return TDateTime.valueOf(366 + (a0 & 0xFFFF));
  }
  public static short sDateTimeToDate(TDateTime a0) {
    throw new UnsupportedOperationException("stub");
  }
}
