// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senusu;

import br.com.quabelix.asas.senvars.TSConnectionInfo;

public class senusu {
  public static Object vUserManager;
  public static void startUserManager(TSConnectionInfo a0, Object a1) {
    throw new UnsupportedOperationException("stub");
  }
}
