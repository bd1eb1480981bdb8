// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.classes;

import br.com.quabelix.asas.sys.TObject;

public class TList extends TObject {
  public static TList create() {
    throw new UnsupportedOperationException("stub");
  }
  public int getCount() {
    throw new UnsupportedOperationException("stub");
  }
  public Object getItems(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public Object last() {
    throw new UnsupportedOperationException("stub");
  }
  public int indexOf(Object a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void insert(int a0, Object a1) {
    throw new UnsupportedOperationException("stub");
  }
  public void clear() {
    throw new UnsupportedOperationException("stub");
  }
  public void add(Object a0) {
    throw new UnsupportedOperationException("stub");
  }
}
