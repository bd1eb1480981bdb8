/*
 * Tags the words of an SQL command as table names, field names or neither. parse splits the source
 * with the word parser into identifier tokens, then builds an upper-case list of the tables the
 * command mentions and classifies each word against that list. Tables and fields are recognised
 * through the database definition and the conversion list, so both must be set before parse.
 */
package br.com.quabelix.portaria.rhcnvrul;

import br.com.quabelix.asas.classes.TDuplicates;
import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.rtinterfaces.IRtTableDef;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;
import br.com.quabelix.portaria.rhparser.TToken;
import br.com.quabelix.portaria.rhparser.TTokenType;

public class TLspSqlParser extends TLspParser {
    /* Private Methods */
    private final TStringList parse_GetTablesFromTokenList() {
        // Keeps tokens longer than five characters that name a table in the database definition or
        // in a table.field conversion entry, so shorter table names never make the list.
        // Duplicates are dropped and names are stored in upper case for the lookup in
        // iIsTokenSqlTable. The caller owns and frees the list; on failure it is freed here before
        // the error is rethrown.
        TStringList result = TStringList.create();
        try {
            result.setDuplicates(TDuplicates.dupIgnore);
            int iStop = Sys.pred(fTokens.getCount());
            for (int i = 0; i <= iStop; i++) {
                TToken xToken = (TToken) fTokens.getItems(i);
                if (!SysUtils.trim(Sys.toStr(xToken.rValue)).equals("")) {
                    if (Sys.length(xToken.rValue) > 5) {
                        if ((getDatabaseDef().tableByName(Sys.toStr(xToken.rValue)) != null) ||
                            rhcnvrul.tableHasConv(fTransList, Sys.toStr(xToken.rValue))) {
                            result.add(SysUtils.upperCase(Sys.toStr(xToken.rValue)));
                        }
                    }
                }
            }
            return result;
        } catch (Throwable any) {
            result = SysUtils.freeAndNil(result);
            throw Sys.wrap(any);
        }
    }

    public TLspSqlParser() {
        super();
    }

    /**
     * The inherited parse is not called, so fTokens holds only the words, each typed as an
     * identifier, with no end-of-file token.
     */
    public void parse(TList aTokens) {
        // Cria uma list de tokens -> word parser faz o serviço
        TStringList xList = rhcnvuti.wordParser(getSource());
        TToken xToken = null;
        try {
            int iStop = Sys.pred(xList.getCount());
            for (int i = 0; i <= iStop; i++) {
                xToken = new TToken();
                xToken.rType = TTokenType.ttIdentifier;
                xToken.rValue = Sys.chars(xList.getStrings(i));
                xToken.rPreValue = "";
                fTokens.add(xToken);
            }
        } finally {
            xList = SysUtils.freeAndNil(xList);
        }

        // Build the list of tables used in the SQL command...
        xList = parse_GetTablesFromTokenList();
        try {

            // Do the parser...
            int iStop2 = Sys.pred(fTokens.getCount());
            TSpecialToken pSToken = null;
            for (int i = 0; i <= iStop2; i++) {
                xToken = (TToken) fTokens.getItems(i);
                pSToken = new TSpecialToken();
                pSToken.rToken.rType = xToken.rType;
                pSToken.rToken.rValue = Sys.chars(Sys.toStr(xToken.rValue));
                pSToken.rToken.rPreValue = xToken.rPreValue;
                pSToken.rSpecial = SetOf.create(getSpecialType(xToken, i, xList));
                aTokens.add(pSToken);
            }

        } finally {
            xList = SysUtils.freeAndNil(xList);
        }

    }

    /**
     * Replaces the cursor rules entirely. A table match wins over a field match, so a word that is
     * both a listed table and a field of a listed table becomes stSqlTable.
     */
    public TSpecialType getSpecialType(TToken aToken, int aPos, TStringList aList) {
        aToken = aToken.copy();
        TSpecialType result;
        if (iIsTokenSqlTable(aToken, aList)) {
            result = TSpecialType.stSqlTable;
        } else if (iIsTokenSqlField(aToken, aList)) {
            result = TSpecialType.stSqlField;
        } else {
            result = TSpecialType.stNone;
        }
        return result;
    }

    /* Private Methods */
    private final boolean iIsTokenSqlField(TToken aToken, TStringList aList) {
        aToken = aToken.copy();
        boolean result = false;

        // Blank words never match. Otherwise each listed table is tried in turn, first by its
        // definition's field lookup, then by the conversion list. The first table that knows the
        // word ends the search, and an empty table list gives false.
        if (SysUtils.trim(Sys.toStr(aToken.rValue)).equals("")) {
            return result;
        } else {
            int iStop = Sys.pred(aList.getCount());
            IRtTableDef xTabDef = null;
            for (int i = 0; i <= iStop; i++) {
                xTabDef = getDatabaseDef().tableByName(aList.getStrings(i));
                if (xTabDef != null) {
                    result = xTabDef.findField(Sys.toStr(aToken.rValue)) != null;
                }

                if (!result) {
                    result = rhcnvrul.tableFieldHasConv(fTransList, aList.getStrings(i), Sys.toStr(aToken.rValue));
                }
                if (result) {
                    return result;
                }
            }
        }
        return result;
    }

    private final boolean iIsTokenSqlTable(TToken aToken, TStringList aList) {
        aToken = aToken.copy();
        // Matching uses the upper-cased word, so nome finds NOME as stored by the table list.
        return !SysUtils.trim(Sys.toStr(aToken.rValue)).equals("")
            ? aList.indexOf(SysUtils.upperCase(Sys.toStr(aToken.rValue))) != -1 : false;
    }

    /**
     * Same construction path as the parent: runCreate then afterConstruction, destroying the
     * object if either fails.
     */
    public static TLspSqlParser create() {
        TLspSqlParser result = new TLspSqlParser();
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
        return TClass.getInstance(TLspSqlParser.class);
    }

    public TClass classType() {
        return classOf();
    }

}
