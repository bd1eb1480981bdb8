// Stand-in for the absent runtime library: the IRtDBConnection interface (its implementations give the behaviour).
package br.com.quabelix.asas.rtinterfaces;

import br.com.quabelix.asas.sys.TDateTime;

public interface IRtDBConnection {
  TDateTime getDBDateTime();
  IRtDBCommandProcessor newDBCommandProcessor();
}
