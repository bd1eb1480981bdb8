/*
 * Converts the lines of one rule for the new version. Each translation list whose old items appear
 * in the rule text runs a TRulerParser and a TProgFuncCnv over the lines. When an edit form is
 * given, the joined text is also passed through rhcnvbas.convertRulerRel. Any failure returns the
 * text of the given lines.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.SysUtils;

public class TRulerConverter
    extends TTransListContainer
{

    private String fName;

    public TOnConvertRuler onConvertRuler;

    public static TRulerConverter create()
    {
        TRulerConverter result = new TRulerConverter();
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

    public TRulerConverter()
    {
        fName = "";
    }

    @Override
    protected void runDestroy()
    {
        super.runDestroy();
    }

    /**
     * Returns the converted rule text; xRuler is aLines itself, so the lines are changed in place.
     */
    public final String translate(TStringList aLines, TSUserEdt aEdtForm)
    {
        String result = "";
        TStringList xRuler;
        String xRulerStr = "";
        boolean xHasTranslate = false;
        TTransList xTranList;
        TTransDef xTransDef;
        boolean xHasParse = false;
        int i = 0;
        xRuler = aLines;
        result = aLines.getPropText();
        xHasParse = false;
        xTranList = null;
        try {
            {
                int yStop = Sys.pred(fLists.getCount());
                for (int y = 0; y <= yStop; y++){
                    xTranList = (TTransList) fLists.getItems(y);
                    xHasTranslate = false;
                    if (xTranList != null){
                        {
                            int iStop = Sys.pred(xTranList.getCount());
                            for (i = 0; i <= iStop; i++){
                                xTransDef = (TTransDef) xTranList.getItems(i);
                                // The match is tested against result, which holds the starting
                                // text until the end, not the lines changed by earlier lists.
                                if (Sys.pos(SysUtils.upperCase(xTransDef.oldItem), SysUtils.upperCase(result)) != 0){
                                    xHasTranslate = true;
                                    break;
                                }
                            }
                        }
                        if (xHasTranslate){
                            {
                                // A new parser runs for each matching list, with consistFunc on,
                                // before the function calls are rewritten.
                                TRulerParser xParser = TRulerParser.create();
                                try {
                                    xParser.setTranslateList(xTranList);
                                    xParser.setLists(fLists);
                                    xParser.setVerBas(fVerBas);
                                    xParser.setRuler(xRuler);
                                    xParser.setConsistFunc(true);
                                    xParser.parse();
                                }
                                finally {
                                    xParser = SysUtils.freeAndNil(xParser);
                                }
                            }
                            {
                                TProgFuncCnv xProgFuncCnv = TProgFuncCnv.create();
                                try {
                                    xProgFuncCnv.setTranslateList(xTranList);
                                    xProgFuncCnv.setVerBas(fVerBas);
                                    xProgFuncCnv.setLists(fLists);
                                    // With an edit form, prototype lookup scans every list instead
                                    // of only this one.
                                    xProgFuncCnv.setGerador(aEdtForm != null);
                                    {
                                        int iStop2 = Sys.pred(xRuler.getCount());
                                        for (i = 0; i <= iStop2; i++){
                                            {
                                                xProgFuncCnv.setPropOldFuncName(xRuler.getStrings(i));
                                                // getHasTrans must run first because it sets the
                                                // prototype that getNewFuncName reads.
                                                if (xProgFuncCnv.getHasTrans()){
                                                    xRuler.setStrings(i, xProgFuncCnv.getNewFuncName());
                                                } else {
                                                    xRuler.setStrings(i, xProgFuncCnv.getNewName());
                                                }
                                            }
                                        }
                                    }
                                }
                                finally {
                                    xProgFuncCnv.destroy();
                                }
                            }
                            xRulerStr = "";
                            {
                                int iStop3 = Sys.pred(xRuler.getCount());
                                for (i = 0; i <= iStop3; i++){
                                    // Lines are concatenated with no separator before being set
                                    // back as the text.
                                    xRulerStr = xRulerStr + xRuler.getStrings(i);
                                }
                            }
                            xRuler.setPropText(xRulerStr);
                            xHasParse = true;
                        }
                    }
                }
            }
            if (aEdtForm != null){
                // After the loop, xTranList holds the last list visited, or null when fLists is
                // empty.
                if (xTranList == (TTransList) fLists.last() || xHasParse){
                    xRuler.setPropText(rhcnvbas.convertRulerRel(xRuler.getPropText(), getName(), xTranList, aEdtForm, fVerBas));
                }
            }
            result = xRuler.getPropText();
        }
        catch (Throwable any){
            // On any failure the result is aLines' current text, which keeps changes already made
            // to those lines.
            result = aLines.getPropText();
        }
        return result;
    }

    @Override
    public final String getName()
    {
        return fName;
    }

    public final void setName(String value)
    {
        fName = value;
    }

    static public TClass classOf()
    {
        return TClass.getInstance(TRulerConverter.class);
    }

    @Override
    public TClass classType()
    {
        return classOf();
    }

}
