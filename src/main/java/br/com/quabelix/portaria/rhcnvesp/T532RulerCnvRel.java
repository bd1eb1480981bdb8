/*
 * Report rule converter that rewrites references to R016HIE.CodLoc as NumLoc and turns literal
 * location codes into RetornaNumLoc(TabOrg, "CodLoc") calls. checkSpecial answers per return kind:
 * field, table, table.field or the converted special value, and the last comes from a query on
 * R016HIE. searchSpecialReference decides whether a token relates to R016ORN.NumLoc. It tests the
 * left operand first, then walks back through earlier tokens by recursing in
 * searchSpecialReference_PrevReferenceToken. Table and field metadata come from the converter's
 * database definition. Names that are not tables and have no entry in the translation list are
 * treated as cursors.
 */
package br.com.quabelix.portaria.rhcnvesp;

import br.com.quabelix.asas.rtaccess.TRtQuery;
import br.com.quabelix.asas.rtinterfaces.IRtFieldDef;
import br.com.quabelix.asas.rtinterfaces.IRtTableDef;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvrul.TSpecialRulerCnv;
import br.com.quabelix.portaria.rhcnvrul.TSpecialToken;
import br.com.quabelix.portaria.rhcnvrul.TSpecialType;
import br.com.quabelix.portaria.rhcnvrul.TTransReturn;
import br.com.quabelix.portaria.rhcnvrul.rhcnvrul;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;

public class T532RulerCnvRel extends TSpecialRulerCnv
{

    /**
     * Format for the special value, filled with an integer TabOrg and the CodLoc string. Example:
     * TabOrg 1 and CodLoc "01.02" give RetornaNumLoc(1, "01.02").
     */
    private static final String CheckSpecial_MaskLocalVelho_cMask = "RetornaNumLoc(%d, \"%s\")";

    private static final String CheckSpecial_cCodLoc = "R016HIE.CodLoc";

    private static final String CheckSpecial_cNumLoc = "NumLoc";

    private static final String SearchSpecialReference_CursorReferenceR016ORN_cNumLoc = "NumLoc";

    /**
     * Looks up aStr in R016HIE against CODLOC with its dots removed. Rows are ordered by DATFIM
     * descending, so the row read first, the one with the latest end date, supplies TabOrg and
     * CodLoc. When no row matches, aStr is returned as it was.
     */
    private final String checkSpecial_MaskLocalVelho(String aStr)
    {

        // Definições
        String xCommand = SENVARS.getDefaultConnection().seniorSqlToNativeSql(

                " SELECT TABORG, CODLOC, DATFIM FROM R016HIE WHERE REPLACE(CODLOC, '.', '') = {CodLoc} ORDER BY DATFIM DESC");
        TRtQuery xQuery = SENVARS.getDefaultConnection().getAccess().newQuery();

        String result = "";
        try
        {

            // Consulta

            xQuery.setCommand(xCommand);

            // aStr is passed through prepareStrToNumber before binding, so it can be compared with
            // the dot-free CODLOC.
            xQuery.findParam("CodLoc").setAsString(rhcnvuti.prepareStrToNumber(aStr));

            xQuery.open();

            // Retorna NumLoc e TabOrg a partir do CodLoc da R016HIE

            if (xQuery.getIsEmpty())
            {

                result = aStr;

            }
            else
            {

                result = SysUtils.format(CheckSpecial_MaskLocalVelho_cMask,
                        new Object[]
                        { xQuery.findField("TabOrg").getAsInteger(), xQuery.findField("CodLoc").getAsString() });
            }
        }
        finally
        {

            // Freed in finally, so the query is released even if open or the field reads throw.
            xQuery = SysUtils.freeAndNil(xQuery);
        }

        return result;
    }

