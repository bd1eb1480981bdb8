/*
 * Exception raised by TParser when the input cannot be tokenized: an invalid character, an unknown
 * symbol or a malformed character literal. It extends EParser, so a handler for EParser also
 * catches it.
 */
package br.com.quabelix.portaria.rhparser;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.ExceptClass;

@SuppressWarnings("all")
public class ECompile extends EParser {
  public static ECompile create(final String msg) {
    ECompile result = new ECompile();
    try {
      result.runCreate(msg);
      result.afterConstruction();
      return result;
    } catch (final Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }
  
  /**
   * The message is a format pattern filled from Parameters, as TParser does with the offending
   * character and its character code.
   */
  public static ECompile createFmt(final String msg, final Object... Parameters) {
    ECompile result = new ECompile();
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
    return (ExceptClass)TClass.getInstance(ECompile.class);
  }
  
  public ExceptClass classType() {
    return ECompile.classOf();
  }
}
