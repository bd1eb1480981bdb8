// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.forms;

import br.com.quabelix.asas.classes.TComponentClass;

public class TFormClass extends TComponentClass {
  public TFormClass(Class<?> a0) {
    super(a0);
  }
}
