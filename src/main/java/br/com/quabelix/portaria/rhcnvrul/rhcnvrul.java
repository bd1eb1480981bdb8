/*
 * Static helpers shared by the parsers. They test the changed-alpha and changed-number flags of a
 * special token and look through a list of TTransDef entries for table and table.field
 * conversions. They also hold the type words Numero, Alfa, Data and Tabela that TLspParser
 * recognises before variable names.
 */
package br.com.quabelix.portaria.rhcnvrul;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sys.VarRef;
import br.com.quabelix.portaria.rhcnvbas.TTransDef;
import br.com.quabelix.portaria.rhcnvbas.TTransType;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;

public class rhcnvrul {
    /* Public Methods */
    public static boolean tokenChanged(TSpecialToken aToken) {
        // Marca se o token foi alterado
        return aToken.rSpecial.contains(TSpecialType.stChangedAlpha) ||
            aToken.rSpecial.contains(TSpecialType.stChangedNumber);
    }

    // -----------------------------------------------------------------------
    public static TSpecialType typeFromTokenChanged(TSpecialToken aToken) {
        // Retorna a informação de que campo o token veio
        TSpecialType result = TSpecialType.stChangedAlpha;

        // Alpha is the default, so a token with neither flag also reports alpha; when both flags
        // are set, number wins.
        if (aToken.rSpecial.contains(TSpecialType.stChangedNumber)) {
            result = TSpecialType.stChangedNumber;
        }
        return result;
    }

    // -----------------------------------------------------------------------
    public static String specialTypeToString(TSpecialType aType) {
        // Only stChangedAlpha maps to Alfa; every other type, stNone included, maps to Numero.
        String result = cDefNumero;
        if (aType == TSpecialType.stChangedAlpha) {
            result = cDefAlpha;
        }
        return result;
    }

    // -----------------------------------------------------------------------
    public static boolean tableHasConv(TList aList, String aTable) {
        boolean result = false;

        // Only trTabFld entries whose old item separates into table and field are checked, and the
        // first table match stops the scan; an empty list gives false.
        int iStop = Sys.pred(aList.getCount());
        TReference<String> xTable = new TReference("");
        TReference<String> xField = new TReference("");
        for (int i = 0; i <= iStop; i++) {
            TTransDef xTransDef = (TTransDef) aList.getItems(i);
            if (xTransDef.typItem == TTransType.trTabFld) {
                if (rhcnvuti.separeTableField(xTransDef.oldItem, xTable, xField)) {
                    if (rhcnvuti.strEqual(xTable.v, aTable)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    // -----------------------------------------------------------------------
    public static boolean tableFieldHasConv(TList aList, String aTable, String aField) {
        boolean result = false;
        // Same scan as tableHasConv, but the field part of the old item must match as well.
        int iStop = Sys.pred(aList.getCount());
        TReference<String> xTable = new TReference("");
        TReference<String> xField = new TReference("");
        for (int i = 0; i <= iStop; i++) {
            TTransDef xTransDef = (TTransDef) aList.getItems(i);
            if (xTransDef.typItem == TTransType.trTabFld) {
                if (rhcnvuti.separeTableField(xTransDef.oldItem, xTable, xField)) {
                    if (rhcnvuti.strEqual(xTable.v, aTable) && rhcnvuti.strEqual(xField.v, aField)) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    // -----------------------------------------------------------------------
    public static boolean tableFieldHasConv(TList aList, String aTable, String aField, VarRef<String> aNewTable, VarRef<String> aNewField) {
        boolean result = false;
        int iStop = Sys.pred(aList.getCount());
        TReference<String> xTable = new TReference("");
        TReference<String> xField = new TReference("");
        for (int i = 0; i <= iStop; i++) {
            TTransDef xTransDef = (TTransDef) aList.getItems(i);
            if (xTransDef.typItem == TTransType.trTabFld) {
                if (rhcnvuti.separeTableField(xTransDef.oldItem, xTable, xField)) {
                    if (rhcnvuti.strEqual(xTable.v, aTable) && rhcnvuti.strEqual(xField.v, aField)) {
                        // The scan stops at the first matching entry, so later entries are never
                        // tried. The result then depends only on whether that entry's new item
                        // separates into aNewTable and aNewField.
                        result = rhcnvuti.separeTableField(xTransDef.newItem, aNewTable, aNewField);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * ASCII letters, digits and underscore.
     */
    public static final SetOf<Character> cAlphaAndNumbers =
        SetOf.union(SetOf.range('A', 'Z'), SetOf.range('a', 'z'), SetOf.create('_'), SetOf.range('0', '9'));
    /**
     * Type words that iIsTokenVarDefine uses to spot declarations and that specialTypeToString
     * uses to name where a changed token came from.
     */
    public static final String cDefNumero = "Numero";
    public static final String cDefAlpha = "Alfa";
    public static final String cDefData = "Data";
    public static final String cDefTabela = "Tabela";

}
