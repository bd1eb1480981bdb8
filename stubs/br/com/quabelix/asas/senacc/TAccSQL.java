// Stand-in for the absent runtime library: SQL access over the default connection's JDBC link ({name} parameters, outputs bound by column position or name and written on each fetch).
package br.com.quabelix.asas.senacc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sys.VarByte;
import br.com.quabelix.asas.sys.VarInt;
import br.com.quabelix.asas.sys.VarShort;
import br.com.quabelix.asas.sysutils.BaseException;

public class TAccSQL extends TObject {
  private static final java.time.LocalDate EPOCH = java.time.LocalDate.of(1900, 12, 31);
  private String sql = "";
  private final List<Object[]> outs = new ArrayList<>();
  private final List<Object[]> params = new ArrayList<>();
  private PreparedStatement st;
  private ResultSet rs;

  public static TAccSQL create() {
    return new TAccSQL();
  }
  /** Internal: the default connection's JDBC link. */
  static Connection jdbc() {
    Object c = SENVARS.getConnection();
    if (!(c instanceof TRtNewConnection))
      throw BaseException.create("Conexão com o banco de dados não estabelecida.");
    return ((TRtNewConnection) c).jdbc();
  }
  /** Internal: a column value as a number; dates become the system's day numbers (days since 31/12/1900). */
  static long number(ResultSet r, int col) throws SQLException {
    Object v = r.getObject(col);
    if (v instanceof java.sql.Date || v instanceof java.sql.Timestamp || v instanceof java.time.temporal.Temporal) {
      java.time.LocalDate d = r.getDate(col).toLocalDate();
      return java.time.temporal.ChronoUnit.DAYS.between(EPOCH, d);
    }
    return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : (long) Double.parseDouble(v.toString().trim());
  }
  private void close() {
    try {
      if (st != null)
        st.close();
    } catch (SQLException e) {
      throw BaseException.create(e.getMessage());
    } finally {
      st = null;
      rs = null;
    }
  }
  /** Runs the command; {name} placeholders take the values of the added parameters. */
  public void openSQL() {
    close();
    StringBuilder text = new StringBuilder();
    List<Object> values = new ArrayList<>();
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(\\w+)\\}").matcher(sql);
    while (m.find()) {
      Object v = null;
      for (Object[] p : params)
        if (((String) p[0]).equalsIgnoreCase(m.group(1)))
          v = Sys.unsigned(((VarShort) p[1]).get());
      if (v == null)
        throw BaseException.create("Parâmetro não informado: " + m.group(1));
      values.add(v);
      m.appendReplacement(text, "?");
    }
    m.appendTail(text);
    try {
      st = jdbc().prepareStatement(text.toString());
      for (int i = 0; i < values.size(); i++)
        st.setObject(i + 1, values.get(i));
      rs = st.executeQuery();
    } catch (SQLException e) {
      close();
      throw BaseException.create(e.getMessage());
    }
  }
  /** Moves to the next row and writes each bound output; false after the last row. */
  @SuppressWarnings("unchecked")
  public boolean fetch() {
    try {
      if (rs == null || !rs.next()) {
        close();
        return false;
      }
      for (Object[] o : outs) {
        int col = o[0] instanceof Integer ? (Integer) o[0] : rs.findColumn((String) o[0]);
        if (o[1] instanceof char[]) {
          char[] buf = (char[]) o[1];
          String s = rs.getString(col) == null ? "" : rs.getString(col);
          java.util.Arrays.fill(buf, '\0');
          s.getChars(0, Math.min(s.length(), buf.length - 1), buf, 0);
        } else
          ((Consumer<Long>) o[1]).accept(number(rs, col));
      }
      return true;
    } catch (SQLException e) {
      throw BaseException.create(e.getMessage());
    }
  }
  public void clearOut() {
    outs.clear();
  }
  public void setSQL(String a0) {
    sql = a0;
  }
  public void addOutId(int a0, TRtTSKind a1, VarShort a2) {
    outs.add(new Object[] {a0, (Consumer<Long>) v -> a2.set((short) (long) v)});
  }
  public void addOutId(int a0, TRtTSKind a1, VarInt a2) {
    outs.add(new Object[] {a0, (Consumer<Long>) v -> a2.set((int) (long) v)});
  }
  public void addOutIdCharArray(int a0, int a1, char[] a2) {
    outs.add(new Object[] {a0, a2});
  }
  public void addOut(String a0, TRtTSKind a1, VarShort a2) {
    outs.add(new Object[] {a0, (Consumer<Long>) v -> a2.set((short) (long) v)});
  }
  public void addOut(String a0, TRtTSKind a1, VarByte a2) {
    outs.add(new Object[] {a0, (Consumer<Long>) v -> a2.set((byte) (long) v)});
  }
  public void addParam(String a0, TRtTSKind a1, VarShort a2) {
    params.add(new Object[] {a0, a2});
  }
  @Override
  protected void runDestroy() {
    close();
  }
}
