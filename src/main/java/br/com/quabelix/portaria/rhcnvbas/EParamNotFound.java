/*
 * Exception type with two factories: create takes a finished message, and createFmt takes a format
 * string with arguments. Each runs the matching initializer and then afterConstruction. If a step
 * fails, the object is destroyed and the error is rethrown through Sys.wrap. classOf and classType
 * return the metaclass cast to EParamNotFoundClass.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.BaseException;

public class EParamNotFound extends BaseException
{
  public static EParamNotFound create(String msg)
  {
    EParamNotFound result = new EParamNotFound();
    try
    {
      result.runCreate(msg);
      result.afterConstruction();
      return result;
    }
    catch(Throwable e)
    {
      result.destroy();
      throw Sys.wrap(e);
    }

  }

  public static EParamNotFound createFmt(String msg, Object... args)
  {
    EParamNotFound result = new EParamNotFound();
    try
    {
      result.runCreateFmt(msg, args);
      result.afterConstruction();
      return result;
    }
    catch(Throwable e)
    {
      result.destroy();
      throw Sys.wrap(e);
    }

  }

  public static EParamNotFoundClass classOf()
  {
    return (EParamNotFoundClass) TClass.getInstance(EParamNotFound.class);
  }

  public EParamNotFoundClass classType()
  {
    return classOf();
  }

}
