// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtdateutil;

import br.com.quabelix.asas.sys.TDateTime;

public class RtDateUtil {
  public static int rtDateFromDateTime(TDateTime a0) {
    throw new UnsupportedOperationException("stub");
  }
}
