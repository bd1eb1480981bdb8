// Stand-in for the absent runtime library: a Delphi enumeration: eValues lists its values.
package br.com.quabelix.asas.sys;

public interface SEnum<T> {
  T[] eValues();
}
