// Stand-in for the absent runtime library: the IRtFieldDef interface (its implementations give the behaviour).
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
