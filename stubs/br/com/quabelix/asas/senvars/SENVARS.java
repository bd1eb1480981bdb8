// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senvars;

import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;

public class SENVARS {
  public static String defaultModelDirectory;
  public static void setDefaultNewConnection(TRtNewConnection a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static TSConnectionInfo getDefaultConnection() {
    throw new UnsupportedOperationException("stub");
  }
  public static Object getConnection() {
    throw new UnsupportedOperationException("stub");
  }
  public static TSEngine engine() {
    throw new UnsupportedOperationException("stub");
  }
}
