// Stand-in for the absent runtime library: Delphi TStream over a random-access byte buffer (little-endian integers).
package br.com.quabelix.asas.classes;

import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sys.TObject;

public class TStream extends TObject {
  protected byte[] fData = new byte[0];
  protected int fSize;
  protected int fPosition;

  public void write(int a0, int a1) {
    if (fPosition + a1 > fData.length)
      fData = java.util.Arrays.copyOf(fData, Math.max(fPosition + a1, fData.length * 2));
    for (int i = 0; i < a1; i++)
      fData[fPosition++] = (byte) (a0 >>> (8 * i));
    fSize = Math.max(fSize, fPosition);
  }
  /**
   * Unlike Delphi's Read, this returns no byte count; bytes past the end read as zero.
   */
  public void read(TInt a0, int a1) {
    int value = 0;
    for (int i = 0; i < a1 && fPosition < fSize; i++)
      value |= (fData[fPosition++] & 0xFF) << (8 * i);
    a0.v = value;
  }
}
