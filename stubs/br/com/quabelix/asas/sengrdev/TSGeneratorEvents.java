// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sengrdev;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.senqrp.TFQrpMaker;
import br.com.quabelix.asas.senedit.TSUserEdt;

public class TSGeneratorEvents extends TComponent {
  public void onInitMountReport(TFQrpMaker a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void onFinishMountReport(TFQrpMaker a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void onDefinePrgFunc(TSUserEdt a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void onStartPrint(TFQrpMaker a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void onFinishPrint(TFQrpMaker a0) {
    throw new UnsupportedOperationException("stub");
  }
  public String getExtension() {
    throw new UnsupportedOperationException("stub");
  }
  public String getFileName() {
    throw new UnsupportedOperationException("stub");
  }
}
