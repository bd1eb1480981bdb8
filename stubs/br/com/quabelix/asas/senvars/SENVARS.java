// Stand-in for the absent runtime library: the session's globals: the default connection, its engine, and the default model folder.
package br.com.quabelix.asas.senvars;

import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;

public class SENVARS {
  public static String defaultModelDirectory = "";
  private static TRtNewConnection fConnection;
  private static TSConnectionInfo fInfo;
  private static final TSEngine fEngine = new TSEngine();

  public static void setDefaultNewConnection(TRtNewConnection a0) {
    fConnection = a0;
    fInfo = a0 == null ? null : new TSConnectionInfo(a0);
  }
  public static TSConnectionInfo getDefaultConnection() {
    return fInfo;
  }
  /** The default connection itself (a TRtNewConnection). */
  public static Object getConnection() {
    return fConnection;
  }
  public static TSEngine engine() {
    return fEngine;
  }
}
