/*
 * Passes the given exception class to ExceptClass; EParamNotFound.classOf casts its metaclass
 * lookup to this type.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sysutils.ExceptClass;

public class EParamNotFoundClass extends ExceptClass
{
  /**
   * Metaclass for EParamNotFound.
   */
  public EParamNotFoundClass(Class<? extends EParamNotFound> clazz)
  {
    super(clazz);
  }

}
