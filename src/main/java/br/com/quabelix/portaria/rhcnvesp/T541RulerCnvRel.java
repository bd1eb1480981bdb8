package br.com.quabelix.portaria.rhcnvesp;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvbas.TTransDef;
import br.com.quabelix.portaria.rhcnvbas.TTransType;
import br.com.quabelix.portaria.rhcnvbas.rhcnvbas;
import br.com.quabelix.portaria.rhcnvrul.TSpecialRulerCnv;
import br.com.quabelix.portaria.rhcnvrul.TSpecialToken;
import br.com.quabelix.portaria.rhcnvrul.TSpecialType;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;
import br.com.quabelix.portaria.rhparser.TTokenType;

public class T541RulerCnvRel extends TSpecialRulerCnv
{

    /**
     * 
     * método convert
     * 
     */
    @Override
    public String convert()
    {
        String result = "";
        // The base result is discarded. The output is rebuilt from fNewTokens followed by fTokens
        // after the two passes below.
        super.convert();
        // Converte Campos da Pre-Selecao
        cnvCampoPreSelect();
        // Trata algumas variaveis especiais do sistema em tempo de execucao
        converteEspecial();
        // processa o retorno da lista
        result = rhcnvuti.tokenListToString(fNewTokens) + rhcnvuti.tokenListToString(fTokens);
        return result;
    }

    /**
     * 
     * Converte a tabela/campo na pré-seleção
     * 
     */
    public final void cnvCampoPreSelect()
    {
        // Verifica se a regra é da Pre-Selecao

        if (Sys.pos(SysUtils.upperCase(rhcnvbas.cPreAmb), SysUtils.upperCase(getName())) > 0)
        {
            // Varre a lista a fim de encontrar o campo na pre-selecao
            int indTokenStop = Sys.pred(fTokens.getCount());
            // Runs only for rules whose name contains the pre-selection marker, compared
            // upper-cased. Every token is tried against every translation entry.
            for (int indToken = 0; indToken <= indTokenStop; indToken++)
            {
                // Copia o token da tabela/campo
                TSpecialToken xTokenTable = (TSpecialToken) fTokens.getItems(indToken);
                // Varre a lista de tabelas/campos convertido
                int indTransStop = Sys.pred(fTransList.getCount());
                for (int indTrans = 0; indTrans <= indTransStop; indTrans++)
                {
                    // Copia a tabela/campo convertido
                    TTransDef xTransDef = (TTransDef) fTransList.getItems(indTrans);

                    // Applies only table-field entries whose old item is R034FUN.CODVIN, and only
                    // to string literals containing it in any case. Example: with new item X.Y,
                    // the literal "R034FUN.CODVIN = 1" becomes "X.Y = 1". The token edited is the
                    // same object as xTokenTable, so later entries see the new text.
                    if ((xTransDef.typItem == TTransType.trTabFld)
                            && (xTokenTable.rToken.rType == TTokenType.ttStringLiteral)
                            && rhcnvuti.strEqual(xTransDef.oldItem, "R034FUN.CODVIN")
                            && (Sys.pos(SysUtils.upperCase(xTransDef.oldItem),
                                    SysUtils.upperCase(Sys.toStr(xTokenTable.rToken.rValue))) > 0))
                    {

                        ((TSpecialToken) fTokens.getItems(indToken)).rToken.rValue = Sys
                                .chars(rhcnvuti.replaceString(Sys.toStr(xTokenTable.rToken.rValue),
                                        xTransDef.oldItem, xTransDef.newItem));
                    }
                }
            }
        }
    }

    /**
     * 
     * Verifica se o campo é R204DEB ou R204PER
     * 
     */
    private final boolean converteEspecial_VerificaR204DEB_R204PER(TSpecialToken aToken, String aTable,
            String aField)
    {
        // True for non-cursor tokens of R204DEB or R204PER with field IniPer, all matched ignoring
        // case. Only the notice is added and the value stays as it is; converteEspecial ignores
        // the return value.
        boolean result = false;
        // Verifica se não é um cursor
        if ((!aToken.rSpecial.contains(TSpecialType.stCursorField))
                && ((SysUtils.compareText("R204DEB", aTable) == 0)
                        || (SysUtils.compareText("R204PER", aTable) == 0))
                && (SysUtils.compareText(aField, "IniPer") == 0))
        {
            result = true;
            aToken.rToken.rPreValue = SysUtils.format(rhcnvesp.cMsgConv, new Object[]
            { Sys.toStr(aToken.rToken.rValue) });
        }

        return result;
    }

