// Plain stand-in for the sign-in service: logonAsDBA signs the session in as the database administrator once the session's default connection answers; no password is checked.
package br.com.quabelix.asas.rtue;

import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sysutils.BaseException;

import java.sql.SQLException;

public class TStoredSecManager {
  private String fUser = "";
  private boolean fLogLogon = true;

  public void disableLogLogon() {
    fLogLogon = false;
  }
  public void enableLogLogon() {
    fLogLogon = true;
  }
  /** This stand-in shows no messages during logon; nothing to switch. */
  public void disableMessagesDuringLogon() {
  }
  public void enableMessagesDuringLogon() {
  }
  public void logoff() {
    fUser = "";
  }
  public void logonAsDBA(String a0) {
    try {
      TRtNewConnection connection = (TRtNewConnection) SENVARS.getConnection();
      if (connection == null || !connection.isConnected() || !connection.jdbc().isValid(10))
        throw BaseException.create("Logon não efetuado: sem conexão com o banco de dados.");
    } catch (SQLException e) {
      throw BaseException.create("Logon não efetuado: " + e.getMessage());
    }
    fUser = "DBA";
    if (fLogLogon)
      System.err.println("logon: " + fUser);
  }
}
