// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senrepor;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.sensisvr.TSSysVar;

public class TSReportClass extends TComponent {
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
    throw new UnsupportedOperationException("stub");
  }
  public void setExecRepeat(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getExecRepeat() {
    throw new UnsupportedOperationException("stub");
  }
}
