// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senblx;

public class Senblx {
  public static String getDefaultEnvVersion() {
    throw new UnsupportedOperationException("stub");
  }
  public static void setDefaultEnvVersion(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
