// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtinterfaces;

import br.com.quabelix.asas.db.TParam;

public interface IRtDBCommandProcessor {
  void setUseFilterProvider(boolean a0);
  void setCommand(String a0);
  IRtCursor open();
  TParam paramByName(String a0);
}
