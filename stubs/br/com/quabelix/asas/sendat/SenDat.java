// Stand-in for the absent runtime library: the system's 16-bit day numbers (read unsigned; 0 = the zero date 31/12/1900, shown as an empty text).
package br.com.quabelix.asas.sendat;

import br.com.quabelix.asas.sys.TDateTime;
import br.com.quabelix.asas.sysutils.SysUtils;

public class SenDat {
  public static TDateTime getDBDateTime() {
    // The database server's date and time, through the session's default connection.
    return ((br.com.quabelix.asas.rtnewconnection.TRtNewConnection) br.com.quabelix.asas.senvars.SENVARS.getConnection()).getDBConnection().getDBDateTime();
  }
  public static String sDateToStr(short a0) {
    return a0 == 0 ? "" : SysUtils.dateToStr(sDateToDateTime(a0));
  }
  public static TDateTime sDateToDateTime(short a0) {
    return TDateTime.valueOf(366 + (a0 & 0xFFFF));
  }
  public static short sDateTimeToDate(TDateTime a0) {
    // The day number of the date (the time is dropped), the inverse of sDateToDateTime.
    return (short) ((long) Math.floor(a0.value) - 366);
  }
}
