// Stand-in for the absent runtime library: a byte passed by reference (Delphi var parameter).
package br.com.quabelix.asas.sys;

public interface VarByte {
  void set(byte a0);
}
