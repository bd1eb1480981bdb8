package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.rtaccess.TRtQuery;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvesp.T532RulerCnvRel;
import br.com.quabelix.portaria.rhcnvesp.T541RulerCnvRel;
import br.com.quabelix.portaria.rhcnvesp.T541RulerCnvUsu;
import br.com.quabelix.portaria.rhcnvesp.TUsrRulerCnvRel;
import br.com.quabelix.portaria.rhcnvuti.TVersao;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;

public class rhcnvbas
{

    /**
     * Marker searched for in rule names to detect pre-selection rules. convertRulerRel matches it
     * case-sensitively, while T541RulerCnvRel upper-cases both sides first.
     */
    public static final String cPreAmb = "Pré-Seleção";

    /**
     * The four cApuLine texts are script lines that together append "R034FUN.INIAPU <= datafinal
     * AND R034FUN.ULTAPU >= datainicial" to the "Colaboradores" where clause.
     */
    private static final String ConvertRulerRel_cApuLine1 = "InsClauSQLWhere(\"Colaboradores\",\"R034FUN.INIAPU <= \");";

    private static final String ConvertRulerRel_cApuLine2 = "InsClauSQLWhere(\"Colaboradores\",datafinal);";

    private static final String ConvertRulerRel_cApuLine3 = "InsClauSQLWhere(\"Colaboradores\",\" AND R034FUN.ULTAPU >=\");";

    private static final String ConvertRulerRel_cApuLine4 = "InsClauSQLWhere(\"Colaboradores\",datainicial);";

    /**
     * Source and replacement for the sqlafa assignment; they differ only by the leading " AND".
     */
    private static final String ConvertRulerRel_cApuSrc = "sqlafa = \" AND NOT EXISTS (\";";

    private static final String ConvertRulerRel_cApuDst = "sqlafa = \" NOT EXISTS (\";";

    /**
     * Four characters checked, ignoring case, right after the first InsClauSQLWhere(" opener, and
     * deleted when they match.
     */
    private static final String ConvertRulerRel_cLengthAnd = " AND";

    private static final String ConvertRulerRel_cApuAnd1 = "InsClauSQLWhere(\"";

    /**
     * 
     * static tokens
     * 
     * */
    static final char EOL = 0x0D;

    static final char EOLI = 0x0A;

    static final char cOpenPar = '(';

    static final char cClosePar = ')';

    static final char cSubstPar = '|';

    static final char cComma = ',';

    static final char cAspes = '\"';

    static final char cEqual = '=';

    private static final char cPlus = '+';

    static final char cMinus = '-';

    private static final char cMultip = '*';

    private static final char cDivide = '/';

    private static final char cOpenKey = '{';

    private static final char cCloseKey = '}';

    static final char cPointCom = ';';

    private static final char cSpace = ' ';

    private static final char cSimpAspe = '\'';

    private static final char cAt = '@';

    private static final char cOpenCon = '[';

    private static final char cCloseCon = ']';

    static final String cBeginExp = "[bExp]";

    static final String cEndExp = "[eExp]";

    static final String cValDef = "Deft";

    static final String cDefinir = "Definir";

    static final String cArrow = "->>";

