// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtcfgsystem;

import br.com.quabelix.asas.envcfg.TEnvironmentConfigItem;
import br.com.quabelix.asas.rtinstctrl.TInstalledSystem;
import br.com.quabelix.asas.sys.TObject;

public class TCfgSystem extends TObject {
  public TEnvironmentConfigItem fConfig;
  public void setCurrentReportModelsDirectory(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setCurrentRulesDirectory(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public String getImportAndExportDirectory() {
    throw new UnsupportedOperationException("stub");
  }
  public String getCurrentRulesDirectory() {
    throw new UnsupportedOperationException("stub");
  }
  public String getRulesDirectory() {
    throw new UnsupportedOperationException("stub");
  }
  public void runCreate(TInstalledSystem a0, TEnvironmentConfigItem a1) {
    throw new UnsupportedOperationException("stub");
  }
  public String getReportModelsDirectory() {
    throw new UnsupportedOperationException("stub");
  }
  public String getCurrentReportModelsDirectory() {
    throw new UnsupportedOperationException("stub");
  }
  public String getCurrentImportAndExportDirectory() {
    throw new UnsupportedOperationException("stub");
  }
}
