// Stand-in for the absent runtime library: the rule-binary environment version string that binaries are checked against.
package br.com.quabelix.asas.senblx;

public class Senblx {
  private static String fDefaultEnvVersion = "";

  public static String getDefaultEnvVersion() {
    return fDefaultEnvVersion;
  }
  public static void setDefaultEnvVersion(String a0) {
    fDefaultEnvVersion = a0;
  }
}
