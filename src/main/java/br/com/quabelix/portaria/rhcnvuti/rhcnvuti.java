/*
 * Offers string helpers for the conversion rules: flattening token lists to text, splitting
 * "table.field" names, breaking identifiers into words, case-insensitive replacement, adding and
 * removing quotes, and getting a table name from a combined field name. The methods are static and
 * keep no state apart from the quote constants and the mask that TVersao uses.
 */
package br.com.quabelix.portaria.rhcnvuti;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.rtsql.RtSql;
import br.com.quabelix.asas.sys.NavigablePChar;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.VarRef;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvrul.TSpecialToken;
import br.com.quabelix.portaria.rhcnvrul.rhcnvrul;

public class rhcnvuti {

	/**
	 * Only clears the list and does not free the items it held.
	 */
	public static void disposePointerList(TList aList) {
		aList.clear();
	}
	
	/**
	 * Joins each token's rPreValue and then its rValue text, in list order. An empty list gives an
	 * empty string. Every item must be a TSpecialToken or the cast fails.
	 */
	public static String tokenListToString(TList aList) {
		String result = Sys.EMPTY_STR;
		for (int i = 0; i <= Sys.pred(aList.getCount()); i++) {
			result = result + ((TSpecialToken) aList.getItems(i)).rToken.rPreValue + Sys.toStr(((TSpecialToken) aList.getItems(i)).rToken.rValue);
		}
		return result;
	}
	
	public static String specialTokenListToString(TList aList) {
		String result = Sys.EMPTY_STR;
		for (int i = 0; i <= Sys.pred(aList.getCount()); i++) {
			result = result + ((TSpecialToken) aList.getItems(i)).rToken.rPreValue + Sys.toStr(((TSpecialToken) aList.getItems(i)).rToken.rValue);
		}
		return result;
	}
	
	/**
	 * compareText ignores case, so "Nome" and "NOME" are equal.
	 */
	public static boolean strEqual(String aStr1, String aStr2) {
		return SysUtils.compareText(aStr1, aStr2) == 0;
	}
	
	/**
	 * Splits at the first dot, with 1-based positions. For "CLIENTE.NOME" the dot is at 8, which
	 * gives table "CLIENTE" and field "NOME". With no dot it returns false and leaves both
	 * references as they were.
	 */
	public static boolean separeTableField(String aTableField, VarRef<String> aTable, VarRef<String> aField) {
		boolean result = false;
		int xPos = Sys.pos(".", aTableField);
		result = (xPos > 0);
		if (result) {
			aTable.set(Sys.copy(aTableField, 1, (xPos - 1)));
			aField.set(Sys.copy(aTableField, (xPos + 1), Sys.length(aTableField)));
		}
		return result;
	}
	
	/**
	 * Each run of cAlphaAndNumbers characters becomes one item. The character that ends a run is
	 * added as a separate item, unless the run ends the text.
	 */
	public static TStringList wordParser(String aWords) {
		// The caller owns the list on success. If parsing fails, the list is freed before the
		// exception is rethrown.
		TStringList result = TStringList.create();
		try {
			//'Parseia uma string no formato dos identificadores de campos e tabelas
			//'Se a string for composta por uma tabela e um campo, a função retorna uma lista
			//'contendo nestas posições a tabela e o campo
			NavigablePChar xChar = Sys.getPChar(aWords);
			while (xChar.get() != '\0') {
				String xWord = Sys.EMPTY_STR;
				while (rhcnvrul.cAlphaAndNumbers.contains(xChar.get())) {
					xWord = xWord + xChar.get();
					xChar.inc();
				}
				if (!xWord.equals(Sys.EMPTY_STR)) {
					result.add(xWord);
				}
				if (xChar.get() != '\0') {
					// Each non-word character becomes its own item, so "a  b" gives "a", " ", " ",
					// "b".
					result.add(Sys.toStr(xChar.get()));
					xChar.inc();
				}
			}
			return result;
		} catch (Throwable thisException) {
			result = SysUtils.freeAndNil(result);
			throw Sys.wrap(thisException);
		}
	}
	
