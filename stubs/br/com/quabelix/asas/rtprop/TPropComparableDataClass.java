// Stand-in for the absent runtime library: metaclass of the comparable proprietary-file data.
package br.com.quabelix.asas.rtprop;

import br.com.quabelix.asas.sys.TClass;

public class TPropComparableDataClass extends TClass {
  public TPropComparableDataClass(Class<?> a0) {
    super(a0);
  }
}
