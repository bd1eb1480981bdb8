// Stand-in for the absent runtime library: metaclass of the configured systems.
package br.com.quabelix.asas.rtcfgsystem;

import br.com.quabelix.asas.sys.TClass;

public class TCfgSystemClass extends TClass {
  public TCfgSystemClass(Class<?> a0) {
    super(a0);
  }
}
