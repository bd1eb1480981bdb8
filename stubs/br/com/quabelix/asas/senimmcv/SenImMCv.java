// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senimmcv;

public class SenImMCv {
  public static void setImportExportConverter(TImportExportConvertClass a0) {
    throw new UnsupportedOperationException("stub");
  }
}
