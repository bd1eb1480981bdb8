package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sysutils.ExceptClass;

public class EInvalidFuncVerClass extends ExceptClass
{
  /**
   * Metaclass for EInvalidFuncVer; the raw cast hands the narrowed Class to ExceptClass.
   */
  public EInvalidFuncVerClass(Class<? extends EInvalidFuncVer> clazz)
  {
    super((Class) clazz);
  }

}
