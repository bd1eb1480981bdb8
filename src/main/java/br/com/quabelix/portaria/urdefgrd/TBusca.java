/*
 * Two-value enum; eValues returns one cached values() array, and REF names TProcura.
 */
package br.com.quabelix.portaria.urdefgrd;

import br.com.quabelix.asas.sys.SEnum;

public enum TBusca implements SEnum<TBusca>
{
	TProcura,
	TInclui
;

    public TBusca[] eValues() {
      return values;
    }
    private final static TBusca[] values = values();
    public static final TBusca REF = TProcura;
}
