// Stand-in for the absent runtime library: plain stand-in for the import/export host's converter registry (one registered converter class).
package br.com.quabelix.asas.senimmcv;

public class SenImMCv {
  private static TImportExportConvertClass fConverter;

  public static void setImportExportConverter(TImportExportConvertClass aConverter) {
    fConverter = aConverter;
  }

  /** Internal to the host stand-in: the registered converter class, or null. */
  public static TImportExportConvertClass getImportExportConverter() {
    return fConverter;
  }
}
