// Stand-in for the absent runtime library: the IRtDBCommandProcessor interface (its implementations give the behaviour).
package br.com.quabelix.asas.rtinterfaces;

import br.com.quabelix.asas.db.TParam;

public interface IRtDBCommandProcessor {
  void setUseFilterProvider(boolean a0);
  void setCommand(String a0);
  IRtCursor open();
  TParam paramByName(String a0);
}
