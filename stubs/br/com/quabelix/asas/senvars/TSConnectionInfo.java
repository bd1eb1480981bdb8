// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senvars;

import br.com.quabelix.asas.rtinterfaces.IRtDatabaseDef;

public class TSConnectionInfo {
  public IRtDatabaseDef getPhyDatabase() {
    throw new UnsupportedOperationException("stub");
  }
  public TSAccess getAccess() {
    throw new UnsupportedOperationException("stub");
  }
  public String seniorSqlToNativeSql(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
