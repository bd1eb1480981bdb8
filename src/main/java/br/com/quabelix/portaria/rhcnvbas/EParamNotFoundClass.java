package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sysutils.ExceptClass;

public class EParamNotFoundClass extends ExceptClass
{
  /**
   * Metaclass for EParamNotFound; the raw cast hands the narrowed Class to ExceptClass.
   */
  public EParamNotFoundClass(Class<? extends EParamNotFound> clazz)
  {
    super((Class) clazz);
  }

}
