// Stand-in for the absent runtime library: the memo size a picture asks for (see RtPicture).
package br.com.quabelix.asas.rtpicture;

public class TRtMaskOptions {
  public int memoCols;
  public int memoRows;
}
