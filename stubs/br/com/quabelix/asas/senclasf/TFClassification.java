// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senclasf;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.classes.TStrings;

public class TFClassification {
  public TStrings getSListOrder() {
    throw new UnsupportedOperationException("stub");
  }
  public TSVarOrderList getSVarOrderList() {
    throw new UnsupportedOperationException("stub");
  }
  public TList getSBandOrderList() {
    throw new UnsupportedOperationException("stub");
  }
}
