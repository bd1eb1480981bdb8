// Stand-in for the absent runtime library: metaclass of the form check classes (TCheck).
package br.com.quabelix.asas.senvars;

import br.com.quabelix.asas.sys.TClass;

public class TCheckClass extends TClass {
  public TCheckClass(Class<?> a0) {
    super(a0);
  }
}
