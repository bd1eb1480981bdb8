// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.classes;

public class Classes {
  public static void registerComponents(String a0, TComponentClass[] a1) {
    throw new UnsupportedOperationException("stub");
  }
}
