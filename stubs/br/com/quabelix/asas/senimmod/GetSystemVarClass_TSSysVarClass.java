// Stand-in for the absent runtime library: metaclass of the system-variable classes (TSSysVar and descendants), a plain TComponentClass.
package br.com.quabelix.asas.senimmod;

import br.com.quabelix.asas.classes.TComponentClass;

public class GetSystemVarClass_TSSysVarClass extends TComponentClass {
  public GetSystemVarClass_TSSysVarClass(Class<?> a0) {
    super(a0);
  }
}
