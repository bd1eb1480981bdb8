// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtinterfaces;

import br.com.quabelix.asas.rtrec.TRtTSKind;

public interface IRtFieldDef {
  TRtTSKind getMemKind();
  boolean getHasLink();
  IRtRowSetDef getTargetRowSet();
  int getLinkFieldCount();
  IRtFieldDef getTargetFields(int a0);
  String getName();
  TRtTypeDesc getTypeDesc();
  String getMask();
}