    /**
     * 
     * Método para corrigir algumas variaveis especiais do sistema
     * 
     */
    public final void converteEspecial()
    {
        // Variáveis
        boolean flagregraRefHorario = false;

        // Verifica se na lista existe a referência ao campo CodHor
        int iStop = Sys.pred(fTokens.getCount());
        // First pass: if any token text contains CODHOR in any case, the 996..999 renumbering
        // below is enabled for the whole rule, even for tokens before it.
        for (int i = 0; i <= iStop; i++)
        {
            if (Sys.pos("CODHOR", SysUtils.upperCase(Sys.toStr(((TSpecialToken) fTokens.getItems(i)).rToken.rValue))) > 0)
            {
                flagregraRefHorario = true;
            }
        }

        // Verifica a lista no token
        int iStop2 = Sys.pred(fTokens.getCount());
        TReference<String> xTable = new TReference("");
        TReference<String> xField = new TReference("");

        for (int i = 0; i <= iStop2; i++)
        {
            // Busca o token corrente
            TSpecialToken xToken = (TSpecialToken) fTokens.getItems(i);

            // The three branches exclude each other. An integer literal right of an operator never
            // reaches the Acucal or table tests; one elsewhere may.
            if ((xToken.rToken.rType == TTokenType.ttIntegerLiteral)
                    && (xToken.rSpecial.contains(TSpecialType.stInRightOfOpe)))
            {
                if (flagregraRefHorario)
                {
                    int xCode = SysUtils.strToInt(Sys.toStr(xToken.rToken.rValue));
                    // Codes 996 to 999 gain 9000, so 997 becomes 9997. The notice is formatted
                    // before the value changes, so it carries the old number.
                    if ((xCode > 995) && (xCode < 1000))
                    {
                        xToken.rToken.rPreValue = SysUtils.format(rhcnvesp.cMsgConv,
                                new Object[]
                                { Sys.toStr(xToken.rToken.rValue) });
                        xToken.rToken.rValue = Sys
                                .chars(SysUtils.intToStr(xCode + 9000));
                    }
                }
            }
            else if (SysUtils.compareText(Sys.toStr(xToken.rToken.rValue), "Acucal") == 0)
            {
                TSpecialToken xAuxToken = null;
                // The code is the token two places after Acucal, read only when it exists; the
                // token in between is not inspected.
                if (fTokens.getCount() > (i + 2))
                {
                    xAuxToken = (TSpecialToken) fTokens.getItems(i + 2);
                }

                if ((xAuxToken != null) && (xAuxToken.rToken.rType == TTokenType.ttIntegerLiteral))
                {
                    int xCode = SysUtils.strToInt(Sys.toStr(xAuxToken.rToken.rValue));
                    // Codes 1000 to 1200 gain 8000, so 1050 becomes 9050.
                    if ((xCode > 999) && (xCode < 1201))
                    {
                        xAuxToken.rToken.rPreValue = SysUtils.format(rhcnvesp.cMsgConv,
                                new Object[]
                                { Sys.toStr(xAuxToken.rToken.rValue) });
                        xAuxToken.rToken.rValue = Sys
                                .chars(SysUtils.intToStr(xCode + 8000));
                    }
                }
            }
            else if (rhcnvuti.separeTableField(Sys.toStr(xToken.rToken.rValue), xTable, xField))
            {
                // Only names whose table exists in the database definition get the R204 check.
                if (this.getDatabaseDef().tableByName(xTable.v) != null)
                {
                    // Converte Tabela e Campo Especial
                    converteEspecial_VerificaR204DEB_R204PER(xToken, xTable.v, xField.v);

                }
            }
        }
    }

    /**
     * 
     * Permite remover variáveis de sistema
     * 
     */
    @Override
    public boolean canRemoveSysVar()
    {
        // Answers true to the base class's check on whether system variables may be removed.
        return true;
    }

    /**
     * The caller owns and must free the result. A failure during setup destroys the object and
     * rethrows the error wrapped.
     */
    public static T541RulerCnvRel create(String aName)
    {
        T541RulerCnvRel result = new T541RulerCnvRel();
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

    public static TClass classOf()
    {
        return TClass.getInstance(T541RulerCnvRel.class);
    }

    @Override
    public TClass classType()
    {
        return classOf();
    }
}
