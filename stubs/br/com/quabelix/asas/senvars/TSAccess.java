// Stand-in for the absent runtime library: access to the default connection's database, handing out queries over its JDBC connection.
package br.com.quabelix.asas.senvars;

import br.com.quabelix.asas.rtaccess.TRtQuery;
import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;

public class TSAccess {
  private final TRtNewConnection fConnection;

  TSAccess(TRtNewConnection aConnection) {
    fConnection = aConnection;
  }
  public TRtQuery newQuery() {
    return new TRtQuery(fConnection.jdbc());
  }
}
