/*
 * Rewrites the text of one programmer-function call for a new version, using the translation lists
 * held by the container. getHasTrans looks for a prototype entry that matches the call's name and
 * stores its new prototype. getNewFuncName then rebuilds the argument list from that prototype,
 * and getOldFuncName is its fallback form. getNewName only renames the function through a
 * programmer-function entry. Callers set the call text with setPropOldFuncName and must call
 * getHasTrans before getNewFuncName, because both rebuild methods read the parameter count from
 * the stored prototype.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.asas.sysutils.TReplaceFlagsEnum;
import br.com.quabelix.portaria.diagnostico.Diagnostico;

public class TProgFuncCnv
    extends TTransListContainer
{

    /**
     * Full call text: the function name, then a parenthesised argument list whose arguments are
     * each wrapped in rhcnvbas.cBeginExp and cEndExp.
     */
    private String fOldFuncName;

    /**
     * Filled only by getHasTrans on a match. It begins with "(N)", where N is the old parameter
     * count.
     */
    private String fNewPrototype;

    /**
     * When null, every lookup uses getListToThisVer() instead.
     */
    private TTransList fTranslateList;

    private boolean fGerador;

    /**
     * Returns true and records fNewPrototype when a trPrototype entry's oldItem equals the call's
     * name, compared case-insensitively. Without a match, fNewPrototype keeps its previous value.
     */
    public final boolean getHasTrans()
    {
        boolean result = false;
        String xOldFunc = "";
        int xPos = 0;
        int xTot = 0;
        TTransList xTransList;
        TTransDef xTransDef;
        result = false;
        if (Sys.length(fOldFuncName) < 2){
            return result;
        }
        if (fTranslateList == null){
            xTransList = getListToThisVer();
        } else {
            xTransList = fTranslateList;
        }
        if (xTransList == null){
            return result;
        }
        xOldFunc = fOldFuncName;
        // Sys.pos is 1-based and gives 0 when not found. For "Soma (x)" the "(" is at 6, so the
        // name is copy(1..5) = "Soma " trimmed to "Soma". Without "(", the whole text is the name.
        xPos = Sys.pos("(", fOldFuncName);
        if (xPos != 0){
            xOldFunc = SysUtils.trim(Sys.copy(fOldFuncName, 1, xPos - 1));
        }
        if (!(getGerador())){
            xTot = 0;
            // Finds the index of the chosen list within getLists(). If it is absent, xTot stays 0
            // and the first list is searched.
            int iStop2 = Sys.pred(getLists().getCount());
            for (int i = 0; i <= iStop2; i++){
                if ((TTransList) getLists().getItems(i) == xTransList){
                    xTot = i;
                    break;
                }
            }
            xTransList = (TTransList) getLists().getItems(xTot);
            int iStop3 = Sys.pred(xTransList.getCount());
            for (int i = 0; i <= iStop3; i++){
                xTransDef = (TTransDef) xTransList.getItems(i);
                if (xTransDef.typItem == TTransType.trPrototype){
                    if (SysUtils.compareText(xTransDef.oldItem, xOldFunc) == 0){
                        result = true;
                        fNewPrototype = xTransDef.newItem;
                        break;
                    }
                }
            }
            return result;
        } else {
            {
                // The break leaves only the inner loop, so every list is scanned and a match in a
                // later list overwrites fNewPrototype.
                int yStop = Sys.pred(getLists().getCount());
                for (int y = 0; y <= yStop; y++){
                    xTransList = (TTransList) getLists().getItems(y);
                    {
                        int iStop = Sys.pred(xTransList.getCount());
                        for (int i = 0; i <= iStop; i++){
                            xTransDef = (TTransDef) xTransList.getItems(i);
                            if (xTransDef.typItem == TTransType.trPrototype){
                                if (SysUtils.compareText(xTransDef.oldItem, xOldFunc) == 0){
                                    result = true;
                                    fNewPrototype = xTransDef.newItem;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the call text with the function renamed by the first matching trProgrammerFunc
     * entry, or unchanged when there is no list or no match.
     */
    public final String getNewName()
    {
        String result = "";
        TTransList xTransList;
        TTransDef xTransDef;
        String xOldFunc = "";
        int xPos = 0;
        result = fOldFuncName;
        if (fTranslateList == null){
            xTransList = getListToThisVer();
        } else {
            xTransList = fTranslateList;
        }
        xOldFunc = fOldFuncName;
        xPos = Sys.pos("(", fOldFuncName);
        if (xPos != 0){
            xOldFunc = SysUtils.trim(Sys.copy(fOldFuncName, 1, xPos - 1));
        }
        if (xTransList == null){
            return result;
        }
        int iStop = Sys.pred(xTransList.getCount());
        for (int i = 0; i <= iStop; i++){
            xTransDef = (TTransDef) xTransList.getItems(i);
            if (xTransDef.typItem == TTransType.trProgrammerFunc){
                if (SysUtils.compareText(xTransDef.oldItem, xOldFunc) == 0){
                    // The replacement covers the whole call text and every case-insensitive
                    // occurrence, so argument text containing the old name changes too.
                    result = SysUtils.stringReplace(fOldFuncName, xTransDef.oldItem, xTransDef.newItem, SetOf.create((Enum []) new TReplaceFlagsEnum[] { TReplaceFlagsEnum.rfReplaceAll,TReplaceFlagsEnum.rfIgnoreCase }));
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Size of both parameter arrays. It is also the numPar given to cValDef defaults, because a
     * non-zero value keeps them in the final join loop.
     */
    private static final byte GetNewFuncName_cMaxPar = 50;

    /**
     * Builds the new call from fNewPrototype. Items after cArrow name old parameters by number,
     * give literal defaults, or add one statement line placed before the call.
     */
    public final String getNewFuncName()
    {
        String result = "";
        GetNewFuncName_TParStruct[] xParamsOld;
        GetNewFuncName_TParStruct[] xParamsNew;
        String xAux = "";
        String xFun = "";
        String xAdict = "";
        String xDefault = "";
        GetNewFuncName_TParStruct xPreEqual = new GetNewFuncName_TParStruct();
        GetNewFuncName_TParStruct xPosEqual = new GetNewFuncName_TParStruct();
        int xPos = 0;
        int xPosAspesIni = 0;
        int xPosAspesFim = 0;
        int i = 0;
        int j = 0;
        int countOldPar = 0;
        result = getOldFuncName(fOldFuncName);
        try {
            xParamsOld = (GetNewFuncName_TParStruct[]) Sys.setLength(GetNewFuncName_TParStruct.class, GetNewFuncName_cMaxPar);
            // Zeroing leaves numPar 0 after the last parsed entry. The lookups below stop at the
            // first zero slot.
            Diagnostico.initMem(xParamsOld, 0, Sys.sizeOf(xParamsOld));
            xAux = Sys.copy(fOldFuncName, Sys.pos("(", fOldFuncName) + 1, Sys.length(fOldFuncName));
            // Each pass strips cBeginExp, takes the text up to cEndExp as the argument, then
            // deletes through the end marker plus the characters after it.
            for (i = 0; Sys.length(xAux) > 0; xAux = Sys.delete(xAux, 1, Sys.pos(rhcnvbas.cEndExp, xAux) + 7)){
                i++;
                xAux = SysUtils.trim(xAux);
                xAux = Sys.delete(xAux, 1, SysUtils.strLen(Sys.getPChar(rhcnvbas.cBeginExp)));
                xParamsOld[i - 1].numPar = (byte) i;
                xParamsOld[i - 1].content = Sys.copy(xAux, 1, Sys.pos(rhcnvbas.cEndExp, xAux) - 1);
            }
            xFun = SysUtils.trim(Sys.copy(fOldFuncName, 1, Sys.pos("(", fOldFuncName) - 1));
            // For prototype "(3)...", ")" is at 3, so copy(2, 1) = "3".
            countOldPar = SysUtils.strToInt(Sys.copy(fNewPrototype, 2, Sys.pos(")", fNewPrototype) - 2));
            if (countOldPar == 0){
                Diagnostico.initMem(xParamsOld, 0, Sys.sizeOf(xParamsOld));
                xParamsOld[0].numPar = (byte) 1;
                xParamsOld[0].content = "";
            } else if (countOldPar != i - 1){
                throw EInvalidFuncVer.createFmt(RtStringTranslator.transStr("VT6700", "Função %s com versão incompatível", true), xFun);
            }
            xParamsNew = (GetNewFuncName_TParStruct[]) Sys.setLength(GetNewFuncName_TParStruct.class, GetNewFuncName_cMaxPar);
            Diagnostico.initMem(xParamsNew, 0, Sys.sizeOf(xParamsNew));
            xAdict = "";
            // The new argument list starts after cArrow. The arrow plus one character and then one
            // more leading character are dropped. A comma is appended so the last item is also
            // comma-terminated.
            xAux = Sys.copy(fNewPrototype, Sys.pos(rhcnvbas.cArrow, fNewPrototype), Sys.length(fNewPrototype));
            xAux = Sys.delete(xAux, 1, (int) (Sys.unsigned(SysUtils.strLen(Sys.getPChar(rhcnvbas.cArrow))) + 1));
            xAux = Sys.copy(xAux, 2, Sys.length(xAux));
            xAux = xAux + ',';
            for (i = 0; Sys.length(xAux) > 0; xAux = Sys.delete(SysUtils.strPas(xAux), 1, xPos)){
                i++;
                xAux = SysUtils.trim(xAux);
                xPos = Sys.pos(",", Sys.toStr(xAux));
                xPosAspesIni = Sys.pos("\"", Sys.toStr(xAux));
                // A comma inside double quotes does not split. For `"a,b",2,` the quote is at 1
                // and the comma at 3; the closing quote is at 5 and the next comma at 6, so the
                // item is `"a,b"`.
                if (xPosAspesIni > 0 && xPosAspesIni < xPos){
                    String xAux2 = Sys.copy(Sys.toStr(xAux), xPosAspesIni + 1, Sys.length(xAux));
                    xPosAspesFim = xPosAspesIni + Sys.pos("\"", xAux2);
                    xAux2 = Sys.delete(xAux2, 1, Sys.pos("\"", xAux2));
                    xPos = xPosAspesFim + Sys.pos(",", xAux2);
                }
                xDefault = Sys.copy(Sys.toStr(xAux), 1, xPos - 1);
                if (Sys.pos(rhcnvbas.cValDef, xDefault) != 0){
                    xDefault = SysUtils.trim(xDefault);
                    // A literal default keeps the text after its "=" as the argument.
                    xParamsNew[i - 1].numPar = GetNewFuncName_cMaxPar;
                    xParamsNew[i - 1].content = Sys.copy(xDefault, Sys.pos("=", xDefault) + 1, Sys.length(xDefault));
                } else if (Sys.pos(rhcnvbas.cDefinir, xDefault) == 0){
                    if (Sys.pos("=", xDefault) != 0){
                        Diagnostico.initMem(xPreEqual, 0, Sys.sizeOf(xPreEqual));
                        Diagnostico.initMem(xPosEqual, 0, Sys.sizeOf(xPosEqual));
                        // For "1=2", the contents of old parameters 1 and 2 become the line "x =
                        // y;" before the call. This slot keeps numPar 0, so the join loop stops at
                        // this position.
                        xPreEqual.numPar = (byte) SysUtils.strToInt(Sys.copy(xDefault, 1, Sys.pos("=", xDefault) - 1));
                        xPosEqual.numPar = (byte) SysUtils.strToInt(Sys.copy(xDefault, Sys.pos("=", xDefault) + 1, Sys.length(xDefault)));
                        j = 1;
                        while (xPreEqual.content .equals("") || xPosEqual.content .equals("")){
                            if (Sys.unsigned(xParamsOld[j - 1].numPar) == Sys.unsigned(xPreEqual.numPar)){
                                xPreEqual.content = xParamsOld[j - 1].content;
                            } else if (Sys.unsigned(xParamsOld[j - 1].numPar) == Sys.unsigned(xPosEqual.numPar)){
                                xPosEqual.content = xParamsOld[j - 1].content;
                            }
                            // Raised once j passes the old count before both sides are found. It
                            // is caught below and gives the fallback text.
                            if (j > countOldPar){
                                throw EParamNotFound.create(RtStringTranslator.transStr("VT6701", "Erro ao obter parâmetros", true));
                            }
                            j++;
                        }
                        // Each "=" or Definir item overwrites xAdict, so only the last one's line
                        // is emitted.
                        xAdict = '\r' + xPreEqual.content + " = " + xPosEqual.content + ';' + '\r';
                    } else {
                        // A plain number copies that old argument, so "2" takes the second. If it
                        // is not found, content stays empty and the join loop raises
                        // EParamNotFound.
                        xParamsNew[i - 1].numPar = (byte) SysUtils.strToInt(xDefault);
                        {
                            j = 1;
                            while (Sys.unsigned(xParamsOld[j - 1].numPar) != 0){
                                if (Sys.unsigned(xParamsNew[i - 1].numPar) == Sys.unsigned(xParamsOld[j - 1].numPar)){
                                    xParamsNew[i - 1].content = xParamsOld[j - 1].content;
                                    break;
                                }
                                j++;
                            }
                        }
                    }
                } else {
                    xDefault = Sys.delete(xDefault, 1, SysUtils.strLen(Sys.getPChar(rhcnvbas.cDefinir)));
                    // Builds a "Definir" line from the text between the second character and "-",
                    // then the text after "-" without its last character.
                    xAdict = "\rDefinir " + Sys.copy(xDefault, 2, Sys.pos("-", xDefault) - 2);
                    xDefault = Sys.delete(xDefault, 1, Sys.pos("-", xDefault));
                    xAdict = xAdict + ' ' + Sys.copy(xDefault, 1, Sys.length(xDefault) - 1) + ';' + '\r';
                }
            }
            xAux = "";
            i = 1;
            // Joins entries until the first zero numPar. Any joined entry without content aborts
            // to the fallback.
            while (Sys.unsigned(xParamsNew[i - 1].numPar) != 0){
                if (Sys.length(xParamsNew[i - 1].content) == 0){
                    throw EParamNotFound.createFmt(RtStringTranslator.transStr("VT6702", "Não foi encontrado o parâmetro %d, na função %s", true), xParamsNew[i - 1].numPar, xFun);
                }
                xAux = xAux + xParamsNew[i - 1].content + ", ";
                i++;
            }
            xAux = Sys.copy(xAux, 1, Sys.length(xAux) - 2);
            result = xAdict + xFun + "( " + xAux + " )";
        }
        catch (Throwable e){
            // Only these two failures fall back to getOldFuncName. Any other failure is rethrown
            // wrapped.
            if (e instanceof EParamNotFound || e instanceof EInvalidFuncVer){
                result = getOldFuncName(fOldFuncName);
            } else {
                throw Sys.wrap(e);
            }
        }
        return result;
    }

    /**
     * Runs the construction steps. If they fail, the half-built object is destroyed before
     * rethrowing.
     */
    public static TProgFuncCnv create()
    {
        TProgFuncCnv result = new TProgFuncCnv();
        try {
            result.runCreate();
            result.afterConstruction();
            return result;
        }
        catch (Throwable e){
            result.destroy();
            throw Sys.wrap(e);
        }
    }

    public TProgFuncCnv()
    {
        fOldFuncName = "";
        fNewPrototype = "";
    }

    @Override
    protected void runDestroy()
    {
        super.runDestroy();
    }

    /**
     * Rebuilds "name (a, b)" from the marker-wrapped arguments. It reads the old count from
     * fNewPrototype, so getHasTrans must have set it.
     */
    protected final String getOldFuncName(String aOldFunc)
    {
        String result = "";
        String xFun;
        String xAux = "";
        int countOldPar = 0;
        xAux = aOldFunc;
        xFun = SysUtils.trim(Sys.copy(xAux, 1, Sys.pos("(", xAux) - 1));
        xAux = Sys.delete(xAux, 1, Sys.length(xFun));
        // After the name is removed and the text trimmed, the first and last characters (the
        // parentheses) are dropped.
        xAux = Sys.copy(SysUtils.trim(xAux), 2, Sys.length(SysUtils.trim(xAux)) - 2);
        for (; Sys.length(xAux) != 0; xAux = Sys.delete(xAux, 1, Sys.pos(rhcnvbas.cEndExp, xAux) + 7)){
            xAux = SysUtils.trim(xAux);
            xAux = Sys.delete(xAux, 1, SysUtils.strLen(Sys.getPChar(rhcnvbas.cBeginExp)));
            result = result + Sys.copy(xAux, 1, Sys.pos(rhcnvbas.cEndExp, xAux) - 1) + ", ";
        }
        // Trimming removes the trailing space, so dropping one more character removes the final
        // comma.
        xAux = Sys.copy(SysUtils.trim(result), 1, Sys.length(SysUtils.trim(result)) - 1);
        result = xAux;
        countOldPar = SysUtils.strToInt(Sys.copy(fNewPrototype, 2, Sys.pos(")", fNewPrototype) - 2));
        if (countOldPar == 0){
            return SysUtils.format("%s (%s)", new Object[] { xFun,result });
        }
        // With a non-zero old count, an empty argument list is an error.
        if (result .equals("")){
            throw EUnableToCreate.createFmt(RtStringTranslator.transStr("VT6703", "Erro ao recriar a função %s", true), aOldFunc);
        }
        // If only commas and blanks remain, every argument was empty and the original call text is
        // returned unchanged.
        xAux = SysUtils.trim(SysUtils.stringReplace(xAux, ",", " ", SetOf.create((Enum []) new TReplaceFlagsEnum[] { TReplaceFlagsEnum.rfReplaceAll })));
        if (xAux .equals("")){
            result = aOldFunc;
        } else {
            result = SysUtils.format("%s (%s)", new Object[] { xFun,result });
        }
        return result;
    }

    public final String getPropOldFuncName()
    {
        return fOldFuncName;
    }

    public final void setPropOldFuncName(String value)
    {
        fOldFuncName = value;
    }

    public final String getNewPrototype()
    {
        return fNewPrototype;
    }

    public final TTransList getTranslateList()
    {
        return fTranslateList;
    }

    public final void setTranslateList(TTransList value)
    {
        fTranslateList = value;
    }

    public final boolean getGerador()
    {
        return fGerador;
    }

    public final void setGerador(boolean value)
    {
        fGerador = value;
    }

    static public TClass classOf()
    {
        return TClass.getInstance(TProgFuncCnv.class);
    }

    @Override
    public TClass classType()
    {
        return classOf();
    }

}
