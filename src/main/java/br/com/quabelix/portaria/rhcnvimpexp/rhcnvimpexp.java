/*
 * Initializing this class registers TCoCnvImpExp as the import/export converter.
 */
package br.com.quabelix.portaria.rhcnvimpexp;

import br.com.quabelix.asas.senimmcv.SenImMCv;

  public class rhcnvimpexp { static { SenImMCv.setImportExportConverter(TCoCnvImpExp.classOf()); }}
