// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sys;

public class PChar {
  public char get() {
    throw new UnsupportedOperationException("stub");
  }
  public void inc() {
    throw new UnsupportedOperationException("stub");
  }
  public void inc(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public int offsetFrom(PChar a0) {
    throw new UnsupportedOperationException("stub");
  }
}
