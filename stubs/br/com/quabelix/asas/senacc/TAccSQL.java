// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senacc;

import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.sys.VarByte;
import br.com.quabelix.asas.sys.VarInt;
import br.com.quabelix.asas.sys.VarShort;

public class TAccSQL {
  public static TAccSQL create() {
    throw new UnsupportedOperationException("stub");
  }
  public void openSQL() {
    throw new UnsupportedOperationException("stub");
  }
  public boolean fetch() {
    throw new UnsupportedOperationException("stub");
  }
  public void clearOut() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSQL(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void addOutId(int a0, TRtTSKind a1, VarShort a2) {
    throw new UnsupportedOperationException("stub");
  }
  public void addOutId(int a0, TRtTSKind a1, VarInt a2) {
    throw new UnsupportedOperationException("stub");
  }
  public void addOutIdCharArray(int a0, int a1, char[] a2) {
    throw new UnsupportedOperationException("stub");
  }
  public void addOut(String a0, TRtTSKind a1, VarShort a2) {
    throw new UnsupportedOperationException("stub");
  }
  public void addOut(String a0, TRtTSKind a1, VarByte a2) {
    throw new UnsupportedOperationException("stub");
  }
  public void addParam(String a0, TRtTSKind a1, VarShort a2) {
    throw new UnsupportedOperationException("stub");
  }
}
