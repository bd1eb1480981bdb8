// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtcfgcenter;

import br.com.quabelix.asas.rtcfgsystem.TCfgSystem;
import br.com.quabelix.asas.rtcfgsystem.TCfgSystemClass;

public class TCfgCenter {
  public TCfgSystem getCurrentSystem() {
    throw new UnsupportedOperationException("stub");
  }
  public static void registerSystemClass(String a0, TCfgSystemClass a1) {
    throw new UnsupportedOperationException("stub");
  }
}
