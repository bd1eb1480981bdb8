// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senedit;

public class TSExportHTML {
  public void setTable(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
}
