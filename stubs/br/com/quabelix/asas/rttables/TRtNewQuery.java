// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rttables;

import br.com.quabelix.asas.db.TField;
import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;
import br.com.quabelix.asas.classes.TStrings;

public class TRtNewQuery {
  public static TRtNewQuery create(Object a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setConnection(TRtNewConnection a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TStrings getSQL() {
    throw new UnsupportedOperationException("stub");
  }
  public void open() {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getEof() {
    throw new UnsupportedOperationException("stub");
  }
  public TField tRtDataSetFieldByName(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void next() {
    throw new UnsupportedOperationException("stub");
  }
  public void close() {
    throw new UnsupportedOperationException("stub");
  }
}
