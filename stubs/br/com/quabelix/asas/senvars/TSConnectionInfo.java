// Stand-in for the absent runtime library: information on the default connection (its physical database definition and access).
package br.com.quabelix.asas.senvars;

import br.com.quabelix.asas.rtinterfaces.IRtDatabaseDef;

public class TSConnectionInfo {
  /** Internal: the connection described. */
  public final br.com.quabelix.asas.rtnewconnection.TRtNewConnection connection;

  public TSConnectionInfo(br.com.quabelix.asas.rtnewconnection.TRtNewConnection aConnection) {
    connection = aConnection;
  }
  public IRtDatabaseDef getPhyDatabase() {
    return br.com.quabelix.asas.rtsql.RtSql.getDefaultDatabaseDef();
  }
  public TSAccess getAccess() {
    return new TSAccess(connection);
  }
  public String seniorSqlToNativeSql(String a0) {
    // The commands the code writes run unchanged on H2.
    return a0;
  }
}
