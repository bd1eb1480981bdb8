// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senrepor;

import br.com.quabelix.asas.senglbpf.TSExecuteFormat;
import br.com.quabelix.asas.senprint.TSOnExecuteModel;

public class TSExecGen {
  public void openEntrance(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void closeEntrance() {
    throw new UnsupportedOperationException("stub");
  }
  public void setFormStatus(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void startReport() {
    throw new UnsupportedOperationException("stub");
  }
  public void setFileName(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setExecuteFormat(TSExecuteFormat a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setOnExecuteModel(TSOnExecuteModel a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void executeProgramerModel(String a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public void executeModel(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setModelName(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
