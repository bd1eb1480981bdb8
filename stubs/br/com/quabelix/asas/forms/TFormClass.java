// Stand-in for the absent runtime library: metaclass of the forms (Delphi TFormClass).
package br.com.quabelix.asas.forms;

import br.com.quabelix.asas.classes.TComponentClass;

public class TFormClass extends TComponentClass {
  public TFormClass(Class<?> a0) {
    super(a0);
  }
}
