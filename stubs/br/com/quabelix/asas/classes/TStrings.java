// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.classes;

public class TStrings extends TPersistent {
  public String getPropText() {
    throw new UnsupportedOperationException("stub");
  }
  public int getCount() {
    throw new UnsupportedOperationException("stub");
  }
  public String getStrings(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setStrings(int a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public void setPropText(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
