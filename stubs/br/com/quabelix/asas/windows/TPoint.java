// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.windows;

public class TPoint {
  public void assign(TPoint a0) {
    throw new UnsupportedOperationException("stub");
  }
  public int x;
  public int y;
}
