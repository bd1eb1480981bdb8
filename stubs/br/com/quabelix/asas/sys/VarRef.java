// Stand-in for the absent runtime library: a value passed by reference (Delphi var parameter).
package br.com.quabelix.asas.sys;

public interface VarRef<T> {
  T get();
  void set(T a0);
}
