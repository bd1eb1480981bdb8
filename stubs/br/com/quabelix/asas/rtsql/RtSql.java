// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtsql;

import br.com.quabelix.asas.rtinterfaces.IRtDatabaseDef;

public class RtSql {
  public static IRtDatabaseDef getDefaultDatabaseDef() {
    throw new UnsupportedOperationException("stub");
  }
}
