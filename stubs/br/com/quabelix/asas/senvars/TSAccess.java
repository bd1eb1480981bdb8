// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senvars;

import br.com.quabelix.asas.rtaccess.TRtQuery;

public class TSAccess {
  public TRtQuery newQuery() {
    throw new UnsupportedOperationException("stub");
  }
}
