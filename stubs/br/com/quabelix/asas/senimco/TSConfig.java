// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senimco;

public class TSConfig {
  public static TSConfig create() {
    throw new UnsupportedOperationException("stub");
  }
  public void loadFromDisk(String a0, Object a1) {
    throw new UnsupportedOperationException("stub");
  }
  public void saveToDisk(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
