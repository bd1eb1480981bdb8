// Stand-in for the absent runtime library: a report-model formula control: its value comes from its print rule.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.graphics.TCanvas;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sys.Sys;

public class TSFormula extends TSDescricao {
  private final TCanvas fCanvas = new TCanvas();

  /** A new formula owned by the model, one of its parts. */
  public static TSFormula create(TSUserEdt a0) {
    TSFormula result = new TSFormula();
    try {
      result.runCreate(a0);
      result.afterConstruction();
      a0.parts.add(result);
      return result;
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }
  public String className() {
    return "TSFormula";
  }
  public TCanvas getCanvas() {
    return fCanvas;
  }
}
