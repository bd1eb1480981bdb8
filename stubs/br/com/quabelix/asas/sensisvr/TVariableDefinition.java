// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sensisvr;

import br.com.quabelix.asas.senglbpf.TSKindEntrance;

public class TVariableDefinition {
  public boolean isNumeric() {
    throw new UnsupportedOperationException("stub");
  }
  public TSKindEntrance getTypeVar() {
    throw new UnsupportedOperationException("stub");
  }
  public int getOccurs() {
    throw new UnsupportedOperationException("stub");
  }
  public String getPicture() {
    throw new UnsupportedOperationException("stub");
  }
}
