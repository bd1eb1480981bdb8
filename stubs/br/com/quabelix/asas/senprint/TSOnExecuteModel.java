// Stand-in for the absent runtime library: the TSOnExecuteModel interface (its implementations give the behaviour).
package br.com.quabelix.asas.senprint;

import br.com.quabelix.asas.senqrp.TFQrpMaker;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.senedit.TSUserEdt;

public interface TSOnExecuteModel {
  void run(TObject a0, TFQrpMaker a1, TSUserEdt a2, int a3);
}
