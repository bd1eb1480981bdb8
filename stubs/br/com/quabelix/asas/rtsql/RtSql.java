// Stand-in for the absent runtime library: SQL helpers; the default database definition is that of the session's default connection.
package br.com.quabelix.asas.rtsql;

import br.com.quabelix.asas.rtinterfaces.IRtDatabaseDef;
import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sysutils.BaseException;

public class RtSql {
  private static TRtDatabaseDef fDefault;

  public static IRtDatabaseDef getDefaultDatabaseDef() {
    TRtNewConnection con = (TRtNewConnection) SENVARS.getConnection();
    if (con == null)
      throw BaseException.create("Nenhuma conexão padrão definida.");
    if (fDefault == null || fDefault.fConnection != con)
      fDefault = new TRtDatabaseDef(con);
    return fDefault;
  }
}
