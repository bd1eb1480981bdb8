// Plain stand-in for the report-generator host: base of the generator events a report class hands over; the
// host tells it the model file it works on and asks it for the model converter. The base events do nothing.
package br.com.quabelix.asas.sengrdev;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.db.TDataSet;
import br.com.quabelix.asas.sengener.TSEntranceDef;
import br.com.quabelix.asas.sengener.TSEntranceList;
import br.com.quabelix.asas.sengrd.TDefinit;
import br.com.quabelix.asas.senqrpdf.TSProcessType;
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
  /** The generator's events the host raises; the base ones do nothing and accept everything. */
  public void onInitGenerator(TDefinit a0) {
  }
  public void onExitGenerator(TDefinit a0) {
  }
  public void onInitEditor(TSUserEdt a0) {
  }
  public void onExitEditor(TSUserEdt a0) {
  }
  /** True when the events read the entry list themselves. */
  public boolean onReadEntranceList(TSEntranceList a0, TSUserEdt a1) {
    return false;
  }
  public boolean onValidate(TSEntranceDef a0, TSEntranceList a1, TSUserEdt a2) {
    return true;
  }
  public void onAfterPrepare(TFQrpMaker a0) {
  }
  public void onProcessRecord(TDataSet a0, TSProcessType a1) {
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
