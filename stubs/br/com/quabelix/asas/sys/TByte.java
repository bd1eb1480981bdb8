// Stand-in for the absent runtime library: a byte passed by reference (Delphi var parameter).
package br.com.quabelix.asas.sys;

public class TByte implements VarByte {
  public byte v;
  public TByte() {
  }
  public TByte(int a0) {
    v = (byte) a0;
  }
  public byte get() {
    return v;
  }
  public void set(byte a0) {
    v = a0;
  }
}
