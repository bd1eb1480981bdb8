// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtpicture;

public class TRtMaskOptions {
  public int memoCols;
  public int memoRows;
}
