// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senbin;

public class TSBinary {
  public static TSBinary create() {
    throw new UnsupportedOperationException("stub");
  }
  public void setShowRuleCode(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void clearVariables() {
    throw new UnsupportedOperationException("stub");
  }
  public void loadBinaryFromFile(String a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public double execute(short a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
}
