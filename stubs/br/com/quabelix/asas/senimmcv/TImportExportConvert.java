// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senimmcv;

import br.com.quabelix.asas.sys.TObject;

public class TImportExportConvert extends TObject {
  public TSystemVersions getFileVersions() {
    throw new UnsupportedOperationException("stub");
  }
  public void runCreate(TSystemVersions a0, TSystemVersions a1) {
    throw new UnsupportedOperationException("stub");
  }
}
