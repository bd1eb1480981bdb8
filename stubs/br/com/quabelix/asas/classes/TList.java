// Stand-in for the absent runtime library: Delphi TList, a list of object references.
package br.com.quabelix.asas.classes;

import java.util.ArrayList;
import java.util.List;

import br.com.quabelix.asas.sys.TObject;

public class TList extends TObject {
  private final List<Object> fItems = new ArrayList<Object>();

  public static TList create() {
    TList result = new TList();
    result.runCreate();
    result.afterConstruction();
    return result;
  }
  public int getCount() {
    return fItems.size();
  }
  public Object getItems(int a0) {
    return fItems.get(a0);
  }
  public Object last() {
    return fItems.get(fItems.size() - 1);
  }
  /** The index of the very item (the same reference), or -1. */
  public int indexOf(Object a0) {
    for (int i = 0; i < fItems.size(); i++)
      if (fItems.get(i) == a0)
        return i;
    return -1;
  }
  public void insert(int a0, Object a1) {
    fItems.add(a0, a1);
  }
  public void clear() {
    fItems.clear();
  }
  public void add(Object a0) {
    fItems.add(a0);
  }
}
