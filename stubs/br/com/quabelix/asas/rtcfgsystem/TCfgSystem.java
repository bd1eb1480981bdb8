// Stand-in for the absent runtime library: a configured system; its folders come from the settings, the "current" (working-copy) folders are set at run time.
package br.com.quabelix.asas.rtcfgsystem;

import br.com.quabelix.asas.envcfg.TEnvironmentConfigItem;
import br.com.quabelix.asas.rtinstctrl.TInstalledSystem;
import br.com.quabelix.asas.sys.TObject;

public class TCfgSystem extends TObject {
  public TEnvironmentConfigItem fConfig;
  private String fCurrentReportModels = "";
  private String fCurrentRules = "";

  public void runCreate(TInstalledSystem a0, TEnvironmentConfigItem a1) {
    fConfig = a1;
  }
  public void setCurrentReportModelsDirectory(String a0) {
    fCurrentReportModels = a0;
  }
  public void setCurrentRulesDirectory(String a0) {
    fCurrentRules = a0;
  }
  public String getImportAndExportDirectory() {
    return fConfig.getString("import_export_directory");
  }
  public String getRulesDirectory() {
    return fConfig.getString("rules_directory");
  }
  public String getReportModelsDirectory() {
    return fConfig.getString("report_models_directory");
  }
  public String getCurrentRulesDirectory() {
    return fCurrentRules.isEmpty() ? getRulesDirectory() : fCurrentRules;
  }
  public String getCurrentReportModelsDirectory() {
    return fCurrentReportModels.isEmpty() ? getReportModelsDirectory() : fCurrentReportModels;
  }
  public String getCurrentImportAndExportDirectory() {
    return getImportAndExportDirectory();
  }
}
