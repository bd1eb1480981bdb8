// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senformd;

import br.com.quabelix.asas.forms.TFormClass;

public class TSFormClass extends TFormClass {
  public TSFormClass(Class<?> a0) {
    super(a0);
  }
}
