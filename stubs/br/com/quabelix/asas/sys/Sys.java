// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sys;

public class Sys {
  public static final String EMPTY_STR = null;
  public static RuntimeException wrap(Throwable a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String toStr(char[] a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String toStr(char a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String toStr(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int pos(String a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static int pred(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int unsigned(byte a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int unsigned(short a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static long unsigned(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int length(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int length(char[] a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String copy(String a0, int a1, int a2) {
    throw new UnsupportedOperationException("stub");
  }
  public static <T> T copy(T a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static <T> T getPChar(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static <T> T getPChar(char[] a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static <T> T uniqueString(T a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String delete(String a0, int a1, int a2) {
    throw new UnsupportedOperationException("stub");
  }
  public static String insert(String a0, String a1, int a2) {
    throw new UnsupportedOperationException("stub");
  }
  public static char[] chars(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static char[] setLength(char[] a0, int a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static Object[] setLength(Class<?> a0, int a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static String setString(PChar a0, int a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static long trunc(double a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static double Int(double a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static char upCase(char a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int ord(char a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static <T> T low(T a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int low(Object[] a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int low(Object[] a0, int a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static int high(Object[] a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static int high(Object[] a0, int a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static <T> boolean in(T a0, T... a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static int sizeOf(Object a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static void move(Object a0, Object a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static void fillChar(Object a0, int a1, byte a2) {
    throw new UnsupportedOperationException("stub");
  }
  public static void fillChar(Object a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static Object freeMem(Object a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static Object toPtr(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static boolean greater(String a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static boolean smaller(String a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static void assignFile(Text a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static void reset(Text a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static void rewrite(Text a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static void closeFile(Text a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static boolean eof(Text a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static String readLn(Text a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static void write(Text a0, Object... a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static void writeLn(Text a0, Object... a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static void halt() {
    throw new UnsupportedOperationException("stub");
  }
  public static void doFinalization() {
    throw new UnsupportedOperationException("stub");
  }
  public static void initialize(Class<?> a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static void initParamStr(Class<?> a0, String[] a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static void finalizeOnExit(Class<?> a0) {
    throw new UnsupportedOperationException("stub");
  }
}
