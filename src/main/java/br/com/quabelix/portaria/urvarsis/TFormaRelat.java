/*
 * Two-constant enum in which REF names the first constant and eValues returns one cached array of
 * the values.
 */
package br.com.quabelix.portaria.urvarsis;

import br.com.quabelix.asas.sys.SEnum;

public enum TFormaRelat implements SEnum<TFormaRelat> {
    TRRetrato, // Retrato
    TRPaisagem // Paisagem
    ;
    public final static TFormaRelat REF = TFormaRelat.TRRetrato;
    private final static TFormaRelat[] values = values();
    @Override
    public TFormaRelat[] eValues() {
        return values;
    }
}
