// Stand-in for the absent runtime library: a report model's HTML export options (whether it exports as a table).
package br.com.quabelix.asas.senedit;

public class TSExportHTML {
  private boolean fTable = true;

  public void setTable(boolean a0) {
    fTable = a0;
  }
}
