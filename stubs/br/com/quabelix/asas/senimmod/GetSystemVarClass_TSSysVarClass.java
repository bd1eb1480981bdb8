// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senimmod;

import br.com.quabelix.asas.classes.TComponentClass;

public class GetSystemVarClass_TSSysVarClass extends TComponentClass {
  public GetSystemVarClass_TSSysVarClass(Class<?> a0) {
    super(a0);
  }
}
