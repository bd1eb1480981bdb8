// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtinterfaces;

import br.com.quabelix.asas.sys.TDateTime;

public interface IRtDBConnection {
  TDateTime getDBDateTime();
  IRtDBCommandProcessor newDBCommandProcessor();
}
