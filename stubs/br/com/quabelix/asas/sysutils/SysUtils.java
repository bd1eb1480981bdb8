// Stand-in for the absent runtime library: the Delphi SysUtils unit (Format, conversions, file names and search, dates).
package br.com.quabelix.asas.sysutils;

import br.com.quabelix.asas.sys.PChar;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TDateTime;
import br.com.quabelix.asas.sys.TObject;

public class SysUtils {
  public static String emptyStr = "";
  public static int faAnyFile = 63;
  public static int faDirectory = 16;
  /**
   * This is fixed to a comma here, whereas Delphi takes the decimal separator from the locale
   * settings.
   */
  private static final char DECIMAL_SEPARATOR = ',';
  private static final java.time.LocalDate DELPHI_EPOCH = java.time.LocalDate.of(1899, 12, 30);
  private static final java.util.regex.Pattern FORMAT_SPEC = java.util.regex.Pattern.compile("%(?:(\\d+):)?(-)?(\\d+)?(?:\\.(\\d+))?([dusfgenxpDUSFGENXP])");

  /** The silent exception of Abort. */
  static class EAbort extends BaseException {
    EAbort(String aMessage) {
      runCreate(aMessage);
    }
  }

  private static int lastDelimiter(String aPath) {
    return Math.max(Math.max(aPath.lastIndexOf('\\'), aPath.lastIndexOf('/')), aPath.lastIndexOf(':'));
  }

  /** A Windows file mask (* and ?; *.* is every name) as a pattern that ignores case. */
  private static java.util.regex.Pattern maskPattern(String aMask) {
    String mask = aMask.equals("*.*") ? "*" : aMask;
    StringBuilder regex = new StringBuilder();
    for (char c : mask.toCharArray())
      regex.append(c == '*' ? ".*" : c == '?' ? "." : java.util.regex.Pattern.quote(String.valueOf(c)));
    return java.util.regex.Pattern.compile(regex.toString(), java.util.regex.Pattern.CASE_INSENSITIVE);
  }

