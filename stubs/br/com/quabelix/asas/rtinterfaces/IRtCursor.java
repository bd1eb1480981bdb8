// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtinterfaces;

import br.com.quabelix.asas.db.TField;

public interface IRtCursor {
  boolean getEOF();
  boolean next();
  TField fieldByName(String a0);
  void close();
}
