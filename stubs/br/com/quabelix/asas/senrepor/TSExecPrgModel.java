// Stand-in for the absent runtime library: the report generator's programmer-model runner (a component the project's own runner extends).
package br.com.quabelix.asas.senrepor;

import br.com.quabelix.asas.classes.TComponent;

public class TSExecPrgModel extends TComponent {
  public TSReportClass fRepClass;
  public boolean fRepClassCreated;
}
