// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senvars;

import br.com.quabelix.asas.sys.TClass;

public class TCheckClass extends TClass {
  public TCheckClass(Class<?> a0) {
    super(a0);
  }
}
