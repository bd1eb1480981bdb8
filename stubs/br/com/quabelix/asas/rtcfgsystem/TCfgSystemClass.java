// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtcfgsystem;

import br.com.quabelix.asas.sys.TClass;

public class TCfgSystemClass extends TClass {
  public TCfgSystemClass(Class<?> a0) {
    super(a0);
  }
}
