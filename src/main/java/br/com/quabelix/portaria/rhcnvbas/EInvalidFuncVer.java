/*
 * Exception type built through two factories: create takes a finished message, and createFmt takes
 * a format string with arguments. Each runs the matching initializer and then afterConstruction.
 * On failure it destroys the object and rethrows through Sys.wrap. classOf and classType return
 * its metaclass cast to EInvalidFuncVerClass.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.BaseException;

public class EInvalidFuncVer extends BaseException
{
  public static EInvalidFuncVer create(String msg)
  {
    EInvalidFuncVer result = new EInvalidFuncVer();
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

  public static EInvalidFuncVer createFmt(String msg, Object... args)
  {
    EInvalidFuncVer result = new EInvalidFuncVer();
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

  public static EInvalidFuncVerClass classOf()
  {
    return (EInvalidFuncVerClass) TClass.getInstance(EInvalidFuncVer.class);
  }

  public EInvalidFuncVerClass classType()
  {
    return classOf();
  }

}
