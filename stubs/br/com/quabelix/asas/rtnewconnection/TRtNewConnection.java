// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtnewconnection;

import br.com.quabelix.asas.rtinterfaces.IRtDBConnection;

public class TRtNewConnection {
  public void doConnect() {
    throw new UnsupportedOperationException("stub");
  }
  public IRtDBConnection getDBConnection() {
    throw new UnsupportedOperationException("stub");
  }
  public void doDisconnect() {
    throw new UnsupportedOperationException("stub");
  }
}
