// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senedit;

import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.forms.TForm;
import br.com.quabelix.asas.senglbpf.TFormatReport;
import br.com.quabelix.asas.sencamgr.TSBand;
import br.com.quabelix.asas.senlex.TSCompiler;
import br.com.quabelix.asas.sengener.TSEntranceList;
import br.com.quabelix.asas.sencamgr.TSFormula;
import br.com.quabelix.asas.sencamgr.TSRule;

public class TSUserEdt extends TForm {
  public String getFileName() {
    throw new UnsupportedOperationException("stub");
  }
  public TSCompiler getSCompileCode() {
    throw new UnsupportedOperationException("stub");
  }
  public TSEntranceList getSEntrance() {
    throw new UnsupportedOperationException("stub");
  }
  public TSRule getSPreambleSelect() {
    throw new UnsupportedOperationException("stub");
  }
  public TControl insertControl(String a0, String a1, TControl a2) {
    throw new UnsupportedOperationException("stub");
  }
  public TSExportHTML getSExportHTML() {
    throw new UnsupportedOperationException("stub");
  }
  public TSRule getSSelection() {
    throw new UnsupportedOperationException("stub");
  }
  public String getSFileDescription() {
    throw new UnsupportedOperationException("stub");
  }
  public TSBand getMainDetail() {
    throw new UnsupportedOperationException("stub");
  }
  public void registerFunction(int a0, String a1, String a2) {
    throw new UnsupportedOperationException("stub");
  }
  public void setControlReader(TSFormula a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TFormatReport getFormatReport() {
    throw new UnsupportedOperationException("stub");
  }
}
