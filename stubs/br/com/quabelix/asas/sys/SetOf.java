// Stand-in for the absent runtime library: Delphi sets (of chars, small integers or enum values).
package br.com.quabelix.asas.sys;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SetOf<T> {
  private final Set<Object> fItems = new HashSet<Object>();

  /** Small integers are held as Long whatever their Java type, so a byte set answers an int. */
  private static Object key(Object a) {
    if (a instanceof Number)
      return Long.valueOf(((Number) a).longValue());
    return a;
  }

  @SafeVarargs
  public static <T> SetOf<T> create(T... a0) {
    SetOf<T> result = new SetOf<T>();
    for (T item : a0)
      result.fItems.add(key(item));
    return result;
  }
  public static SetOf<Character> create(char[] a0) {
    SetOf<Character> result = new SetOf<Character>();
    for (char c : a0)
      result.fItems.add(Character.valueOf(c));
    return result;
  }
  public static SetOf<Byte> create(byte[] a0) {
    SetOf<Byte> result = new SetOf<Byte>();
    for (byte b : a0)
      result.fItems.add(key(b));
    return result;
  }
  public static SetOf<Character> range(char a0, char a1) {
    SetOf<Character> result = new SetOf<Character>();
    for (int c = a0; c <= a1; c++)
      result.fItems.add(Character.valueOf((char) c));
    return result;
  }
  @SafeVarargs
  public static <T> SetOf<T> union(SetOf<T>... a0) {
    SetOf<T> result = new SetOf<T>();
    for (SetOf<T> s : a0)
      result.fItems.addAll(s.fItems);
    return result;
  }
  @SafeVarargs
  public static <T> SetOf<T> intersection(SetOf<T>... a0) {
    SetOf<T> result = new SetOf<T>();
    if (a0.length > 0) {
      result.fItems.addAll(a0[0].fItems);
      for (SetOf<T> s : Arrays.asList(a0).subList(1, a0.length))
        result.fItems.retainAll(s.fItems);
    }
    return result;
  }
  public static <T> SetOf<T> noneEnum(Class<T> a0) {
    return new SetOf<T>();
  }
  public boolean contains(Object a0) {
    return fItems.contains(key(a0));
  }
  public boolean isEmpty() {
    return fItems.isEmpty();
  }
  /** Sets are equal when they hold the same elements (Delphi's = on sets). */
  @Override
  public boolean equals(Object a0) {
    return a0 instanceof SetOf && fItems.equals(((SetOf<?>) a0).fItems);
  }
  @Override
  public int hashCode() {
    return fItems.hashCode();
  }
}
