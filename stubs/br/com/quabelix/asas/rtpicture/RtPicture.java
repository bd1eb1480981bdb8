// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtpicture;

import br.com.quabelix.asas.sys.TReference;

public class RtPicture {
  public static void mskDecode(String a0, TReference<String> a1, TRtMaskOptions a2) {
    throw new UnsupportedOperationException("stub");
  }
  public static int mskGetDisplaySize(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
