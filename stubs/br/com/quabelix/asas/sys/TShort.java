// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sys;

public class TShort implements VarShort {
  public TShort() {
  }
  public TShort(int a0) {
    
  }
  public short v;
  public short get() {
    throw new UnsupportedOperationException("stub");
  }
  public void set(short a0) {
    throw new UnsupportedOperationException("stub");
  }
}
