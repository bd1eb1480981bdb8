// Stand-in for the absent runtime library: a 16-bit integer passed by reference (Delphi var parameter).
package br.com.quabelix.asas.sys;

public class TShort implements VarShort {
  public short v;
  public TShort() {
  }
  public TShort(int a0) {
    v = (short) a0;
  }
  public short get() {
    return v;
  }
  public void set(short a0) {
    v = a0;
  }
}
