// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senimmcv;

import br.com.quabelix.asas.sys.TClass;

public class TImportExportConvertClass extends TClass {
  public TImportExportConvertClass() {
  }
  public TImportExportConvertClass(Class<?> a0) {
    
  }
}
