// Stand-in for the absent runtime library: the definition of the default connection's database; versions from the settings (db.version), tables from the live database.
package br.com.quabelix.asas.rtsql;

import br.com.quabelix.asas.envcfg.TEnvironmentConfigItem;
import br.com.quabelix.asas.rtinterfaces.IRtDatabaseDef;
import br.com.quabelix.asas.rtinterfaces.IRtFieldDef;
import br.com.quabelix.asas.rtinterfaces.IRtRowSetDef;
import br.com.quabelix.asas.rtinterfaces.TRtTypeDesc;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.asas.rtinterfaces.IRtTableDef;
import br.com.quabelix.asas.rtinterfaces.IRtViewDef;
import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TRtDatabaseDef implements IRtDatabaseDef {
  /** The connection whose database this describes. */
  final TRtNewConnection fConnection;
  private final int[] fVersion = new int[4];

  TRtDatabaseDef(TRtNewConnection aConnection) {
    fConnection = aConnection;
    // db.version = VerConSys.VerInoSys.VerBasSys.VerBuiSys, e.g. 6.10.1.0
    String[] parts = TEnvironmentConfigItem.settings().getString("db.version").split("\\.");
    for (int i = 0; i < parts.length && i < 4; i++)
      fVersion[i] = parts[i].trim().isEmpty() ? 0 : Integer.parseInt(parts[i].trim());
  }
  public int getVerConSys() {
    return fVersion[0];
  }
  public int getVerInoSys() {
    return fVersion[1];
  }
  public int getVerBasSys() {
    return fVersion[2];
  }
  public int getVerBuiSys() {
    return fVersion[3];
  }
  public IRtTableDef tableByName(String a0) {
    IRtTableDef t = findTable(a0);
    if (t == null)
      throw BaseException.create("Tabela " + a0 + " não encontrada.");
    return t;
  }
  /** The table's columns, in order, from the live database's metadata; null when it has no such table (name ignoring case). */
  public IRtTableDef findTable(String a0) {
    try {
      Connection jdbc = fConnection.jdbc();
      DatabaseMetaData md = jdbc.getMetaData();
      for (String name : new String[] {a0.toUpperCase(Locale.ROOT), a0.toLowerCase(Locale.ROOT), a0}) {
        List<String> columns = new ArrayList<>();
        try (ResultSet rs = md.getColumns(null, jdbc.getSchema(), name, null)) {
          while (rs.next())
            columns.add(rs.getString("COLUMN_NAME"));
        }
        if (!columns.isEmpty())
          return new TableDef(columns);
      }
      return null;
    } catch (SQLException e) {
      throw BaseException.create(e.getMessage());
    }
  }
  public IRtViewDef viewByName(String a0) {
    throw new UnsupportedOperationException("stub");
  }

  private static final class TableDef implements IRtTableDef {
    private final List<String> fColumns;

    TableDef(List<String> aColumns) {
      fColumns = aColumns;
    }
    public int getFieldCount() {
      return fColumns.size();
    }
    public IRtFieldDef getField(int a0) {
      return new FieldDef(fColumns.get(a0));
    }
    public IRtFieldDef findField(String a0) {
      for (String c : fColumns)
        if (c.equalsIgnoreCase(a0))
          return new FieldDef(c);
      return null;
    }
  }

  /** A column of a table: only its name is known here. */
  private static final class FieldDef implements IRtFieldDef {
    private final String fName;

    FieldDef(String aName) {
      fName = aName;
    }
    public String getName() {
      return fName;
    }
    public TRtTSKind getMemKind() {
      throw new UnsupportedOperationException("stub");
    }
    public boolean getHasLink() {
      throw new UnsupportedOperationException("stub");
    }
    public IRtRowSetDef getTargetRowSet() {
      throw new UnsupportedOperationException("stub");
    }
    public int getLinkFieldCount() {
      throw new UnsupportedOperationException("stub");
    }
    public IRtFieldDef getTargetFields(int a0) {
      throw new UnsupportedOperationException("stub");
    }
    public TRtTypeDesc getTypeDesc() {
      throw new UnsupportedOperationException("stub");
    }
    public String getMask() {
      throw new UnsupportedOperationException("stub");
    }
  }
}
