// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sys;

public class NavigablePChar {
  public char get() {
    throw new UnsupportedOperationException("stub");
  }
  public void inc() {
    throw new UnsupportedOperationException("stub");
  }
}
