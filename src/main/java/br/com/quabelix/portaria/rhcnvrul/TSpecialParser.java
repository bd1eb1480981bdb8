/*
 * Base for the special parsers: it owns a tokenizer and a token list, keeps the source text, and
 * holds a database definition and conversion list supplied from outside. runCreate allocates the
 * owned objects, and runDestroy releases them together with the tokens the list holds. The
 * database definition and conversion list are only referenced and are not freed here. Subclasses
 * call or replace parse to fill fTokens, then classify its entries through getSpecialType.
 */
package br.com.quabelix.portaria.rhcnvrul;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.rtinterfaces.IRtDatabaseDef;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;
import br.com.quabelix.portaria.rhparser.TParser;
import br.com.quabelix.portaria.rhparser.TToken;
import br.com.quabelix.portaria.rhparser.TTokenType;

public abstract class TSpecialParser extends TObject {
    protected TParser fParser;
    protected TList fTokens;
    protected String fSource = "";
    protected IRtDatabaseDef fDatabaseDef;
    protected TList fTransList;

    public final void setSource(String aValue) {
        fSource = aValue;
    }

    @Override
    public void runCreate() {
        super.runCreate();
        fParser = TParser.create();
        fTokens = TList.create();
    }

    @Override
    protected void runDestroy() {
        fParser = SysUtils.freeAndNil(fParser);
        // The tokens held by the list are released while the list still exists, and only then is
        // the list itself freed.
        rhcnvuti.disposePointerList(fTokens);
        fTokens = SysUtils.freeAndNil(fTokens);
        super.runDestroy();
    }

    public TSpecialParser() {
        super();
    }

    public void parse(TList aTokens) {
        // setSource must come first. Tokens are appended to fTokens, which is not emptied here, up
        // to and including the end-of-file token.
        fParser.setSource(fSource);
        TToken xToken = new TToken();
        TToken xPToken = null;
        do {
            // xToken is a scratch copy of each token read, and a new TToken per entry keeps the
            // list items distinct.
            xToken.assign(fParser.nextToken());
            xPToken = new TToken();
            xPToken.rType = xToken.rType;
            xPToken.rValue = Sys.chars(Sys.toStr(xToken.rValue));
            xPToken.rPreValue = xToken.rPreValue;
            fTokens.add(xPToken);
        } while (!(xToken.rType == TTokenType.ttEOF));
    }

    public abstract TSpecialType getSpecialType(TToken aToken, int aPos, TStringList aList);

    public final String getSource() {
        return fSource;
    }

    public final IRtDatabaseDef getDatabaseDef() {
        return fDatabaseDef;
    }

    public final void setDatabaseDef(IRtDatabaseDef value) {
        fDatabaseDef = value;
    }

    public final TList getTransList() {
        return fTransList;
    }

    public final void setTransList(TList value) {
        fTransList = value;
    }

    public static TClass classOf() {
        return TClass.getInstance(TSpecialParser.class);
    }

    public TClass classType() {
        return classOf();
    }

}
