/*
 * Passes the given exception class to ExceptClass; EInvalidFuncVer.classOf casts its metaclass
 * lookup to this type.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sysutils.ExceptClass;

public class EInvalidFuncVerClass extends ExceptClass
{
  /**
   * Metaclass for EInvalidFuncVer.
   */
  public EInvalidFuncVerClass(Class<? extends EInvalidFuncVer> clazz)
  {
    super(clazz);
  }

}
