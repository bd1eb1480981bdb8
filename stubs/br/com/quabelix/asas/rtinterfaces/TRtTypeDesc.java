// Stand-in for the absent runtime library: a field's type code (256 is a memo).
package br.com.quabelix.asas.rtinterfaces;

public class TRtTypeDesc {
  public int vType;
}
