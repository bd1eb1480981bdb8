// Stand-in for the absent runtime library: Delphi PChar, a cursor over a shared char buffer that reads '\0' at and past its end.
package br.com.quabelix.asas.sys;

public class PChar {
  final char[] buf;
  int idx;

  PChar(char[] buf, int idx) {
    this.buf = buf;
    this.idx = idx;
  }
  public char get() {
    return idx >= 0 && idx < buf.length ? buf[idx] : '\0';
  }
  public void inc() {
    idx++;
  }
  public void inc(int a0) {
    idx += a0;
  }
  /** Internal: writes at the cursor (SysUtils.strLCopy). */
  public void set(char c) {
    buf[idx] = c;
  }
  public int offsetFrom(PChar a0) {
    return idx - a0.idx;
  }
  /** The text from the cursor up to the first '\0' or the end. */
  @Override
  public String toString() {
    int end = Math.max(idx, 0);
    while (end < buf.length && buf[end] != '\0') end++;
    return idx >= buf.length ? "" : new String(buf, Math.max(idx, 0), end - Math.max(idx, 0));
  }
}
