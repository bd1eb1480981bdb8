// Stand-in for the absent runtime library: a 16-bit integer passed by reference (Delphi var parameter).
package br.com.quabelix.asas.sys;

public interface VarShort {
  short get();
  void set(short a0);
}
