// Stand-in for the absent runtime library: plain stand-in for the import/export host's converter metaclass (its virtual constructor).
package br.com.quabelix.asas.senimmcv;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;

public class TImportExportConvertClass extends TClass {
  public TImportExportConvertClass(Class<?> aClass) {
    super(aClass);
  }

  /** Internal to the host stand-in: the virtual constructor Create(fileVersions, systemVersions). */
  public TImportExportConvert create(TSystemVersions aFileVersions, TSystemVersions aSystemVersions) {
    TImportExportConvert result;
    try {
      result = (TImportExportConvert) getClassType().getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw Sys.wrap(e);
    }
    try {
      result.runCreate(aFileVersions, aSystemVersions);
      result.afterConstruction();
      return result;
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }
}
