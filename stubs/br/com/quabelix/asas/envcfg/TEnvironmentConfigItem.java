// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.envcfg;

public class TEnvironmentConfigItem {
  public String getString(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
