// Plain stand-in for the report-generator host: the report class; it holds one generator (TSExecGen) and the
// generator events that its subclass hands over (getGeneratorEvents, asked once per report).
package br.com.quabelix.asas.senrepor;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.sengrdev.TSGeneratorEvents;
import br.com.quabelix.asas.sensisvr.TSSysVar;

public class TSReportClass extends TComponent {
  private TSExecGen fExecGen;
  private TSGeneratorEvents fEvents;
  private boolean fEventsAsked;

  public boolean hasSysVar() {
    throw new UnsupportedOperationException("stub");
  }
  public TSSysVar getSysVar() {
    throw new UnsupportedOperationException("stub");
  }
  public TSPrintGen getPrintGen() {
    throw new UnsupportedOperationException("stub");
  }
  public TSExecGen getExecGen() {
    if (fExecGen == null)
      fExecGen = new TSExecGen(this);
    return fExecGen;
  }
  public void setExecRepeat(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getExecRepeat() {
    throw new UnsupportedOperationException("stub");
  }
  /** The generator events of the report's models; the program's report class overrides it. */
  public TSGeneratorEvents getGeneratorEvents() {
    return null;
  }

  final TSGeneratorEvents events() {
    if (!fEventsAsked) {
      fEvents = getGeneratorEvents();
      fEventsAsked = true;
    }
    return fEvents;
  }

  @Override
  protected void runDestroy() {
    if (fExecGen != null)
      fExecGen.closeEntrance();
    super.runDestroy();
  }
}
