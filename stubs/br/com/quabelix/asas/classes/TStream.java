// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.classes;

import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sys.TObject;

public class TStream extends TObject {
  public void write(int a0, int a1) {
    throw new UnsupportedOperationException("stub");
  }
  public void read(TInt a0, int a1) {
    throw new UnsupportedOperationException("stub");
  }
}
