// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senrelac;

public class TSManualConnect {
  public String getOrigField() {
    throw new UnsupportedOperationException("stub");
  }
  public void setOrigField(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public String getDestField() {
    throw new UnsupportedOperationException("stub");
  }
  public void setDestField(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TSManualConnectOptions getKind() {
    throw new UnsupportedOperationException("stub");
  }
  public String getVarName() {
    throw new UnsupportedOperationException("stub");
  }
  public void setVarName(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static TSManualConnect create() {
    throw new UnsupportedOperationException("stub");
  }
  public void setKind(TSManualConnectOptions a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setVarKind(TSVarSysKind a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setVarSignal(TSVarSignal a0) {
    throw new UnsupportedOperationException("stub");
  }
}
