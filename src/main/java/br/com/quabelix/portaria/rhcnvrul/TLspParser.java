/*
 * Classifies each token of a script into one special role: cursor declaration, cursor member,
 * cursor SQL text, variable declaration, comparison operand or none. parse lets the base class
 * tokenize the source into fTokens. It then asks getSpecialType about each position and adds one
 * TSpecialToken per token to the caller's list, in source order. The checks read neighbouring
 * tokens of fTokens by index, so they only make sense after that list is filled, and
 * getSpecialType keeps the first check that matches.
 */
package br.com.quabelix.portaria.rhcnvrul;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;
import br.com.quabelix.portaria.rhparser.TToken;
import br.com.quabelix.portaria.rhparser.TTokenType;

public class TLspParser extends TSpecialParser {
    /**
     * Members every cursor has on its own; a dotted identifier ending in one of these is never
     * reported as a cursor field.
     */
    private static final String IsTokenCursorField_cSql = "SQL";
    private static final String IsTokenCursorField_cAchou = "ACHOU";
    private static final String IsTokenCursorField_cAbrir = "ABRIRCURSOR";
    private static final String IsTokenCursorField_cFechar = "FECHARCURSOR";
    private static final String IsTokenCursorField_cProximo = "PROXIMO";
    private static final String IsTokenCursorField_cAnterior = "ANTERIOR";
    // -----------------------------------------------------------------------
    private static final String iIsTokenCursorSql_cSql = "SQL";

    /* Private Methods */
    private final boolean iIsTokenCursorDef(TToken aToken, int aPos) {
        aToken = aToken.copy();
        boolean result = false;

        // Scans the tokens before aPos for the cursor keyword and compares the token right after
        // it with aToken. Because i reaches aPos - 1, the name directly after the keyword matches
        // itself. So in Cursor C1 ... C1 both C1 tokens give true, while a C1 used before the
        // declaration gives false.
        if (aToken.rType == TTokenType.ttIdentifier) {
            for (int i = 0; i < aPos; i++) {
                TToken xToken = (TToken) fTokens.getItems(i);
                if (xToken.rType == TTokenType.ttWordCursor) {
                    xToken = (TToken) fTokens.getItems(i + 1);
                    if (rhcnvuti.strEqual(Sys.toStr(xToken.rValue), Sys.toStr(aToken.rValue))) {
                        return true;
                    }
                }
            }
        }
        return result;
    }

