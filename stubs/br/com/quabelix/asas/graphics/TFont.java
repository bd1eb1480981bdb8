// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.graphics;

public class TFont {
  public void setColor(int a0) {
    throw new UnsupportedOperationException("stub");
  }
}