    /**
     * 
     * Converte Regra Relatório
     * 
     * */
    public static String convertRulerRel(String aText, String aName, TList aList, TSUserEdt aEditForm,
            TVersao aVersion)
    {
        // On failure the caller gets aText back unchanged instead of an exception, because any
        // Throwable from conversion or from the patches below is caught.
        String result = "";
        try
        {
            // =========================================================================================//
            // Versao atual considera as traduções das versões já implementadas
            // =========================================================================================//
            if (aVersion.considera_Traducoes_Desta_Versao(5, 3, 2, 0))
            {
                T532RulerCnvRel xConver532 = T532RulerCnvRel.create(aName);
                try
                {
                    xConver532.setSource(aText);
                    xConver532.setDatabaseDef(SENVARS.getDefaultConnection().getPhyDatabase());
                    xConver532.setTransList(aList);
                    xConver532.setEditForm(aEditForm);
                    result = xConver532.convert();

                    // Patches apply only when the edit form's file name contains "HR"
                    // (case-sensitive here) and the rule name contains cPreAmb.
                    if (Sys.pos("HR", aEditForm.getFileName()) > 0)
                    {
                        if (Sys.pos(cPreAmb, aName) > 0)
                        {
                            // The four lines are removed only when all four are present, so the
                            // INIAPU/ULTAPU range is dropped as a whole rather than partly.
                            if ((Sys.pos(ConvertRulerRel_cApuLine1, result) > 0) && (Sys.pos(ConvertRulerRel_cApuLine2, result) > 0)
                                    && (Sys.pos(ConvertRulerRel_cApuLine3, result) > 0)
                                    && (Sys.pos(ConvertRulerRel_cApuLine4, result) > 0))
                            {
                                result = rhcnvuti.replaceString(result, ConvertRulerRel_cApuLine1, "");
                                result = rhcnvuti.replaceString(result, ConvertRulerRel_cApuLine2, "");
                                result = rhcnvuti.replaceString(result, ConvertRulerRel_cApuLine3, "");
                                result = rhcnvuti.replaceString(result, ConvertRulerRel_cApuLine4, "");
                            }

                            // correção do AND para HRSA
                            if (Sys.pos("HRSA", SysUtils.upperCase(aEditForm.getFileName())) > 0)
                            {

                                // Drops the leading AND from the sqlafa NOT EXISTS fragment. The
                                // HRSA test upper-cases the file name, unlike the HR test above.
                                result = rhcnvuti.replaceString(result, ConvertRulerRel_cApuSrc, ConvertRulerRel_cApuDst);
                            }

                            int xPos = 0;

                            // Both sides are upper-cased, so the opener matches in any case.
                            // Sys.pos gives 0 when the opener is absent, and only its first
                            // occurrence is examined.
                            xPos = Sys.pos(SysUtils.upperCase(ConvertRulerRel_cApuAnd1), SysUtils.upperCase(result));
                            if (xPos > 0)
                            {

                                // Reads the 4 characters right after the 17-character opener.
                                // Example: for InsClauSQLWhere(" AND R034FUN.X = 1") found at
                                // position 1, the copy starts at 18 and yields " AND", which is
                                // then deleted, leaving InsClauSQLWhere(" R034FUN.X = 1").
                                String xStr = Sys.copy(result, xPos + SysUtils.strLen(Sys.getPChar(ConvertRulerRel_cApuAnd1)),
                                        SysUtils.strLen(Sys.getPChar(ConvertRulerRel_cLengthAnd)));

                                if (SysUtils.upperCase(xStr).equals(ConvertRulerRel_cLengthAnd))
                                {
                                    result = Sys.delete(result, xPos + SysUtils.strLen(Sys.getPChar(ConvertRulerRel_cApuAnd1)),
                                            SysUtils.strLen(Sys.getPChar(ConvertRulerRel_cLengthAnd)));

                                }
                            }
                        }
                    }

                }
                finally
                {
                    // Freed in finally, so the converter is released even when convert or the
                    // patches throw.
                    xConver532 = SysUtils.freeAndNil(xConver532);
                }

            }
            else if (aVersion.considera_Traducoes_Desta_Versao(5, 4, 1, 0))
            {
                T541RulerCnvRel xConver541 = T541RulerCnvRel.create(aName);
                try
                {
                    xConver541.setSource(aText);
                    xConver541.setDatabaseDef(SENVARS.getDefaultConnection().getPhyDatabase());
                    xConver541.setTransList(aList);
                    xConver541.setEditForm(aEditForm);
                    result = xConver541.convert();
                }
                finally
                {
                    xConver541 = SysUtils.freeAndNil(xConver541);
                }

            }
            else
            {
                TUsrRulerCnvRel xConverter = TUsrRulerCnvRel.create(aName);
                try
                {
                    xConverter.setSource(aText);
                    xConverter.setDatabaseDef(SENVARS.getDefaultConnection().getPhyDatabase());
                    xConverter.setTransList(aList);
                    xConverter.setEditForm(aEditForm);
                    result = xConverter.convert();
                }
                finally
                {
                    xConverter = SysUtils.freeAndNil(xConverter);
                }
            }
        }
        catch (Throwable any)
        {

            result = aText;
        }
        return result;
    }

    /**
     * 
     * Converte Regra Usuário
     * 
     * */
    public static String converteRegraUsuario(int aCode, String aName, String aSource)
    {

        // The query is created before the outer try and freed last, after the converter. Nothing
        // is caught here, so errors reach the caller.
        TRtQuery xQry = SENVARS.getDefaultConnection().getAccess().newQuery();
        String result = "";
        try
        {
            // Returns a row when the code is used in R000RPP or R300PRO; the single CodReg
            // parameter feeds both halves of the UNION.
            xQry.setCommand(
                    "SELECT 1 FROM R000RPP WHERE CODREG={CodReg} UNION SELECT 1 FROM R300PRO WHERE CODREG={CodReg}");
            T541RulerCnvUsu xCnvRule = T541RulerCnvUsu.create(aName);
            try
            {
                // Unlike convertRulerRel, no edit form is attached and no translation list is set
                // for user rules.
                xCnvRule.setEditForm(null);
                xCnvRule.setSource(aSource);
                xCnvRule.setDatabaseDef(SENVARS.getDefaultConnection().getPhyDatabase());

                xQry.paramByName("CodReg").setAsInteger(aCode);
                xQry.open();

                // The flag is set before convert runs. Not EOF means at least one of the two
                // tables uses the code.
                xCnvRule.setIsRegraPP(!xQry.getEOF());
                result = xCnvRule.convert();

            }
            finally
            {
                xCnvRule = SysUtils.freeAndNil(xCnvRule);
            }
        }
        finally
        {
            xQry = SysUtils.freeAndNil(xQry);
        }
        return result;
    }

    /**
     * 
     * @return versão atual
     */
    public static int getVersaoAtual()
    {

        // Builds the number by concatenating digit strings, not by adding them: "5"+"5"+"1"+"16"
        // gives "55116", which is returned as 55116.
        return SysUtils.strToInt(SysUtils.intToStr(5) + SysUtils.intToStr(5) + SysUtils.intToStr(1)
                + SysUtils.intToStr(16));

    }

    /**
     * Gathers all 20 token characters above, from EOL through cCloseCon, into one set. Declaring
     * it after them works because they are compile-time constants.
     */
    static final SetOf<Character> cSymbols = SetOf.create(new char[] { EOL, EOLI, cOpenPar, cClosePar, cSubstPar,
            cComma, cAspes, cEqual, cPlus, cMinus, cMultip, cDivide, cOpenKey, cCloseKey, cPointCom,
            cSpace, cSimpAspe, cAt, cOpenCon, cCloseCon });
}
