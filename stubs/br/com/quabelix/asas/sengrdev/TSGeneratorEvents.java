// Plain stand-in for the report-generator host: base of the generator events a report class hands over; the
// host tells it the model file it works on and asks it for the model converter. The base events do nothing.
package br.com.quabelix.asas.sengrdev;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.senqrp.TFQrpMaker;
import br.com.quabelix.asas.senedit.TSUserEdt;

public class TSGeneratorEvents extends TComponent {
  /** Host side: the file name of the model the generator works on. */
  public String fFileName = "";

  public void onInitMountReport(TFQrpMaker a0) {
  }
  public void onFinishMountReport(TFQrpMaker a0) {
  }
  public void onDefinePrgFunc(TSUserEdt a0) {
  }
  public void onStartPrint(TFQrpMaker a0) {
  }
  public void onFinishPrint(TFQrpMaker a0) {
  }
  /** The model converter; none in the base. */
  public TSConvertGenerator onConvertModel() {
    return null;
  }
  /** The model's extension without the dot, such as APU. */
  public String getExtension() {
    int dot = fFileName.lastIndexOf('.');
    return dot < 0 ? "" : fFileName.substring(dot + 1);
  }
  public String getFileName() {
    return fFileName;
  }
}
