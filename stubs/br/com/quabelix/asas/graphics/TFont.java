// Stand-in for the absent runtime library: the font of a report-model control (only its colour is kept).
package br.com.quabelix.asas.graphics;

public class TFont {
  private int fColor;

  public void setColor(int a0) {
    fColor = a0;
  }
}
