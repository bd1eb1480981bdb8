// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtaccess;

import br.com.quabelix.asas.db.TField;
import br.com.quabelix.asas.db.TParam;

public class TRtQuery {
  public void setCommand(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TParam paramByName(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void open() {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getEOF() {
    throw new UnsupportedOperationException("stub");
  }
  public TParam findParam(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getIsEmpty() {
    throw new UnsupportedOperationException("stub");
  }
  public TField findField(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void prepare() {
    throw new UnsupportedOperationException("stub");
  }
  public TField getFields(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TField fieldByName(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
