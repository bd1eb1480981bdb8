// Stand-in for the absent runtime library: proprietary-file lookup; the file name is the settings' proprietary_file key.
package br.com.quabelix.asas.rtpropfile;

import br.com.quabelix.asas.rtcfgcenter.TCfgCenter;
import br.com.quabelix.asas.sysutils.BaseException;

public class TPropFileManager {
  public static String getFileNameFromEnvironment(TCfgCenter a0) {
    String name = a0 == null ? "" : a0.getEnvironment().getString("proprietary_file");
    if (name.isEmpty())
      throw BaseException.create("Arquivo proprietário não definido no ambiente.");
    return name;
  }
}
