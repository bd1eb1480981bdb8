// Stand-in for the absent runtime library: a Windows screen point.
package br.com.quabelix.asas.windows;

public class TPoint {
  public void assign(TPoint a0) {
    x = a0.x;
    y = a0.y;
  }
  public int x;
  public int y;
}
