// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sys;

public class SetOf<T> {
  public static <T> SetOf<T> create(T... a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static SetOf<Character> create(char[] a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static SetOf<Byte> create(byte[] a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static SetOf<Character> range(char a0, char a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static <T> SetOf<T> union(SetOf<T>... a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static <T> SetOf<T> intersection(SetOf<T>... a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static <T> SetOf<T> noneEnum(Class<T> a0) {
    throw new UnsupportedOperationException("stub");
  }
  public boolean contains(Object a0) {
    throw new UnsupportedOperationException("stub");
  }
  public boolean isEmpty() {
    throw new UnsupportedOperationException("stub");
  }
}
