// Stand-in for the absent runtime library: the system's day numbers (days since the zero date 31/12/1900, 0 for it and any earlier date).
package br.com.quabelix.asas.rtdateutil;

import br.com.quabelix.asas.sys.TDateTime;

public class RtDateUtil {
  /** TDateTime of the zero date 31/12/1900. */
  static final int ZERO_DATE = 366;

  public static int rtDateFromDateTime(TDateTime a0) {
    return (int) Math.max(0, Math.floor(a0.value) - ZERO_DATE);
  }
}
