// Stand-in for the absent runtime library: the metaclass (class reference) of exception classes.
package br.com.quabelix.asas.sysutils;

import br.com.quabelix.asas.sys.TClass;

public class ExceptClass extends TClass {
  public ExceptClass(Class<?> a0) {
    super(a0);
  }
}
