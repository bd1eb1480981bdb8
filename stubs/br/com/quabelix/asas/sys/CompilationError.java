// Stand-in for the absent runtime library: marks an expression the converter could not translate.
package br.com.quabelix.asas.sys;

public class CompilationError {
  public static boolean compilationErrorBool(String a0) {
    throw new UnsupportedOperationException("not translated: " + a0);
  }
}
