// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtstringtranslator;

public class RtStringTranslator {
  public static String transStr(String a0, String a1, boolean a2) {
    throw new UnsupportedOperationException("stub");
  }
  public static String transStrFmt(String a0, String a1, Object[] a2) {
    throw new UnsupportedOperationException("stub");
  }
  public static String transStr(String a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
}