	/**
	 * Matching ignores case, but aTarget is inserted as given. After each replacement the search
	 * goes on after the inserted text, so a target that holds the source is not replaced again.
	 */
	public static String replaceString(String aStr, String aSource, String aTarget) {
		String result = Sys.EMPTY_STR;
		result = aStr;
		int xPos = Sys.pos(SysUtils.upperCase(aSource), SysUtils.upperCase(result));
		while (xPos > 0) {
			result = Sys.delete(result, xPos, Sys.length(aSource));
			result = Sys.insert(aTarget, result, xPos);
			// xFrom is the 0-based index of the last inserted character. The search restarts on
			// the rest of the text, and xFrom is added back to get a position in the whole string.
			// For "aXb" with "x" → "yy": xPos=2, result "ayyb", xFrom=3, and only "b" is searched
			// next.
			int xFrom = xPos - 1 + Sys.length(aTarget);
			xPos = Sys.pos(SysUtils.upperCase(aSource), SysUtils.upperCase(Sys.copy(result, xFrom + 1, Sys.length(result))));
			if (xPos > 0) {
				xPos = xPos + xFrom;
			}
		}
		return result;
	}
	
	public static String eraseDoubleQuotes(String aStr) {
		String result = Sys.EMPTY_STR;
		result = replaceString(aStr, Sys.toStr(cDoubleQuote), Sys.EMPTY_STR);
		return result;
	}
	
	public static String eraseSimpleQuotes(String aStr) {
		String result = Sys.EMPTY_STR;
		result = replaceString(aStr, Sys.toStr(cSimpleQuote), Sys.EMPTY_STR);
		return result;
	}
	
	/**
	 * Adds a double quote at each end that does not already hold a single or double quote. "abc"
	 * becomes "\"abc\"", and an empty string stays empty.
	 */
	public static String prepareStrToAlpha(String aStr) {
		String result = Sys.EMPTY_STR;
		result = aStr;
		if (Sys.length(result) > 0) {
			if (!cQuotes.contains(result.charAt(0))) {
				result = cDoubleQuote + result;
			}
		}
		if (Sys.length(result) > 0) {
			if (!cQuotes.contains(result.charAt(Sys.length(result) - 1))) {
				result = result + cDoubleQuote;
			}
		}
		return result;
	}
	
	/**
	 * Strips at most one quote from each end. A result that is blank after trimming becomes "0",
	 * so "''" gives "0".
	 */
	public static String prepareStrToNumber(String aStr) {
		String result = Sys.EMPTY_STR;
		result = aStr;
		if (Sys.length(result) > 0) {
			if (cQuotes.contains(result.charAt(0))) {
				result = Sys.delete(result, 1, 1);
			}
		}
		if (Sys.length(result) > 0) {
			if (cQuotes.contains(result.charAt(Sys.length(result) - 1))) {
				result = Sys.delete(result, Sys.length(result), 1);
			}
		}
		if (SysUtils.trim(result).equals(Sys.EMPTY_STR)) {
			result = "0";
		}
		return result;
	}
	
	/**
	 * Uses the same case-insensitive, left-to-right replacement as replaceString.
	 */
	public static String strReplaceStr(String aStr, String aOld, String aNew) {
		String result = Sys.EMPTY_STR;
		int xPos = 0;
		result = aStr;
		xPos = Sys.pos(SysUtils.upperCase(aOld), SysUtils.upperCase(result));
		while (xPos > 0) {
			result = Sys.delete(result, xPos, Sys.length(aOld));
			result = Sys.insert(aNew, result, xPos);
			int xFrom = xPos - 1 + Sys.length(aNew);
			xPos = Sys.pos(SysUtils.upperCase(aOld), SysUtils.upperCase(Sys.copy(result, xFrom + 1, Sys.length(result))));
			if (xPos > 0) {
				xPos = xPos + xFrom;
			}
		}
		return result;
	}
	
	public static String tableFromTabFld(String aTable, String aTblFld) {
		String result = Sys.EMPTY_STR;
		result = aTable;
		//'Nomes de 14 caracteres trazem a tabela nos 7 primeiros
		if (Sys.length(aTblFld) == 14) {
			// If the first 7 characters do not match a table in the default database definition,
			// aTable is returned unchanged.
			String xTable = Sys.copy(aTblFld, 1, 7);
			if (RtSql.getDefaultDatabaseDef().findTable(xTable) != null) {
				result = xTable;
			}
		}
		return result;
	}
	
	private static final char cDoubleQuote = '\"';
	private static final char cSimpleQuote = '\'';
	private static final SetOf<Character> cQuotes = SetOf.create(new char[]{cDoubleQuote, cSimpleQuote});
	/**
	 * Used by TVersao to pad each version part before the parts are joined into one number.
	 */
	final static String cValueMask = "000";

}
