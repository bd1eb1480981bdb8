// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senuti;

public class TMemoryList {
  public void setPosition(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getEof() {
    throw new UnsupportedOperationException("stub");
  }
  public void read(Object a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void skip(int a0) {
    throw new UnsupportedOperationException("stub");
  }
}
