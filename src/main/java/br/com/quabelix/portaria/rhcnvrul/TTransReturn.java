/*
 * Lists four translation result kinds; REF points at retField, and eValues returns a values array
 * cached once.
 */
package br.com.quabelix.portaria.rhcnvrul;

import br.com.quabelix.asas.sys.SEnum;

public enum TTransReturn implements SEnum<TTransReturn> {
    retField, retTable, retTableField, retSpecial;
    public static final TTransReturn REF = retField;
    private static final TTransReturn[] values = values();

    @Override
    public TTransReturn[] eValues() {
        return values;
    }

}
