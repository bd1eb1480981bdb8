/*
 * Message templates for rule conversion. cMsgConv takes a token's original value, and
 * T541RulerCnvRel stores the result as the pre-value of tokens it changes or flags.
 */
package br.com.quabelix.portaria.rhcnvesp;

public class rhcnvesp
{

    private static final String cLogFormat = "%s \rAlteração: (%s) para (%s)";

    private static final String cMsgAlert = "Atenção: Verifique o CURSOR para com o CAMPO"
            + " %s. Pode estar com problemas.";

    /**
     * 
     * Aviso de conversão
     * 
     */
    static final String cMsgConv = " @! *** Conversão: %s *** @ ";

    static final String cMsgVerif = " @! *** Verifique este cursor *** @ ";

    /**
     * 
     * Aviso de cursor incluído para histórico
     * 
     */
    private static final String cMsgCursor = "Incluído Cursor para Histórico de %s.";
}
