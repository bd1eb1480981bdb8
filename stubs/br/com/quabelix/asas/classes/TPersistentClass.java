// Stand-in for the absent runtime library: the metaclass (class reference) of TPersistent.
package br.com.quabelix.asas.classes;

import br.com.quabelix.asas.sys.TClass;

public class TPersistentClass extends TClass {
  public TPersistentClass(Class<?> a0) {
    super(a0);
  }
}
