// Stand-in for the absent runtime library: the user manager of the session; starts the sign-in stand-in (rtue.TStoredSecManager).
package br.com.quabelix.asas.senusu;

import br.com.quabelix.asas.rtue.TStoredSecManager;
import br.com.quabelix.asas.senvars.TSConnectionInfo;

public class senusu {
  public static Object vUserManager;

  public static void startUserManager(TSConnectionInfo a0, Object a1) {
    vUserManager = new TStoredSecManager();
  }
}
