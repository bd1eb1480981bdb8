// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senrepor;

import br.com.quabelix.asas.classes.TComponent;

public class TSExecPrgModel extends TComponent {
  public TSReportClass fRepClass;
  public boolean fRepClassCreated;
}
