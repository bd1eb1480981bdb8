// Stand-in for the absent runtime library: an entry-screen edit; keeps its modified flag and its foreign key.
package br.com.quabelix.asas.costdp;

import br.com.quabelix.asas.db.TField;

public class TSEdit {
  private boolean fModified;
  private final TSForeignKey fForeignKey = new TSForeignKey();

  /** The data field the edit is bound to: none, since the stand-in shows no entry screen that binds one (Delphi's nil). */
  public TField getField() {
    return null;
  }
  public void setModified(boolean a0) {
    fModified = a0;
  }
  public TSForeignKey getForeignKey() {
    return fForeignKey;
  }
}
