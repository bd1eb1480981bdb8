// Stand-in for the absent runtime library: a named command parameter holding the value bound when the command opens.
package br.com.quabelix.asas.db;

import br.com.quabelix.asas.sys.TDateTime;

public class TParam {
  Object value;

  public void setAsInteger(int a0) {
    value = a0;
  }
  public void setAsDateTime(TDateTime a0) {
    value = a0;
  }
  public void setAsString(String a0) {
    value = a0;
  }
}
