// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sensisvr;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.sys.VarBoolean;
import br.com.quabelix.asas.sys.VarByte;
import br.com.quabelix.asas.sys.VarRef;
import br.com.quabelix.asas.sys.VarShort;

public class TSSysVar extends TComponent {
  public TVariableDefinition findSysVarDef(String a0, TInt a1) {
    throw new UnsupportedOperationException("stub");
  }
  public TSSysVarList fSystemList;
  public void runCreateSysVar(TComponent a0, int a1) {
    throw new UnsupportedOperationException("stub");
  }
  public void addVarSystem(String a0, String a1, TRtTSKind a2, int a3, boolean a4, boolean a5) {
    throw new UnsupportedOperationException("stub");
  }
  public void addVarDesc(String a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public RuntimeException abstractCall() {
    throw new UnsupportedOperationException("stub");
  }
  public boolean findSystemVariable(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public int getSystemVariable(TObject a0, String a1, VarBoolean a2, VarByte a3, VarShort a4, VarRef<String> a5) {
    throw new UnsupportedOperationException("stub");
  }
  public void setSysVarValue(TObject a0, int a1, int a2, double a3, Object a4) {
    throw new UnsupportedOperationException("stub");
  }
}
