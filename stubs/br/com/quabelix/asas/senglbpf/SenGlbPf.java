// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senglbpf;

import br.com.quabelix.asas.rtinterfaces.IRtFieldDef;
import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sys.VarRef;

public class SenGlbPf {
  public static TList getClassNameList(TSUserEdt a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static String pickNameComponent(TSUserEdt a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public static IRtFieldDef getDataBaseFieldDef(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public static void separateTableField(String a0, VarRef<String> a1, VarRef<String> a2) {
    throw new UnsupportedOperationException("stub");
  }
}
