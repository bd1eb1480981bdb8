package br.com.quabelix.portaria.rhcnvrul;

import br.com.quabelix.asas.sys.SEnum;

public enum TSpecialType implements SEnum<TSpecialType> {
    /**
     * The getSpecialType methods shown put exactly one value in each set. They never return
     * stTableField, stChangedAlpha or stChangedNumber.
     */
    stNone, stCursorDef, stCursorSql, stCursorField, stVarDefine, stSqlField, stSqlTable, stInLeftOfOpe, stInRightOfOpe, stTableField, /*Tabela .Campo, Tabela:CodCampo, CodTabela.CodCampo, CodTabela:CodCampo, CodTabela.Campo*/
    stChangedAlpha, //Marca token com o campo marcado de onde vem as conversoes de alpha
    stChangedNumber; //Marca token com o campo marcado de onde vem as conversoes de numerico
    public static final TSpecialType REF = stNone;
    /**
     * Cached, since Java's values() builds a new array on every call.
     */
    private static final TSpecialType[] values = values();

    @Override
    public TSpecialType[] eValues() {
        return values;
    }

}
