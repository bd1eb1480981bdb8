/*
 * Class-reference type for TCoCnvImpExp and its subclasses, returned by classOf.
 */
package br.com.quabelix.portaria.rhcnvimpexp;

import br.com.quabelix.asas.senimmcv.TImportExportConvertClass;

public class TCoCnvImpExpClass extends TImportExportConvertClass
{
  public TCoCnvImpExpClass(Class<? extends TCoCnvImpExp> aClass) { super(aClass);}  
}
