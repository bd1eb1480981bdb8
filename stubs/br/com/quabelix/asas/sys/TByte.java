// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sys;

public class TByte implements VarByte {
  public TByte() {
  }
  public TByte(int a0) {
    
  }
  public void set(byte a0) {
    throw new UnsupportedOperationException("stub");
  }
}
