// Stand-in for the absent runtime library: the string translator; there is one language, so it returns the given text (formatted for transStrFmt).
package br.com.quabelix.asas.rtstringtranslator;

import br.com.quabelix.asas.sysutils.SysUtils;

public class RtStringTranslator {
  public static String transStr(String aId, String aText, boolean aShowId) {
    return aText;
  }
  public static String transStrFmt(String aId, String aText, Object[] aArgs) {
    return SysUtils.format(aText, aArgs);
  }
  public static String transStr(String aId, String aText) {
    return aText;
  }
}
