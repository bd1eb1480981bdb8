// Stand-in for the absent runtime library: record access of the access layer (a query whose first row fills the record's fields by column name) and the database session.
package br.com.quabelix.asas.senacc;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import br.com.quabelix.asas.sys.Record;
import br.com.quabelix.asas.sysutils.BaseException;

public class SenAcc {
  public static TSDatabase database = new TSDatabase();

  /** Runs a0's query and fills the record's public fields from its first row; 0 when a row was read, 100 when none. */
  public static int accessSQL(Object a0, String a1, TResultMode a2, Record a3) {
    try (PreparedStatement st = TAccSQL.jdbc().prepareStatement(a1); ResultSet rs = st.executeQuery()) {
      if (!rs.next())
        return 100;
      for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++)
        for (Field f : a3.getClass().getFields())
          if (f.getName().equalsIgnoreCase(rs.getMetaData().getColumnLabel(c)))
            f.set(a3, f.getType() == String.class ? (Object) rs.getString(c) : (Object) (int) TAccSQL.number(rs, c));
      return 0;
    } catch (SQLException | IllegalAccessException e) {
      throw BaseException.create(e.getMessage());
    }
  }
  /** The rows beyond the first are never kept, so there is nothing to cancel. */
  public static void accessCancel(Object a0) {
  }
}
