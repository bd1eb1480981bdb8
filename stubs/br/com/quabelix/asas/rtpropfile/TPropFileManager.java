// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtpropfile;

import br.com.quabelix.asas.rtcfgcenter.TCfgCenter;

public class TPropFileManager {
  public static String getFileNameFromEnvironment(TCfgCenter a0) {
    throw new UnsupportedOperationException("stub");
  }
}
