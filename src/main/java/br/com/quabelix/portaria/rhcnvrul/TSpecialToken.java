/*
 * Pairs a token with the set of special roles the parsers gave it. assign copies the token's
 * fields into the existing rToken, which is final, while rSpecial takes the other token's set
 * object; clear empties both.
 */
package br.com.quabelix.portaria.rhcnvrul;

import br.com.quabelix.asas.sys.Record;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.portaria.rhparser.TToken;

public class TSpecialToken implements Record<TSpecialToken> {
    public final TToken rToken;
    public SetOf<TSpecialType> rSpecial = SetOf.noneEnum(TSpecialType.class);

    @Override
    public final void assign(TSpecialToken other) {
        rToken.assign(other.rToken);
        rSpecial = other.rSpecial;
    }

    @Override
    public final TSpecialToken copy() {
        TSpecialToken result = new TSpecialToken();
        result.assign(this);
        return result;
    }

    public TSpecialToken() {
        rToken = new TToken();
    }

    public TSpecialToken(TToken rToken, SetOf<TSpecialType> rSpecial) {
        this.rToken = rToken.copy();
        this.rSpecial = rSpecial;
    }

    public void clear() {
        rToken.clear();
        rSpecial = SetOf.noneEnum(TSpecialType.class);
    }

}
