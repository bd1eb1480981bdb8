// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.db;

import br.com.quabelix.asas.sys.TDateTime;

public class TField {
  public int getAsInteger() {
    throw new UnsupportedOperationException("stub");
  }
  public String getAsString() {
    throw new UnsupportedOperationException("stub");
  }
  public TDateTime getAsDateTime() {
    throw new UnsupportedOperationException("stub");
  }
  public double getAsFloat() {
    throw new UnsupportedOperationException("stub");
  }
  public TDataSet getLookupDataSet() {
    throw new UnsupportedOperationException("stub");
  }
}
