// Stand-in for the absent runtime library: plain stand-in for the report generator's system-variable table (ordered list of variable definitions, looked up by name ignoring case).
package br.com.quabelix.asas.sensisvr;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.senedfs.TSpecialKind;
import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.sys.VarBoolean;
import br.com.quabelix.asas.sys.VarByte;
import br.com.quabelix.asas.sys.VarRef;

public class TSSysVar extends TComponent {
  public TVariableDefinition findSysVarDef(String a0, TInt a1) {
    return fSystemList.findVarByName(a0, a1);
  }
  public TSSysVarList fSystemList;
  /** The base table holds no variables of its own; the version is only kept. */
  public void runCreateSysVar(TComponent a0, int a1) {
    super.runCreate(a0);
    fSystemList = new TSSysVarList();
  }
  /** Appends a definition at the next position; nameless entries keep their slot. */
  public void addVarSystem(String a0, String a1, TRtTSKind a2, int a3, boolean a4, boolean a5) {
    fSystemList.items.add(new TVariableDefinition(a0, a1, a2, a3));
  }
  /** Attaches a description to the variable of that name (case ignored); an unknown name is ignored. */
  public void addVarDesc(String a0, String a1) {
    TVariableDefinition def = fSystemList.findVarByName(a0, new TInt());
    if (def != null)
      def.description = a1;
  }
  public RuntimeException abstractCall() {
    return new RuntimeException("Abstract Error");
  }
  public boolean findSystemVariable(String a0) {
    return fSystemList.findVarByName(a0, new TInt()) != null;
  }
  public int getSystemVariable(TObject a0, String a1, VarBoolean a2, VarByte a3, TInt a4, VarRef<String> a5) {
    TInt pos = new TInt();
    TVariableDefinition def = fSystemList.findVarByName(a1, pos);
    if (def == null)
      return -1;
    a2.set(!def.isNumeric());
    a3.set((byte) def.getTypeVar().ordinal());
    a4.v = def.getOccurs();
    a5.set(def.getPicture());
    return pos.v;
  }
  /** The generator asks these while a model runs; the base table keeps no values. */
  public double getSysVarValue(TObject a0, short a1, short a2, boolean a3, VarRef<Object> a4) {
    return 0;
  }
  public void setSysVarValue(TObject a0, int a1, int a2, double a3, Object a4) {
  }
  public void clearSystemVars(int a0, int a1) {
  }
  /** Loads the variable descriptions of a model extension; the base has none. */
  public void getFileVariable(String a0) {
  }
  public TSpecialKind getSysSpecialKind(String a0) {
    return TSpecialKind.tkNone;
  }
}
