// Stand-in for the absent runtime library: the drawing surface of a report-model control (holds its font).
package br.com.quabelix.asas.graphics;

public class TCanvas {
  private TFont fFont;

  public void setFont(TFont a0) {
    fFont = a0;
  }
}
