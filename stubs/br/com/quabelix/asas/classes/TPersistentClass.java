// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.classes;

import br.com.quabelix.asas.sys.TClass;

public class TPersistentClass extends TClass {
  public TPersistentClass(Class<?> a0) {
    super(a0);
  }
}
