// Stand-in for the absent runtime library: the HR database connection, over JDBC (H2 stands in for the HR database server); settings from diagnostico.properties (db.url, db.user, db.password).
package br.com.quabelix.asas.rtnewconnection;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.db.TRtDBCommandProcessor;
import br.com.quabelix.asas.envcfg.TEnvironmentConfigItem;
import br.com.quabelix.asas.rtinterfaces.IRtDBCommandProcessor;
import br.com.quabelix.asas.rtinterfaces.IRtDBConnection;
import br.com.quabelix.asas.sys.TDateTime;
import br.com.quabelix.asas.sysutils.BaseException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

public class TRtNewConnection extends TComponent {
  private static final LocalDate DELPHI_EPOCH = LocalDate.of(1899, 12, 30);
  private Connection fJdbc;

  private final IRtDBConnection fDBConnection = new IRtDBConnection() {
    /** The database server's clock, as days since 1899-12-30. */
    public TDateTime getDBDateTime() {
      try (Statement st = jdbc().createStatement(); ResultSet rs = st.executeQuery("SELECT CURRENT_TIMESTAMP")) {
        rs.next();
        LocalDateTime now = rs.getTimestamp(1).toLocalDateTime();
        return TDateTime.valueOf(ChronoUnit.DAYS.between(DELPHI_EPOCH, now.toLocalDate())
            + now.toLocalTime().toNanoOfDay() / 86400e9);
      } catch (SQLException e) {
        throw BaseException.create(e.getMessage());
      }
    }
    public IRtDBCommandProcessor newDBCommandProcessor() {
      return new TRtDBCommandProcessor(jdbc());
    }
  };

  public void doConnect() {
    if (fJdbc != null)
      return;
    TEnvironmentConfigItem cfg = TEnvironmentConfigItem.settings();
    try {
      fJdbc = DriverManager.getConnection(cfg.getString("db.url"), cfg.getString("db.user"), cfg.getString("db.password"));
    } catch (SQLException e) {
      throw BaseException.create("Não foi possível conectar ao banco de dados: " + e.getMessage());
    }
  }
  public IRtDBConnection getDBConnection() {
    return fDBConnection;
  }
  public void doDisconnect() {
    try {
      if (fJdbc != null)
        fJdbc.close();
    } catch (SQLException e) {
      throw BaseException.create(e.getMessage());
    } finally {
      fJdbc = null;
    }
  }
  /** Internal: the live JDBC connection that the query and table-definition stand-ins use; throws when not connected. */
  public Connection jdbc() {
    if (fJdbc == null)
      throw BaseException.create("Conexão com o banco de dados não estabelecida.");
    return fJdbc;
  }
  /** Internal: whether doConnect has run and doDisconnect has not. */
  public boolean isConnected() {
    return fJdbc != null;
  }
}
