// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtue;

public class TStoredSecManager {
  public void disableLogLogon() {
    throw new UnsupportedOperationException("stub");
  }
  public void logoff() {
    throw new UnsupportedOperationException("stub");
  }
  public void disableMessagesDuringLogon() {
    throw new UnsupportedOperationException("stub");
  }
  public void logonAsDBA(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void enableMessagesDuringLogon() {
    throw new UnsupportedOperationException("stub");
  }
  public void enableLogLogon() {
    throw new UnsupportedOperationException("stub");
  }
}
