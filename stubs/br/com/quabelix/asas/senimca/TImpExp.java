// Stand-in for the absent runtime library: plain stand-in for the import/export host; openModel loads a model of the import/export folder, lets the registered converter update it and writes it back when it changed.
package br.com.quabelix.asas.senimca;

import br.com.quabelix.asas.envcfg.TEnvironmentConfigItem;
import br.com.quabelix.asas.senimco.TSConfig;

public class TImpExp {
  /** Opens the model aName (a bare file name) of the configured import/export folder. */
  public void openModel(String aName) {
    String xDir = TEnvironmentConfigItem.settings().getString("import_export_directory");
    String xFile = xDir.isEmpty() || xDir.endsWith("\\") || xDir.endsWith("/") ? xDir + aName : xDir + "\\" + aName;
    TSConfig xConfig = TSConfig.create();
    try {
      xConfig.loadFromDisk(xFile, null);
      if (xConfig.getModified())
        xConfig.saveToDisk(xFile);
    } finally {
      xConfig.destroy();
    }
  }
}
