/*
 * Base exception of the parser package, derived from BaseException, with ECompile as its subclass.
 * The create factories build the instance in steps and destroy it before rethrowing if any step
 * fails.
 */
package br.com.quabelix.portaria.rhparser;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.asas.sysutils.ExceptClass;

@SuppressWarnings("all")
public class EParser extends BaseException {
  /**
   * Any Throwable from runCreate or afterConstruction is rethrown through Sys.wrap after destroy,
   * so a failed construction never hands back a partly built object.
   */
  public static EParser create(final String msg) {
    EParser result = new EParser();
    try {
      result.runCreate(msg);
      result.afterConstruction();
      return result;
    } catch (final Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }
  
  public static EParser createFmt(final String msg, final Object... Parameters) {
    EParser result = new EParser();
    try {
      result.runCreateFmt(msg, Parameters);
      result.afterConstruction();
      return result;
    } catch (final Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }
  
  public static ExceptClass classOf() {
    return (ExceptClass)TClass.getInstance(EParser.class);
  }
  
  public ExceptClass classType() {
    return EParser.classOf();
  }
}
