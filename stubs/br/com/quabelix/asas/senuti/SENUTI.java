// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senuti;

import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.rtrec.TRtTSKind;

public class SENUTI {
  public static boolean isBlank(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String sFloatToStr(double a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static boolean sIsNull(String a0, TRtTSKind a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static boolean getRuleDesc(String a0, String a1, short a2, TReference<String> a3) {
    throw new UnsupportedOperationException("stub");
  }
  public static String putSlash(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
