// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sys;

public class TClass {
  public static <T extends TClass> T getInstance(Class<?> a0) {
    throw new UnsupportedOperationException("stub");
  }
}
