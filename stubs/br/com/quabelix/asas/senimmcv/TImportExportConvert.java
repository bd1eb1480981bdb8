// Stand-in for the absent runtime library: plain stand-in for the import/export host's converter base (created with the model's and the system's versions).
package br.com.quabelix.asas.senimmcv;

import br.com.quabelix.asas.classes.TStrings;
import br.com.quabelix.asas.senimco.TSConfig;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sys.VarBoolean;

public class TImportExportConvert extends TObject {
  private TSystemVersions fFileVersions;
  private TSystemVersions fSystemVersions;

  public TSystemVersions getFileVersions() {
    return fFileVersions;
  }

  public void runCreate(TSystemVersions aFileVersions, TSystemVersions aSystemVersions) {
    super.runCreate();
    fFileVersions = aFileVersions;
    fSystemVersions = aSystemVersions;
  }

  /** Virtual: the host hands the model's configuration; true when it changed. */
  public boolean convertConfig(TSConfig aConfig, boolean aChanged) {
    return false;
  }

  /** Virtual: the host hands each rule of the model; the converter rewrites it in place. */
  public void convertRule(TStrings aRule, VarBoolean aConverted, TRuleKind aKind, VarBoolean aChanged) {
    aChanged.set(false);
  }
}
