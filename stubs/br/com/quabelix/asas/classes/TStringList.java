// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.classes;

public class TStringList extends TStrings {
  public static TStringList create() {
    throw new UnsupportedOperationException("stub");
  }
  public void add(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void clear() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSorted(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void saveToFile(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setDuplicates(TDuplicates a0) {
    throw new UnsupportedOperationException("stub");
  }
  public int indexOf(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void addObject(String a0, int a1) {
    throw new UnsupportedOperationException("stub");
  }
}
