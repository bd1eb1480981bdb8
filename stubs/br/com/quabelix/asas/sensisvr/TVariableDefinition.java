// Stand-in for the absent runtime library: one system-variable definition (name, picture, kind, occurrences, description).
package br.com.quabelix.asas.sensisvr;

import br.com.quabelix.asas.rtrec.TRtTSKind;

public class TVariableDefinition {
  final String name;
  final String picture;
  final TRtTSKind kind;
  final int occurs;
  String description = "";

  TVariableDefinition(String name, String picture, TRtTSKind kind, int occurs) {
    this.name = name == null ? "" : name;
    this.picture = picture == null ? "" : picture;
    this.kind = kind;
    this.occurs = occurs;
  }
  /** Every kind but the text ones (string, char, masked) is numeric. */
  public boolean isNumeric() {
    return kind != TRtTSKind.fkString && kind != TRtTSKind.fkChar && kind != TRtTSKind.fkMasked;
  }
  public TRtTSKind getTypeVar() {
    return kind;
  }
  public int getOccurs() {
    return occurs;
  }
  public String getPicture() {
    return picture;
  }
}
