// Stand-in for the absent runtime library: a list of fixed-size records in memory. Nothing in the program fills one (TSGenRonda.marUpd is never assigned), so only its declaration is here.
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
