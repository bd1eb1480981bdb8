// Stand-in for the absent runtime library: a value passed by reference (Delphi var parameter).
package br.com.quabelix.asas.sys;

public class TReference<T> implements VarRef<T> {
  public T v;
  public TReference() {
  }
  public TReference(T a0) {
    v = a0;
  }
  public T get() {
    return v;
  }
  public void set(T a0) {
    v = a0;
  }
}