    /**
     * 
     * Converte campo R016HIE - CODLOC para RetornaNumLoc(TABORG, CODLOC)
     * 
     */
    @Override
    public String checkSpecial(String aValueOld, String aValueNew, TTransReturn aReturn)
    {

        // The base result survives only for return kinds the switch doesn't handle.
        String result = super.checkSpecial(aValueOld, aValueNew, aReturn);

        // Hold the parts of aValueNew; the CodLoc branches overwrite them with the parts of
        // aValueOld.
        TReference<String> xTable = new TReference("");
        TReference<String> xField = new TReference("");

        // Separa a tabela de seu campo
        rhcnvuti.separeTableField(aValueNew, xTable, xField);

        switch (aReturn)
        {

            case retField :
                // A new value of R016HIE.CodLoc becomes the field NumLoc; any other value gives
                // its own field part.
                if (rhcnvuti.strEqual(aValueNew, CheckSpecial_cCodLoc))
                {

                    rhcnvuti.separeTableField(aValueOld, xTable, xField);
                    result = CheckSpecial_cNumLoc;
                }
                else
                {

                    result = xField.v;
                }
                break;

            case retTable :
                result = xTable.v;
                break;

            case retTableField :
                if (rhcnvuti.strEqual(aValueNew, CheckSpecial_cCodLoc))
                {

                    rhcnvuti.separeTableField(aValueOld, xTable, xField);

                    // Keeps the old table but swaps the field. Example: old X.Y with new
                    // R016HIE.CodLoc gives X.NumLoc.
                    result = xTable.v + '.' + CheckSpecial_cNumLoc;

                }
                else
                {
                    result = aValueNew;
                }
                break;

            // retSpecial ignores aValueNew and converts the old literal through the R016HIE
            // lookup.
            case retSpecial :

                // Converte o campo especial
                result = this.checkSpecial_MaskLocalVelho(aValueOld);
                break;
            default :
                break;
        }

        return result;
    }

