// Stand-in for the absent runtime library: the metaclass (class reference) of TList.
package br.com.quabelix.asas.classes;

import br.com.quabelix.asas.sys.TClass;

public class TListClass extends TClass {
  public TListClass(Class<?> a0) {
    super(a0);
  }
}
