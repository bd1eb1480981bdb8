// Stand-in for the absent runtime library: the definition of the default connection's database; versions from the settings (db.version); tables, views, field kinds, masks (column comments) and links (foreign keys) from the live database.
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
import java.sql.Types;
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
    // The callers test the result against null: a table the database lacks gives null.
    return findTable(a0);
  }
  /** The table's columns, in order, from the live database's metadata; null when it has no such table (name ignoring case). */
  public IRtTableDef findTable(String a0) {
    return rowSet(a0, null);
  }
  /** The view's columns, from the live database's metadata; null when it has no such view. */
  public IRtViewDef viewByName(String a0) {
    return rowSet(a0, new String[] {"VIEW"});
  }
  /** The table or view a0 (name ignoring case), or with aTypes only a rowset of those types; null when absent. */
  private TableDef rowSet(String a0, String[] aTypes) {
    try {
      Connection jdbc = fConnection.jdbc();
      DatabaseMetaData md = jdbc.getMetaData();
      for (String name : new String[] {a0.toUpperCase(Locale.ROOT), a0.toLowerCase(Locale.ROOT), a0}) {
        if (aTypes != null)
          try (ResultSet rs = md.getTables(null, jdbc.getSchema(), name, aTypes)) {
            if (!rs.next())
              continue;
          }
        TableDef t = new TableDef(this, name);
        try (ResultSet rs = md.getColumns(null, jdbc.getSchema(), name, null)) {
          while (rs.next())
            if (rs.getString("TABLE_NAME").equals(name))
              t.fFields.add(new FieldDef(t, rs.getString("COLUMN_NAME"), kind(rs.getInt("DATA_TYPE"), rs.getInt("COLUMN_SIZE"),
                  rs.getInt("DECIMAL_DIGITS")), rs.getString("REMARKS")));
        }
        if (!t.fFields.isEmpty())
          return t;
      }
      return null;
    } catch (SQLException e) {
      throw BaseException.create(e.getMessage());
    }
  }
  /** The field kind of a column's SQL type: text, logical, whole and real numbers, dates and times. */
  private static TRtTSKind kind(int aType, int aSize, int aScale) {
    switch (aType) {
      case Types.BOOLEAN: case Types.BIT: return TRtTSKind.fkBoolean;
      case Types.TINYINT: return TRtTSKind.fkByte;
      case Types.SMALLINT: return TRtTSKind.fkWord;
      case Types.INTEGER: return TRtTSKind.fkInteger;
      case Types.BIGINT: return TRtTSKind.fkLongint;
      case Types.DECIMAL: case Types.NUMERIC: return aScale == 0 && aSize <= 9 ? TRtTSKind.fkInteger : TRtTSKind.fkDouble;
      case Types.REAL: case Types.FLOAT: case Types.DOUBLE: return TRtTSKind.fkDouble;
      case Types.DATE: case Types.TIMESTAMP: return TRtTSKind.fkDate;
      case Types.TIME: return TRtTSKind.fkTime;
      case Types.CHAR: return aSize == 1 ? TRtTSKind.fkChar : TRtTSKind.fkString;
      default: return TRtTSKind.fkString;
    }
  }

  /** A table or view of the live database and its columns. */
  private static final class TableDef implements IRtTableDef, IRtViewDef, IRtRowSetDef {
    private final TRtDatabaseDef fOwner;
    private final String fName;
    private final List<FieldDef> fFields = new ArrayList<>();

    TableDef(TRtDatabaseDef aOwner, String aName) {
      fOwner = aOwner;
      fName = aName;
    }
    public String getName() {
      return fName;
    }
    public int getFieldCount() {
      return fFields.size();
    }
    public IRtFieldDef getField(int a0) {
      return fFields.get(a0);
    }
    public IRtFieldDef findField(String a0) {
      for (FieldDef f : fFields)
        if (f.fName.equalsIgnoreCase(a0))
          return f;
      return null;
    }
  }

  /** A column: its name, field kind, mask (the column's comment) and link (its foreign key), from the live database. */
  private static final class FieldDef implements IRtFieldDef {
    private final TableDef fTable;
    private final String fName;
    private final TRtTSKind fKind;
    private final String fMask;
    private String fTarget;
    private List<String> fTargetFields;

    FieldDef(TableDef aTable, String aName, TRtTSKind aKind, String aMask) {
      fTable = aTable;
      fName = aName;
      fKind = aKind;
      fMask = aMask == null ? "" : aMask;
    }
    public String getName() {
      return fName;
    }
    public TRtTSKind getMemKind() {
      return fKind;
    }
    /** Reads the foreign key holding this column, once: the referenced table and its key columns in order. */
    private List<String> link() {
      if (fTargetFields == null) {
        fTargetFields = new ArrayList<>();
        try {
          Connection jdbc = fTable.fOwner.fConnection.jdbc();
          String fk = null;
          try (ResultSet rs = jdbc.getMetaData().getImportedKeys(null, jdbc.getSchema(), fTable.fName)) {
            while (rs.next()) {
              if (fk == null && rs.getString("FKCOLUMN_NAME").equalsIgnoreCase(fName)) {
                fk = rs.getString("FK_NAME");
                fTarget = rs.getString("PKTABLE_NAME");
              }
            }
          }
          if (fk != null)
            try (ResultSet rs = jdbc.getMetaData().getImportedKeys(null, jdbc.getSchema(), fTable.fName)) {
              while (rs.next())
                if (fk.equals(rs.getString("FK_NAME")))
                  fTargetFields.add(rs.getString("PKCOLUMN_NAME"));
            }
        } catch (SQLException e) {
          throw BaseException.create(e.getMessage());
        }
      }
      return fTargetFields;
    }
    public boolean getHasLink() {
      return !link().isEmpty();
    }
    public IRtRowSetDef getTargetRowSet() {
      return link().isEmpty() ? null : fTable.fOwner.rowSet(fTarget, null);
    }
    public int getLinkFieldCount() {
      return link().size();
    }
    public IRtFieldDef getTargetFields(int a0) {
      return fTable.fOwner.rowSet(fTarget, null).findField(link().get(a0));
    }
    /** The field's type: 256 (memo) when its picture asks for a memo (see RtPicture), else its kind's position. */
    public TRtTypeDesc getTypeDesc() {
      TRtTypeDesc d = new TRtTypeDesc();
      br.com.quabelix.asas.rtpicture.TRtMaskOptions o = new br.com.quabelix.asas.rtpicture.TRtMaskOptions();
      br.com.quabelix.asas.rtpicture.RtPicture.mskDecode(fMask, new br.com.quabelix.asas.sys.TReference<String>(""), o);
      d.vType = o.memoCols != 0 || o.memoRows != 0 ? 256 : fKind.ordinal();
      return d;
    }
    public String getMask() {
      return fMask;
    }
  }
}
