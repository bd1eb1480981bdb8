// Plain stand-in for the report-generator host: the report class; it holds one generator (TSExecGen) and the
// generator events and the system variables that its subclass hands over (getGeneratorEvents, getSystemVarClass,
// each asked once per report; without events of its own it takes the registered factory's).
package br.com.quabelix.asas.senrepor;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.sengrdev.TSGeneratorEvents;
import br.com.quabelix.asas.sengrdev.sengrdev;
import br.com.quabelix.asas.sensisvr.TSSysVar;

public class TSReportClass extends TComponent {
  private TSExecGen fExecGen;
  private TSGeneratorEvents fEvents;
  private boolean fEventsAsked;
  private TSSysVar fSysVar;
  private boolean fSysVarAsked;
  private TSPrintGen fPrintGen;
  private boolean fExecRepeat;

  public boolean hasSysVar() {
    return getSysVar() != null;
  }
  /** The report's system-variable object (getSystemVarClass, asked once per report). */
  public TSSysVar getSysVar() {
    if (!fSysVarAsked) {
      fSysVar = getSystemVarClass();
      fSysVarAsked = true;
    }
    return fSysVar;
  }
  /** The system variables of the report's models; the program's report class overrides it. */
  public TSSysVar getSystemVarClass() {
    return null;
  }
  public TSPrintGen getPrintGen() {
    if (fPrintGen == null)
      fPrintGen = new TSPrintGen();
    return fPrintGen;
  }
  public TSExecGen getExecGen() {
    if (fExecGen == null)
      fExecGen = new TSExecGen(this);
    return fExecGen;
  }
  /** Whether the entry window stays open for another run; the stand-in keeps what it is told. */
  public void setExecRepeat(boolean a0) {
    fExecRepeat = a0;
  }
  public boolean getExecRepeat() {
    return fExecRepeat;
  }
  /** The generator events of the report's models; the program's report class overrides it. */
  public TSGeneratorEvents getGeneratorEvents() {
    return null;
  }

  final TSGeneratorEvents events() {
    if (!fEventsAsked) {
      fEvents = getGeneratorEvents();
      if (fEvents == null && sengrdev.onCreateGeneratorEvent != null)
        fEvents = sengrdev.onCreateGeneratorEvent.run();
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
