// Stand-in for the absent runtime library: a field of a JDBC result row, read live from the cursor's current row (NULL reads as 0, "" or the zero date).
package br.com.quabelix.asas.db;

import br.com.quabelix.asas.sys.TDateTime;
import br.com.quabelix.asas.sysutils.SysUtils;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

public class TField {
  private final ResultSet rs;
  private final int column;

  public TField(ResultSet rs, int column) {
    this.rs = rs;
    this.column = column;
  }

  private Object value() {
    try {
      Object v = rs.getObject(column);
      if (v instanceof java.sql.Timestamp || v instanceof java.time.OffsetDateTime) {
        return rs.getObject(column, LocalDateTime.class);
      }
      if (v instanceof java.sql.Date) return ((java.sql.Date) v).toLocalDate();
      if (v instanceof java.sql.Time) return ((java.sql.Time) v).toLocalTime();
      return v;
    } catch (SQLException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  public int getAsInteger() {
    Object v = value();
    if (v == null) return 0;
    if (v instanceof Number) return ((Number) v).intValue();
    if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
    if (v instanceof String) return ((String) v).trim().isEmpty() ? 0 : Integer.parseInt(((String) v).trim());
    return (int) getAsFloat();
  }
  public String getAsString() {
    Object v = value();
    if (v == null) return "";
    if (v instanceof LocalDate) return SysUtils.dateToStr(getAsDateTime());
    if (v instanceof LocalTime) return SysUtils.timeToStr(getAsDateTime());
    if (v instanceof LocalDateTime) {
      TDateTime d = getAsDateTime();
      return ((LocalDateTime) v).toLocalTime().equals(LocalTime.MIDNIGHT) ? SysUtils.dateToStr(d)
          : SysUtils.dateToStr(d) + " " + SysUtils.timeToStr(d);
    }
    if (v instanceof Double || v instanceof Float || v instanceof BigDecimal) return SysUtils.floatToStr(((Number) v).doubleValue());
    return v.toString();
  }
  /** Days since 30/12/1899 with the time of day as fraction; NULL gives 0 (the zero TDateTime). */
  public TDateTime getAsDateTime() {
    Object v = value();
    if (v == null) return TDateTime.valueOf(0);
    if (v instanceof Number) return TDateTime.valueOf(((Number) v).doubleValue());
    LocalDate d = v instanceof LocalDate ? (LocalDate) v : v instanceof LocalDateTime ? ((LocalDateTime) v).toLocalDate() : null;
    LocalTime t = v instanceof LocalTime ? (LocalTime) v : v instanceof LocalDateTime ? ((LocalDateTime) v).toLocalTime() : LocalTime.MIDNIGHT;
    if (d == null && !(v instanceof LocalTime)) throw new IllegalStateException("Field " + column + " is not a date: " + v);
    double days = d == null ? 0 : d.toEpochDay() - LocalDate.of(1899, 12, 30).toEpochDay();
    return TDateTime.valueOf(days + t.toNanoOfDay() / 86400e9);
  }
  public double getAsFloat() {
    Object v = value();
    if (v == null) return 0;
    if (v instanceof Number) return ((Number) v).doubleValue();
    if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
    if (v instanceof String) return ((String) v).trim().isEmpty() ? 0 : Double.parseDouble(((String) v).trim().replace(',', '.'));
    return getAsDateTime().value;
  }
  /** A result field is a data field, never a lookup field, so it has no lookup data set (Delphi's nil). */
  public TDataSet getLookupDataSet() {
    return null;
  }
}
