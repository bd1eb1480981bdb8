// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sysutils;

import br.com.quabelix.asas.sys.TClass;

public class BaseException extends RuntimeException {
  public static BaseException create(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void runCreate(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void runCreateFmt(String a0, Object[] a1) {
    throw new UnsupportedOperationException("stub");
  }
  public void afterConstruction() {
    throw new UnsupportedOperationException("stub");
  }
  public void destroy() {
    throw new UnsupportedOperationException("stub");
  }
  public TClass classType() {
    throw new UnsupportedOperationException("stub");
  }
  public static BaseException createFmt(String a0, Object... a1) {
    throw new UnsupportedOperationException("stub");
  }
}