    // -----------------------------------------------------------------------
    private final boolean isTokenCursorField(TToken aToken, int aPos) {
        aToken = aToken.copy();
        boolean result = false;

        TReference<String> xCursor = new TReference("");
        TReference<String> xField = new TReference("");

        if (aToken.rType == TTokenType.ttIdentifier) {
            if (rhcnvuti.separeTableField(Sys.toStr(aToken.rValue), xCursor, xField)) {
                // Members are compared in upper case, so C1.sql returns false here and is left to
                // the later checks in getSpecialType.
                if ((SysUtils.upperCase(xField.v).equals(IsTokenCursorField_cSql)) || (SysUtils.upperCase(xField.v).equals(
                    IsTokenCursorField_cAchou)) ||
                    (SysUtils.upperCase(xField.v).equals(IsTokenCursorField_cAbrir)) || (SysUtils.upperCase(
                    xField.v).equals(IsTokenCursorField_cFechar)) ||
                    (SysUtils.upperCase(xField.v).equals(IsTokenCursorField_cProximo)) || (SysUtils.upperCase(
                    xField.v).equals(IsTokenCursorField_cAnterior))) {
                    return result;
                } else {
                    // Ok, o campo não é nenhum campo padrão do cursor
                    // verifica se é um cursor
                    TToken xToken = new TToken();
                    xToken.rType = TTokenType.ttIdentifier;
                    xToken.rPreValue = "";
                    // Only the cursor part is checked against earlier declarations, so C1.Nome
                    // counts as a field only when Cursor C1 appears before aPos.
                    xToken.rValue = Sys.chars(xCursor.v);
                    if (iIsTokenCursorDef(xToken, aPos)) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    // -----------------------------------------------------------------------
    private final boolean iIsTokenCursorSql(TToken aToken, int aPos) {
        aToken = aToken.copy();
        boolean result = false;

        // A string literal is cursor SQL when the token just before it contains SQL anywhere, in
        // any case, such as C1.Sql; the first token has no predecessor and never qualifies.
        if (aToken.rType == TTokenType.ttStringLiteral) {
            if (aPos > 0) {
                TToken xToken = (TToken) fTokens.getItems(aPos - 1);
                if (Sys.pos(iIsTokenCursorSql_cSql, SysUtils.upperCase(Sys.toStr(xToken.rValue))) > 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    private final boolean iIsTokenVarDefine(TToken aToken, int aPos) {
        aToken = aToken.copy();
        boolean result = false;
        // An identifier right after one of the type words Numero, Alfa, Data or Tabela is a
        // declaration: in Numero xTotal, xTotal gives true.
        if (aPos > 0) {
            if (aToken.rType == TTokenType.ttIdentifier) {
                TToken xToken = (TToken) fTokens.getItems(aPos - 1);
                result = rhcnvuti.strEqual(Sys.toStr(xToken.rValue), rhcnvrul.cDefNumero);
                result = result || rhcnvuti.strEqual(Sys.toStr(xToken.rValue), rhcnvrul.cDefAlpha);
                result = result || rhcnvuti.strEqual(Sys.toStr(xToken.rValue), rhcnvrul.cDefData);
                result = result || rhcnvuti.strEqual(Sys.toStr(xToken.rValue), rhcnvrul.cDefTabela);
            }
        }
        return result;
    }

    private final boolean iIsTokenInLeftOfOpe(TToken aToken, int aPos) {
        aToken = aToken.copy();
        boolean result = false;

        // The bound keeps aPos + 1 in range, so the last token never qualifies; the token's own
        // type is not checked, so in x = 5 the x qualifies because = follows it.
        if ((aPos >= 0) && (aPos < fTokens.getCount() - 1)) {
            TToken xToken = (TToken) fTokens.getItems(aPos + 1);
            if (Sys.in(xToken.rType, TTokenType.ttEqual, TTokenType.ttLessThan, TTokenType.ttGreaterThan,
                TTokenType.ttLessOrEqualThan, TTokenType.ttGreaterOrEqualThan, TTokenType.ttDiferent)) {
                result = true;
            }
        }
        return result;
    }

    private final boolean iIsTokenInRightOfOpe(TToken aToken, int aPos) {
        aToken = aToken.copy();
        boolean result = false;
        // Looks one token back instead. The upper bound still excludes the last token, but after
        // the base parse that is the end-of-file token, so in x = 5 the 5 qualifies.
        if ((aPos > 0) && (aPos < fTokens.getCount() - 1)) {
            TToken xToken = (TToken) fTokens.getItems(aPos - 1);
            if (Sys.in(xToken.rType, TTokenType.ttEqual, TTokenType.ttLessThan, TTokenType.ttGreaterThan,
                TTokenType.ttLessOrEqualThan, TTokenType.ttGreaterOrEqualThan, TTokenType.ttDiferent)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Use create instead, since only runCreate allocates the tokenizer and token list that parse
     * relies on.
     */
    public TLspParser() {
        super();
    }

    public void parse(TList aTokens) {
        super.parse(aTokens);

        // Covers every token of the base parse, the end-of-file token included.
        int iStop = Sys.pred(fTokens.getCount());
        TToken xToken = new TToken();
        TSpecialToken pSToken = null;
        for (int i = 0; i <= iStop; i++) {
            xToken.assign((TToken) fTokens.getItems(i));
            pSToken = new TSpecialToken();
            pSToken.rToken.rType = xToken.rType;
            pSToken.rToken.rValue = Sys.chars(Sys.toStr(xToken.rValue));
            pSToken.rToken.rPreValue = xToken.rPreValue;
            // No table list is passed, as none of the checks in this class read it.
            pSToken.rSpecial = SetOf.create(getSpecialType(xToken, i, null));
            aTokens.add(pSToken);
        }

    }

    /**
     * Checks run in priority order and the first hit wins, so a cursor name followed by = is
     * stCursorDef rather than stInLeftOfOpe; aList is ignored.
     */
    public TSpecialType getSpecialType(TToken aToken, int aPos, TStringList aList) {
        aToken = aToken.copy();
        TSpecialType result;
        if (iIsTokenCursorDef(aToken, aPos)) {
            result = TSpecialType.stCursorDef;
        } else if (isTokenCursorField(aToken, aPos)) {
            result = TSpecialType.stCursorField;
        } else if (iIsTokenCursorSql(aToken, aPos)) {
            result = TSpecialType.stCursorSql;
        } else if (iIsTokenVarDefine(aToken, aPos)) {
            result = TSpecialType.stVarDefine;
        } else if (iIsTokenInLeftOfOpe(aToken, aPos)) {
            result = TSpecialType.stInLeftOfOpe;
        } else if (iIsTokenInRightOfOpe(aToken, aPos)) {
            result = TSpecialType.stInRightOfOpe;
        } else {
            result = TSpecialType.stNone;
        }
        return result;
    }

    /**
     * runCreate and afterConstruction both run before the object is returned; if either throws,
     * the half-built object is destroyed and the error is rethrown wrapped.
     */
    public static TLspParser create() {
        TLspParser result = new TLspParser();
        try {
            result.runCreate();
            result.afterConstruction();
            return result;
        } catch (Throwable e) {
            result.destroy();
            throw Sys.wrap(e);
        }
    }

    public static TClass classOf() {
        return TClass.getInstance(TLspParser.class);
    }

    public TClass classType() {
        return classOf();
    }

}
