// Stand-in for the absent runtime library: a Delphi record: assign copies the fields, copy makes a new one.
package br.com.quabelix.asas.sys;

public interface Record<T> {
  void assign(T a0);
  T copy();
}
