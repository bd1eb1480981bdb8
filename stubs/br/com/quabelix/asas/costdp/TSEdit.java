// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.costdp;

import br.com.quabelix.asas.db.TField;

public class TSEdit {
  public TField getField() {
    throw new UnsupportedOperationException("stub");
  }
  public void setModified(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TSForeignKey getForeignKey() {
    throw new UnsupportedOperationException("stub");
  }
}
