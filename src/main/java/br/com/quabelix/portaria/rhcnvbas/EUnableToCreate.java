/*
 * Exception type made by create from a finished message or by createFmt from a format string and
 * arguments. Each factory runs the initializer and then afterConstruction, and on failure destroys
 * the object before rethrowing through Sys.wrap. Unlike EInvalidFuncVer and EParamNotFound,
 * classOf and classType return the metaclass as the general ExceptClass.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.asas.sysutils.ExceptClass;

public class EUnableToCreate extends BaseException
{
  public static EUnableToCreate create(String msg)
  {
    EUnableToCreate result = new EUnableToCreate();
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

  public static EUnableToCreate createFmt(String msg, Object... args)
  {
    EUnableToCreate result = new EUnableToCreate();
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

  public static ExceptClass classOf()
  {
    return (ExceptClass) TClass.getInstance(EUnableToCreate.class);
  }

  public ExceptClass classType()
  {
    return classOf();
  }

}
