// Stand-in for the absent runtime library: one join condition of a manual table: origin field against a
// destination field (tmfTableField) or against a system variable with a comparison sign (tmfSystemVar).
package br.com.quabelix.asas.senrelac;

public class TSManualConnect {
  private String fOrigField = "";
  private String fDestField = "";
  private TSManualConnectOptions fKind = TSManualConnectOptions.tmfTableField;
  private String fVarName = "";
  private TSVarSysKind fVarKind;
  private TSVarSignal fVarSignal;

  public String getOrigField() {
    return fOrigField;
  }
  public void setOrigField(String a0) {
    fOrigField = a0;
  }
  public String getDestField() {
    return fDestField;
  }
  public void setDestField(String a0) {
    fDestField = a0;
  }
  public TSManualConnectOptions getKind() {
    return fKind;
  }
  public String getVarName() {
    return fVarName;
  }
  public void setVarName(String a0) {
    fVarName = a0;
  }
  public static TSManualConnect create() {
    return new TSManualConnect();
  }
  public void setKind(TSManualConnectOptions a0) {
    fKind = a0;
  }
  public void setVarKind(TSVarSysKind a0) {
    fVarKind = a0;
  }
  public void setVarSignal(TSVarSignal a0) {
    fVarSignal = a0;
  }
}
