/*
 * Mutable record of seven public fields. assign copies another record field by field, and copy
 * assigns into a new instance. clear restores the same state that the no-argument constructor
 * gives.
 */
package br.com.quabelix.portaria.urvarsis;

import br.com.quabelix.asas.sys.Record;

public class TRecPar implements Record<TRecPar> {
    public short codPar;
    public short vctPar;
    public double vlrPar;
    public double perDDp;
    public short qtdDDD;
    public String codPor = "";
    public String codCrt = "";

    @Override
    public final void assign(TRecPar other) {
        this.codPar = other.codPar;
        this.vctPar = other.vctPar;
        this.vlrPar = other.vlrPar;
        this.perDDp = other.perDDp;
        this.qtdDDD = other.qtdDDD;
        this.codPor = other.codPor;
        this.codCrt = other.codCrt;
    }

    @Override
    public final TRecPar copy() {
        TRecPar result = new TRecPar();
        result.assign(this);
        return result;
    }

    public TRecPar() {}

    /**
     * Stores the strings exactly as passed, so a null argument stays null and is not turned into
     * an empty string.
     */
    public TRecPar(short codPar, short vctPar, double vlrPar, double perDDp, short qtdDDD, String codPor, String codCrt) {
        this.codPar = codPar;
        this.vctPar = vctPar;
        this.vlrPar = vlrPar;
        this.perDDp = perDDp;
        this.qtdDDD = qtdDDD;
        this.codPor = codPor;
        this.codCrt = codCrt;
    }

    public void clear() {
        this.codPar = 0;
        this.vctPar = 0;
        this.vlrPar = 0d;
        this.perDDp = 0d;
        this.qtdDDD = 0;
        this.codPor = "";
        this.codCrt = "";
    }

}
