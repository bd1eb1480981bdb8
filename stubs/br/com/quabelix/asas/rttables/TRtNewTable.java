// Stand-in for the absent runtime library: a table data set; nothing in the program opens one, so it names no table.
package br.com.quabelix.asas.rttables;

import br.com.quabelix.asas.db.TDataSet;

public class TRtNewTable extends TDataSet {
  private String fTableName = "";

  public String getTableName() {
    return fTableName;
  }
}