    /**
     * 
     * Verifica se o campo é um campo com referência a R016ORN
     * 
     */
    private final boolean searchSpecialReference_ReferenceR016ORN(String aTableField)
    {

        // True only when the table and field both exist in the database definition, the field
        // links to the row set named exactly R016ORN, and one of its link target fields is named
        // exactly NumLoc. A name that doesn't split into table and field gives false.
        boolean result = false;

        TReference<String> xTable = new TReference("");
        TReference<String> xField = new TReference("");

        // Separa a referência do campo
        if (rhcnvuti.separeTableField(aTableField, xTable, xField))
        {

            // Retorna a tabela

            IRtTableDef xTableDef = this.getDatabaseDef().tableByName(xTable.v);

            if (xTableDef != null)
            {

                // Retorna o campo

                IRtFieldDef xFieldDef = xTableDef.findField(xField.v);

                if (xFieldDef != null)
                {

                    if (xFieldDef.getHasLink())
                    {

                        // Verifica se possui referência em R016ORN
                        if (xFieldDef.getTargetRowSet().getName().equals("R016ORN"))
                        {

                            // Varre os campos
                            int iStop = Sys.pred(xFieldDef.getLinkFieldCount());
                            // Runs from 0 to the link count minus one, so a field with no link
                            // fields yields false.
                            for (int i = 0; i <= iStop; i++)
                            {

                                IRtFieldDef xLinkDef = xFieldDef.getTargetFields(i);

                                if (xLinkDef.getName().equals(CheckSpecial_cNumLoc))
                                {

                                    result = true;
                                    return result;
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
     * 
     * Verifica se o campo possui referência ao cursor
     * 
     */
    private final boolean searchSpecialReference_CursorReferenceR016ORN(String aCursorField)
    {

        // Treats the left part as a cursor. Gives true when that part is not a table in the
        // database definition, has no conversion in fTransList, and its field part equals NumLoc.
        boolean result = false;

        TReference<String> xCursor = new TReference("");
        TReference<String> xField = new TReference("");

        // Verifica se o cursor possui referência a R016ORN + NumLoc
        if ((rhcnvuti.separeTableField(aCursorField, xCursor, xField))
                && (this.getDatabaseDef().tableByName(xCursor.v) == null)
                && (!rhcnvrul.tableHasConv(fTransList, xCursor.v))
                && (rhcnvuti.strEqual(xField.v, SearchSpecialReference_CursorReferenceR016ORN_cNumLoc)))
        {

            result = true;

        }

        return result;
    }

    /**
     * 
     * Verifica se o token está relacionado ao campo R016ORN.NumLoc
     * 
     */
    private final boolean searchSpecialReference_IsReferenceToken(TSpecialToken aToken)
    {

        // A token not held in fTokens gives false. Table fields are checked through the R016ORN
        // link metadata, and anything else is checked as a cursor field.
        boolean result = false;

        // Verifica o campo passado
        int xPos = fTokens.indexOf(aToken);
        if (xPos > -1)
        {

            // Verifica se é uma tabela
            if (isTokenTableField(aToken))
            {
                // Verifica se o campo é NumLoc de R016ORN
                if (searchSpecialReference_ReferenceR016ORN(Sys.toStr(aToken.rToken.rValue)))
                {
                    result = true;
                }
            }
            else
            {
                // Verifica se o cursor é NumLoc de R016ORN
                if (searchSpecialReference_CursorReferenceR016ORN(Sys.toStr(aToken.rToken.rValue)))
                {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * 
     * Procura recusivamente pela referência
     * 
     */
    private final boolean searchSpecialReference_PrevReferenceToken(TSpecialToken aTkLeft)
    {

        // Steps back from aTkLeft to its previous left token and tests that token's right
        // neighbour. If that fails, it recurses from the neighbour, and it ends with false once
        // getPrevLeftToken returns null. Recursion depth grows with the number of steps back.
        boolean result = false;

        // Olha o campo da esquerda
        TSpecialToken xToken = getPrevLeftToken(aTkLeft);
        if (xToken != null)
        {

            // Olha o campo da direita
            TSpecialToken xRight = getRightToken(xToken);
            if (searchSpecialReference_IsReferenceToken(xRight))
            {
                result = true;
            }
            else
            {
                result = searchSpecialReference_PrevReferenceToken(xRight);
            }
        }
        return result;
    }

    /**
     * 
     * Procura a referência ao campo R016ORN.NumLoc no token
     * 
     */
    @Override
    public boolean searchSpecialReference(TSpecialToken aToken)
    {

        // A token right of an operator first tests its own left operand, then earlier tokens;
        // other tokens go straight to the backward walk.
        boolean result;

        // Verifica se o campo está depois de um operador
        if (aToken.rSpecial.contains(TSpecialType.stInRightOfOpe))
        {

            // Olha o campo da esquerda
            TSpecialToken xLeft = getLeftToken(aToken);
            if (searchSpecialReference_IsReferenceToken(xLeft))
            {
                result = true;
            }
            else
            {

                result = searchSpecialReference_PrevReferenceToken(xLeft);

            }

        }
        else
        {
            // Se não houver, faz a pesquisa até achar um token relacionado
            result = searchSpecialReference_PrevReferenceToken(aToken);
        }

        return result;
    }

    /**
     * The caller owns the returned converter and must free it. If runCreate or afterConstruction
     * fails, the half-built object is destroyed and the error is rethrown wrapped.
     */
    public static T532RulerCnvRel create(String aName)
    {
        T532RulerCnvRel result = new T532RulerCnvRel();
        try
        {
            result.runCreate(aName);
            result.afterConstruction();
            return result;
        }
        catch (Throwable e)
        {
            result.destroy();
            throw Sys.wrap(e);
        }
    }

    /**
     * Class reference for this converter; classType returns it, so instances report this class
     * rather than the base.
     */
    public static TClass classOf()
    {
        return TClass.getInstance(T532RulerCnvRel.class);
    }

    @Override
    public TClass classType()
    {
        return classOf();
    }
}
