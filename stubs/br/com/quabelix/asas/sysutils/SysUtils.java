// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sysutils;

import br.com.quabelix.asas.sys.PChar;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.TDateTime;

public class SysUtils {
  public static String emptyStr;
  public static int faAnyFile;
  public static int faDirectory;
  public static <T> T freeAndNil(T a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String format(String a0, Object... a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static String intToStr(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String intToStr(long a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int strToInt(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static double strToFloat(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String formatFloat(String a0, double a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static String floatToStr(double a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String trim(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String upperCase(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String ansiUpperCase(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int compareText(CharSequence a0, CharSequence a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static boolean sameText(String a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static String stringReplace(String a0, String a1, String a2, SetOf<?> a3) {
    throw new UnsupportedOperationException("stub");
  }
  public static String extractFileName(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String extractFileExt(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String extractFilePath(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static boolean fileExists(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int findFirst(String a0, int a1, TSearchRec a2) {
    throw new UnsupportedOperationException("stub");
  }
  public static int findNext(TSearchRec a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static void findClose(TSearchRec a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String dateToStr(TDateTime a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String timeToStr(TDateTime a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static TDateTime strToDate(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int strLen(PChar a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String strPas(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String strPas(char[] a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int strIComp(String a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static int strLIComp(PChar a0, PChar a1, int a2) {
    throw new UnsupportedOperationException("stub");
  }
  public static PChar strLCopy(PChar a0, PChar a1, int a2) {
    throw new UnsupportedOperationException("stub");
  }
  public static void abort() {
    throw new UnsupportedOperationException("stub");
  }
}
