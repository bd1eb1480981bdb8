// Stand-in for the absent runtime library: the metaclass (class reference) of TSReportClass.
package br.com.quabelix.asas.senrepor;

import br.com.quabelix.asas.classes.TComponentClass;

public class TSReportClassClass extends TComponentClass {
  public TSReportClassClass(Class<?> a0) {
    super(a0);
  }
}
