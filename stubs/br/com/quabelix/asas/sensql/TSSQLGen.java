// Stand-in for the absent runtime library: SQL text builder (select list, range conditions, order) over TABLE.Field names.
package br.com.quabelix.asas.sensql;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import br.com.quabelix.asas.senabr.TSEmbrance;
import br.com.quabelix.asas.senabr.TSEmbranceType;
import br.com.quabelix.asas.sys.TObject;

public class TSSQLGen extends TObject {
  private final List<String> fSelect = new ArrayList<>();
  private final List<String> fWhere = new ArrayList<>();
  private final List<String> fOrder = new ArrayList<>();
  private final Set<String> fTables = new LinkedHashSet<>();

  public static TSSQLGen create() {
    return new TSSQLGen();
  }
  public void clearSQL() {
    fSelect.clear();
    fWhere.clear();
    fOrder.clear();
    fTables.clear();
  }
  // The stand-in always writes the names as given, builds no special select and joins no tables
  // through the dictionary: its one caller turns all three off.
  public void setSLongNames(boolean a0) {
  }
  public void setSGenerateSpecialSelect(boolean a0) {
  }
  public void setSAutomaticLink(boolean a0) {
  }
  public void select(String a0) {
    fSelect.add(table(a0));
  }
  /** Restricts a0 to the range a1 ("1,3,5-9"); a blank range adds no condition. */
  public void where(String a0, String a1) {
    String range = makeSQLRange(table(a0), a1, false);
    if (!range.isEmpty())
      fWhere.add(range);
  }
  /** Ascending (otAsc is the only order type). */
  public void orderBy(String a0, TSOrderType a1) {
    fOrder.add(table(a0));
  }
  /** SELECT list FROM the tables the names use WHERE the conditions joined by AND ORDER BY the order fields. */
  public String sQLResult() {
    return "SELECT " + String.join(", ", fSelect) + " FROM " + String.join(", ", fTables)
        + (fWhere.isEmpty() ? "" : " WHERE " + String.join(" AND ", fWhere))
        + (fOrder.isEmpty() ? "" : " ORDER BY " + String.join(", ", fOrder));
  }
  /** The condition that keeps a0 within the range a1, in parentheses; a1 holds text values when a2. "" for a blank range. */
  public static String makeSQLRange(String a0, String a1, boolean a2) {
    TSEmbrance emb = TSEmbrance.create();
    if (a2)
      emb.setEmbranceType(TSEmbranceType.tetString);
    emb.embrance(a1);
    String where = emb.getWhereClause(a0);
    return where.isEmpty() ? "" : "(" + where + ")";
  }
  private String table(String aField) {
    if (aField.contains("."))
      fTables.add(aField.substring(0, aField.indexOf('.')).trim().toUpperCase());
    return aField.trim();
  }
}
