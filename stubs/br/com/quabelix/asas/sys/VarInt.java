// Stand-in for the absent runtime library: an integer variable passed by reference (Delphi var parameter).
package br.com.quabelix.asas.sys;

public interface VarInt {
  int get();
  void set(int a0);
}