  private static java.time.LocalDateTime toLocalDateTime(TDateTime aDate) {
    long millis = Math.round(aDate.value * 86400000d);
    return DELPHI_EPOCH.atStartOfDay().plus(java.time.Duration.ofMillis(millis));
  }
  public static <T> T freeAndNil(T a0) {
    if (a0 instanceof TObject)
      ((TObject) a0).destroy();
    return null;
  }
  /**
   * Unlike Delphi, f, n and e print '.' as the decimal point with ',' between thousands, e
   * defaults to 2 decimals instead of 15, g ignores the precision, p prints as text rather than
   * hex, and a * width is refused.
   */
  public static String format(String a0, Object... a1) {
    // Delphi Format: %[index:][-][width][.precision]type. For d the precision is the least number of digits
    // (zero-padded); for s it is the most characters taken; for f/n it is the decimals. Width pads on the left,
    // or on the right with '-'.
    StringBuilder result = new StringBuilder();
    int arg = 0;
    int i = 0;
    while (i < a0.length()) {
      char c = a0.charAt(i++);
      if (c != '%') {
        result.append(c);
        continue;
      }
      if (i < a0.length() && a0.charAt(i) == '%') {
        result.append('%');
        i++;
        continue;
      }
      java.util.regex.Matcher m = FORMAT_SPEC.matcher(a0).region(i - 1, a0.length());
      if (!m.lookingAt())
        throw BaseException.createFmt("Format '%s' invalid or incompatible with argument", a0);
      i = m.end();
      if (m.group(1) != null)
        arg = Integer.parseInt(m.group(1));
      boolean left = m.group(2) != null;
      int width = m.group(3) == null ? -1 : Integer.parseInt(m.group(3));
      int precision = m.group(4) == null ? -1 : Integer.parseInt(m.group(4));
      char type = Character.toLowerCase(m.group(5).charAt(0));
      if (arg >= a1.length)
        throw BaseException.createFmt("Format '%s' invalid or incompatible with argument", a0);
      Object value = a1[arg++];
      String text;
      switch (type) {
        case 'd':
        case 'u': {
          long n = value instanceof Character ? (Character) value : ((Number) value).longValue();
          String digits = Long.toString(Math.abs(n));
          while (digits.length() < precision)
            digits = "0" + digits;
          text = (n < 0 ? "-" : "") + digits;
          break;
        }
        case 'x':
          text = Long.toHexString(((Number) value).longValue()).toUpperCase();
          while (text.length() < precision)
            text = "0" + text;
          break;
        case 'f':
        case 'n':
        case 'g':
        case 'e': {
          double d = ((Number) value).doubleValue();
          text = type == 'g' ? floatToStr(d) : String.format(java.util.Locale.ROOT, type == 'n' ? "%,." + (precision < 0 ? 2 : precision) + "f" : "%." + (precision < 0 ? 2 : precision) + (type == 'e' ? "E" : "f"), d);
          break;
        }
        default: {
          text = value instanceof char[] ? Sys.toStr((char[]) value) : String.valueOf(value);
          if (precision >= 0 && text.length() > precision)
            text = text.substring(0, precision);
        }
      }
      StringBuilder padding = new StringBuilder();
      for (int n = text.length(); n < width; n++)
        padding.append(' ');
      result.append(left ? text + padding : padding + text);
    }
    return result.toString();
  }
  public static String intToStr(int a0) {
    return Integer.toString(a0);
  }
  public static String intToStr(long a0) {
    return Long.toString(a0);
  }
  /**
   * Unlike Delphi StrToInt, a $ or 0x hexadecimal prefix is rejected.
   */
  public static int strToInt(String a0) {
    try {
      return Integer.parseInt(a0 == null ? "" : a0.trim());
    } catch (NumberFormatException e) {
      throw BaseException.createFmt("'%s' is not a valid integer value", a0);
    }
  }
  /**
   * Either ',' or '.' is accepted as the decimal point, whereas Delphi accepts only the locale's
   * separator.
   */
  public static double strToFloat(String a0) {
    try {
      return Double.parseDouble((a0 == null ? "" : a0.trim()).replace(',', '.'));
    } catch (NumberFormatException e) {
      throw BaseException.createFmt("'%s' is not a valid floating point value", a0);
    }
  }
  public static String formatFloat(String a0, double a1) {
    // Delphi FormatFloat: 0 is a digit always shown, # a digit shown when significant, the first . the decimal point.
    java.text.DecimalFormatSymbols symbols = new java.text.DecimalFormatSymbols(java.util.Locale.ROOT);
    symbols.setDecimalSeparator(DECIMAL_SEPARATOR);
    java.text.DecimalFormat format = new java.text.DecimalFormat(a0, symbols);
    format.setRoundingMode(java.math.RoundingMode.HALF_UP);
    return format.format(a1);
  }
  /**
   * The result is always in plain notation, whereas Delphi switches to an exponent, as in 1E20,
   * for very large or very small values.
   */
  public static String floatToStr(double a0) {
    // Up to 15 significant digits, no trailing zeros, no decimal point for a whole number.
    java.math.BigDecimal value = new java.math.BigDecimal(a0).round(new java.math.MathContext(15)).stripTrailingZeros();
    String text = value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
    return text.replace('.', DECIMAL_SEPARATOR);
  }
  public static String trim(String a0) {
    // Removes the spaces and control characters at both ends.
    if (a0 == null)
      return "";
    int from = 0, to = a0.length();
    while (from < to && a0.charAt(from) <= ' ')
      from++;
    while (to > from && a0.charAt(to - 1) <= ' ')
      to--;
    return a0.substring(from, to);
  }
  public static String upperCase(String a0) {
    // ASCII letters only, as Delphi UpperCase.
    StringBuilder result = new StringBuilder(a0 == null ? "" : a0);
    for (int i = 0; i < result.length(); i++)
      result.setCharAt(i, Sys.upCase(result.charAt(i)));
    return result.toString();
  }
  public static String ansiUpperCase(String a0) {
    return a0 == null ? "" : a0.toUpperCase(java.util.Locale.ROOT);
  }
  public static int compareText(CharSequence a0, CharSequence a1) {
    return upperCase(String.valueOf(a0)).compareTo(upperCase(String.valueOf(a1)));
  }
  public static boolean sameText(String a0, String a1) {
    return compareText(a0, a1) == 0;
  }
  public static String stringReplace(String a0, String a1, String a2, SetOf<?> a3) {
    if (a0 == null || a1 == null || a1.isEmpty())
      return a0 == null ? "" : a0;
    boolean all = a3.contains(TReplaceFlagsEnum.rfReplaceAll);
    String search = a3.contains(TReplaceFlagsEnum.rfIgnoreCase) ? ansiUpperCase(a0) : a0;
    String pattern = a3.contains(TReplaceFlagsEnum.rfIgnoreCase) ? ansiUpperCase(a1) : a1;
    StringBuilder result = new StringBuilder();
    int from = 0;
    int at = search.indexOf(pattern);
    while (at >= 0) {
      result.append(a0, from, at).append(a2);
      from = at + a1.length();
      at = all ? search.indexOf(pattern, from) : -1;
    }
    return result.append(a0.substring(from)).toString();
  }
  public static String extractFileName(String a0) {
    return a0.substring(lastDelimiter(a0) + 1);
  }
  public static String extractFileExt(String a0) {
    String name = extractFileName(a0);
    int dot = name.lastIndexOf('.');
    return dot < 0 ? "" : name.substring(dot);
  }
  public static String extractFilePath(String a0) {
    return a0.substring(0, lastDelimiter(a0) + 1);
  }
  public static boolean fileExists(String a0) {
    return new java.io.File(Sys.localPath(a0)).isFile();
  }
  /**
   * Unlike Windows, hidden and system files are not left out, '.' and '..' never appear, entries
   * come in name order, and no match gives 18 instead of file-not-found.
   */
  public static int findFirst(String a0, int a1, TSearchRec a2) {
    // Files always match; folders only when a1 holds faDirectory. Names and the mask compare ignoring case.
    java.io.File dir = new java.io.File(Sys.localPath(extractFilePath(a0).isEmpty() ? "." : extractFilePath(a0)));
    java.util.regex.Pattern mask = maskPattern(extractFileName(a0));
    java.io.File[] entries = dir.listFiles();
    java.util.List<java.io.File> matches = new java.util.ArrayList<java.io.File>();
    if (entries != null) {
      java.util.Arrays.sort(entries);
      for (java.io.File entry : entries)
        if (mask.matcher(entry.getName()).matches() && (entry.isFile() || (a1 & faDirectory) != 0))
          matches.add(entry);
    }
    a2.fPending = matches.iterator();
    return findNext(a2);
  }
  public static int findNext(TSearchRec a0) {
    if (a0.fPending == null || !a0.fPending.hasNext())
      return 18; // ERROR_NO_MORE_FILES
    java.io.File entry = a0.fPending.next();
    a0.name = entry.getName();
    a0.attr = entry.isDirectory() ? faDirectory : 32;
    return 0;
  }
  public static void findClose(TSearchRec a0) {
    a0.fPending = null;
  }
  /**
   * The date and time patterns are fixed, whereas Delphi follows the locale's short date and long
   * time formats.
   */
  public static String dateToStr(TDateTime a0) {
    return toLocalDateTime(a0).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
  }
  public static String timeToStr(TDateTime a0) {
    return toLocalDateTime(a0).format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss"));
  }
  /**
   * Unlike Delphi, the field order and separator are fixed, a missing year is refused, and the
   * century window does not move with the current year.
   */
  public static TDateTime strToDate(String a0) {
    // dd/mm/yyyy (a two-digit year falls in 1950..2049).
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\s*(\\d{1,2})/(\\d{1,2})/(\\d{1,4})\\s*").matcher(a0 == null ? "" : a0);
    try {
      if (m.matches()) {
        int year = Integer.parseInt(m.group(3));
        if (m.group(3).length() <= 2)
          year += year < 50 ? 2000 : 1900;
        java.time.LocalDate date = java.time.LocalDate.of(year, Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)));
        return TDateTime.valueOf(date.toEpochDay() - DELPHI_EPOCH.toEpochDay());
      }
    } catch (java.time.DateTimeException e) {
      // not a date
    }
    throw BaseException.createFmt("'%s' is not a valid date", a0);
  }
  public static int strLen(PChar a0) {
    return a0.toString().length();
  }
  public static String strPas(String a0) {
    return Sys.toStr(a0);
  }
  public static String strPas(char[] a0) {
    return Sys.toStr(a0);
  }
  public static int strIComp(String a0, String a1) {
    return strLIComp(Sys.getPChar(a0), Sys.getPChar(a1), Integer.MAX_VALUE);
  }
  public static int strLIComp(PChar a0, PChar a1, int a2) {
    // Compares at most a2 characters ignoring ASCII case; stops at the first '\0'.
    PChar p = Sys.copy(a0), q = Sys.copy(a1);
    for (int i = 0; i < a2; i++, p.inc(), q.inc()) {
      char c = p.get(), d = q.get();
      c = c >= 'a' && c <= 'z' ? (char) (c - 32) : c;
      d = d >= 'a' && d <= 'z' ? (char) (d - 32) : d;
      if (c != d)
        return c - d;
      if (c == '\0')
        return 0;
    }
    return 0;
  }
  /**
   * This differs from Delphi StrLCopy, which always ends the destination with '\0'.
   */
  public static PChar strLCopy(PChar a0, PChar a1, int a2) {
    // Copies at most a2 characters of a1 into a0, stopping at '\0'; no terminator is written.
    PChar d = Sys.copy(a0), s = Sys.copy(a1);
    for (int i = 0; i < a2 && s.get() != '\0'; i++, d.inc(), s.inc())
      d.set(s.get());
    return a0;
  }
  public static void abort() {
    throw new EAbort("Operation aborted");
  }
}
