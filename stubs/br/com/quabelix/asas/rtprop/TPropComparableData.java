// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtprop;

import br.com.quabelix.asas.sys.TObject;

public class TPropComparableData extends TObject {
  public void runCreate(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
