/*
 * Adds a factory and a class reference to TRhCnvRel551 without changing its conversion behavior.
 */
package br.com.quabelix.portaria.rhcnvrel;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;

public class TRhCnvRel extends TRhCnvRel551
{
  public static TRhCnvRel create()
  {
    TRhCnvRel result = new TRhCnvRel();
    try
    {
      // Initialization goes through TRhCnvRel551's named setup; a failure destroys the half-built
      // object and rethrows.
      result.tRhCnvRel551runCreate();
      result.afterConstruction();
      return result;
    }
    catch (Throwable e)
    {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  public static TClass classOf()
  {
    return TClass.getInstance(TRhCnvRel.class);
  }

  @Override
  public TClass classType()
  {
    return classOf();
  }
}
