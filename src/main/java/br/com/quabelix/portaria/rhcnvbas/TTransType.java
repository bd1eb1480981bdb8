/*
 * Kinds of translation definition; REF names trTable, and TTabFldCnv.transTabFld skips trPrototype
 * entries.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sys.SEnum;

public enum TTransType implements SEnum<TTransType>
{
  trTable,
  trTabFld,
  trVarSis,
  trProgrammerFunc,
  trPrototype;

  private static final TTransType[] values = values();
  public static final TTransType REF = TTransType.trTable;
  public TTransType[] eValues() { return values; }
}
