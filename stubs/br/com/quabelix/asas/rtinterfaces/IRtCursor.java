// Stand-in for the absent runtime library: a forward cursor over a query result; fields read from the current row.
package br.com.quabelix.asas.rtinterfaces;

import br.com.quabelix.asas.db.TField;

public interface IRtCursor {
  boolean getEOF();
  boolean next();
  TField fieldByName(String a0);
  /** Internal: the field at 0-based position a0 of the current row (TRtQuery.getFields). */
  TField fieldByIndex(int a0);
  void close();
}
