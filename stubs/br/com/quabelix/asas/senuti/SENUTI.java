// Stand-in for the absent runtime library: small text helpers (blank/null tests by kind, float text, trailing backslash).
package br.com.quabelix.asas.senuti;

import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.sysutils.SysUtils;

public class SENUTI {
  public static boolean isBlank(String a0) {
    return a0 == null || a0.trim().isEmpty();
  }
  public static String sFloatToStr(double a0) {
    return SysUtils.floatToStr(a0);
  }
  /** Null value of the kind: blank text, or for numeric and date kinds also zero. */
  public static boolean sIsNull(String a0, TRtTSKind a1) {
    if (isBlank(a0)) return true;
    if (a1 == TRtTSKind.fkString || a1 == TRtTSKind.fkChar || a1 == TRtTSKind.fkMasked || a1 == TRtTSKind.fkBoolean) return false;
    try {
      return Double.parseDouble(a0.trim().replace(',', '.')) == 0;
    } catch (NumberFormatException e) {
      return false;
    }
  }
  /**
   * The description of rule a2 of the rule folder a0: the first line of its file HR&lt;code&gt;.LSP (leading zeros
   * and case ignored), without comment marks; false when the folder holds no such rule.
   */
  public static boolean getRuleDesc(String a0, String a1, short a2, TReference<String> a3) {
    java.io.File[] files = new java.io.File(br.com.quabelix.asas.sys.Sys.localPath(a0.isEmpty() ? "." : a0)).listFiles();
    for (java.io.File f : files == null ? new java.io.File[0] : files)
      if (f.getName().toUpperCase().matches("HR0*" + (a2 & 0xFFFF) + "\\.LSP"))
        try (java.io.BufferedReader r = java.nio.file.Files.newBufferedReader(f.toPath(), java.nio.charset.Charset.forName("windows-1252"))) {
          String line = r.readLine();
          a3.v = line == null ? "" : line.replaceAll("^\\s*(@|/\\*)|(@|\\*/)\\s*$", "").trim();
          return true;
        } catch (java.io.IOException e) {
          return false;
        }
    return false;
  }
  /** Adds a trailing backslash unless the text is empty or already ends in one. */
  public static String putSlash(String a0) {
    return a0.isEmpty() || a0.endsWith("\\") ? a0 : a0 + "\\";
  }
}
