// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.classes;

public class TFileStream extends TStream {
  public static TFileStream create(String a0, int a1) {
    throw new UnsupportedOperationException("stub");
  }
}
