// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.db;

import br.com.quabelix.asas.sys.TDateTime;

public class TParam {
  public void setAsInteger(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setAsDateTime(TDateTime a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setAsString(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
