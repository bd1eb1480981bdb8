// Stand-in for the absent runtime library: range ("abrangência") syntax such as 1,3,5-9 or "A","B"-"C" turned into an SQL condition.
package br.com.quabelix.asas.senabr;

import java.util.ArrayList;
import java.util.List;

import br.com.quabelix.asas.sysutils.BaseException;

public class TSEmbrance {
  private boolean strings;
  /** Each item: {value} or {from, to}, already written as SQL literals. */
  private final List<String[]> items = new ArrayList<>();

  public static TSEmbrance create() {
    return new TSEmbrance();
  }
  /** Parses a range: items separated by ',', an item "a-b" is an interval; quotes group text. */
  public void embrance(String a0) {
    items.clear();
    List<String> item = new ArrayList<>();
    StringBuilder cur = new StringBuilder();
    boolean quoted = false;
    String s = a0 == null ? "" : a0;
    if (s.trim().isEmpty())
      return;
    for (int i = 0; i <= s.length(); i++) {
      char c = i < s.length() ? s.charAt(i) : ',';
      if (c == '"' && i < s.length())
        quoted = !quoted;
      else if (i == s.length() || !quoted && (c == ',' || c == '-' && cur.toString().trim().length() > 0)) {
        item.add(cur.toString().trim());
        cur.setLength(0);
        if (c == ',') {
          if (item.size() > 2 || item.contains(""))
            throw BaseException.create("Abrangência inválida: " + a0);
          items.add(item.stream().map(this::literal).toArray(String[]::new));
          item.clear();
        }
      } else
        cur.append(c);
    }
  }
  private String literal(String v) {
    if (strings)
      return "'" + v.replace("'", "''") + "'";
    if (!v.matches("-?\\d+(\\.\\d+)?"))
      throw BaseException.create("Abrangência inválida: " + v);
    return v;
  }
  /** Single values as "field IN (...)" (or "field = v"), intervals as "field BETWEEN a AND b", joined by OR; "" for no range. */
  public String getWhereClause(String a0) {
    List<String> singles = new ArrayList<>();
    StringBuilder sb = new StringBuilder();
    for (String[] it : items)
      if (it.length == 1)
        singles.add(it[0]);
      else
        sb.append(sb.length() > 0 ? " OR " : "").append(a0).append(" BETWEEN ").append(it[0]).append(" AND ").append(it[1]);
    if (singles.size() > 0) {
      String in = singles.size() == 1 ? a0 + " = " + singles.get(0) : a0 + " IN (" + String.join(",", singles) + ")";
      return sb.length() > 0 ? in + " OR " + sb : in;
    }
    return sb.toString();
  }
  public void destroy() {
    items.clear();
  }
  public void setEmbranceType(TSEmbranceType a0) {
    strings = a0 == TSEmbranceType.tetString;
  }
}
