// Stand-in for the absent runtime library: Delphi Exception (unchecked; the message is set by runCreate).
package br.com.quabelix.asas.sysutils;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;

/**
 * Unlike Delphi's Exception, this is an unchecked Java exception rather than a TObject descendant,
 * and destroy does nothing.
 */
public class BaseException extends RuntimeException {
  private String fMessage = "";

  public static BaseException create(String a0) {
    BaseException result = new BaseException();
    result.runCreate(a0);
    result.afterConstruction();
    return result;
  }
  public static BaseException createFmt(String a0, Object... a1) {
    BaseException result = new BaseException();
    result.runCreateFmt(a0, a1);
    result.afterConstruction();
    return result;
  }
  public void runCreate(String a0) {
    fMessage = a0;
  }
  public void runCreateFmt(String a0, Object[] a1) {
    fMessage = SysUtils.format(a0, a1);
  }
  public void afterConstruction() {
  }
  public void destroy() {
  }
  public TClass classType() {
    return TClass.getInstance(getClass());
  }
  @Override
  public String getMessage() {
    return fMessage;
  }
}
