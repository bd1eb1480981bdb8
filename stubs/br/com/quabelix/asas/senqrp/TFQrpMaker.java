// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senqrp;

import br.com.quabelix.asas.senedit.TSUserEdt;

public class TFQrpMaker {
  public TSUserEdt getUserForm() {
    throw new UnsupportedOperationException("stub");
  }
  public void setWhereClause(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
