/*
 * Converts a script's source text: it parses the text into special tokens, renames table fields,
 * cursor fields and system variables following a translation list of TTransDef items, and retypes
 * variables to match. Callers set the source, database definition and translation list (and
 * optionally an edit form), then call convert. convertCursors parses on first use and rewrites
 * each cursor's SQL text. convertVariables renames tokens and runs four type passes, which pair
 * each left-of-operator token with the next right-of-operator token. Type changes are written back
 * into Definir declarations, or into new declarations held in fNewTokens, which are emitted ahead
 * of the converted tokens.
 */
package br.com.quabelix.portaria.rhcnvrul;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.rtinterfaces.IRtDatabaseDef;
import br.com.quabelix.asas.rtinterfaces.IRtFieldDef;
import br.com.quabelix.asas.rtinterfaces.IRtTableDef;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.sencamgr.TSFormula;
import br.com.quabelix.asas.sencamgr.TSTotal;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.senglbpf.SenGlbPf;
import br.com.quabelix.asas.senlex.TSFunctionRec;
import br.com.quabelix.asas.senrepor.SenRepor;
import br.com.quabelix.asas.senrepor.TSReportClass;
import br.com.quabelix.asas.sensisvr.SenSisVr;
import br.com.quabelix.asas.sensisvr.TSSysVar;
import br.com.quabelix.asas.sensisvr.TVariableDefinition;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sys.VarRef;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvbas.TTransDef;
import br.com.quabelix.portaria.rhcnvbas.TTransType;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;
import br.com.quabelix.portaria.rhparser.TTokenType;

/**
 * searchSpecialReference, canRemoveSysVar and isGeneratorControl are not final. The base versions
 * of the first two return false, so without an override convert never comments out system-variable
 * declarations, and convertValue always converts by type.
 */
public class TSpecialRulerCnv extends TObject  {

	/**
	 * True when the token's text splits into table and field parts and either the database
	 * definition has that field, or the translation list has a conversion for that table. In the
	 * second case the field itself may be unknown. getDatabaseDef must be non-null, since
	 * tableByName is called on it.
	 */
	protected final boolean isTokenTableField(final TSpecialToken aToken)  {
		final TReference<String> xTable;
		final TReference<String> xField;
		{
			xTable = new TReference<String>("");
			xField = new TReference<String>("");
			// Text that does not split into table and field is never a table field.
			if(rhcnvuti.separeTableField(Sys.toStr(aToken.rToken.rValue), xTable, xField)) {
				boolean result = false;
				final IRtTableDef xTableDef = this.getDatabaseDef().tableByName(xTable.v);
				if(xTableDef != null) {
					result = xTableDef.findField(xField.v) != null;
				}
				// Falls back to the translation list, so a table that is only being renamed still
				// counts as a table field.
				if(!result) {
					result = rhcnvrul.tableHasConv(this.fTransList, xTable.v);
				}
				return result;
			}
			else  {
				return false;
			}
		}
	}

	protected final boolean isTokenCursorField(final TSpecialToken aToken)  {
		return aToken.rSpecial.contains(TSpecialType.stCursorField);
	}

	/**
	 * Finds the right operand paired with a left-of-operator token by scanning forward for the
	 * first token flagged stInRightOfOpe. Returns null if the token is not in fTokens or if no
	 * such token follows it.
	 */
	protected final TSpecialToken getRightToken(final TSpecialToken aTkLeft)  {
		final int xPos = this.fTokens.indexOf(aTkLeft);
		if(xPos > -1) {
			{
				final int iStop = Sys.pred(this.fTokens.getCount());
				for(int i = (xPos + 1); i <= iStop; i++) {
					final TSpecialToken xToken = (TSpecialToken)this.fTokens.getItems(i);
					if(xToken.rSpecial.contains(TSpecialType.stInRightOfOpe)) {
						return xToken;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Mirror of getRightToken: scans backward for the nearest token flagged stInLeftOfOpe, giving
	 * the left partner of a right operand, or null.
	 */
	protected final TSpecialToken getLeftToken(final TSpecialToken aTkLeft)  {
		final int xPos = this.fTokens.indexOf(aTkLeft);
		if(xPos > -1) {
			{
				for(int i = (xPos - 1); i >= 0; i--) {
					final TSpecialToken xToken = (TSpecialToken)this.fTokens.getItems(i);
					if(xToken.rSpecial.contains(TSpecialType.stInLeftOfOpe)) {
						return xToken;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Finds an earlier token that appears on the left of an operator and has the same text, so
	 * type inference can follow a variable back to where it was last assigned. For a right
	 * operand, it starts from its left partner only if that partner has the same text as the
	 * operand; otherwise it starts from the operand itself.
	 */
	protected final TSpecialToken getPrevLeftToken(final TSpecialToken aTkLeft)  {
		TSpecialToken xTkLeft = aTkLeft;
		if(xTkLeft.rSpecial.contains(TSpecialType.stInRightOfOpe)) {
			xTkLeft = this.getLeftToken(xTkLeft);
			if(!rhcnvuti.strEqual(Sys.toStr(xTkLeft.rToken.rValue), Sys.toStr(aTkLeft.rToken.rValue))) {
				xTkLeft = aTkLeft;
			}
		}
		final int xPos = this.fTokens.indexOf(xTkLeft);
		if(xPos > -1) {
			{
				for(int i = (xPos - 1); i >= 0; i--) {
					final TSpecialToken xToken = (TSpecialToken)this.fTokens.getItems(i);
					if(xToken.rSpecial.contains(TSpecialType.stInLeftOfOpe) && rhcnvuti.strEqual(Sys.toStr(xToken.rToken.rValue), Sys.toStr(xTkLeft.rToken.rValue))) {
						return xToken;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Declarations generated during conversion; convert emits them before fTokens, and runDestroy
	 * disposes them.
	 */
	protected String fName = "";
	protected TList fNewTokens;
	/**
	 * When null, system variables come from the global SenSisVr table, and no programmer
	 * functions, expressions or totalizers are known.
	 */
	protected TSUserEdt fEditForm;
	protected IRtDatabaseDef fDatabaseDef;
	protected String fSource = "";
	/**
	 * Set only after iDoParse finishes without an exception; iCheckParsed uses it to parse at most
	 * once.
	 */
	protected boolean fParsed;
	/**
	 * Tokens produced by iDoParse from fSource. Every pass edits them in place, and runDestroy
	 * disposes them.
	 */
	protected TList fTokens;
	/**
	 * TTransDef items giving old and new names. This object reads them but never frees them.
	 */
	protected TList fTransList;
	private static final String IsGeneratorControl_IsLSPIdentifier_cIdentifierValStr = "ValStr";
	/**
	 * The variable that receives a cursor field is taken to be two tokens before that field.
	 */
	private static final byte iConvertCursorReturns_cFromVarToCursorField = 2;
	/**
	 * In a declaration, the type keyword is the token just before the declared name.
	 */
	private static final byte iConvertVarDefine_cFromVarDefineToDefine = 1;
	/**
	 * Format arguments are the type text first, then the variable name.
	 */
	private static final String iDeclareVariable_cVarDefine = "Definir %s %s; @ Declaracao Criada na Conversao @\r\n";

	/**
	 * Leaves the source, translation list and database definition unset; they must be supplied
	 * through the setters before parsing.
	 */
	public void runCreate(final String aName)  {
		super.runCreate();
		this.fParsed = false;
		this.fTokens = TList.create();
		this.fNewTokens = TList.create();
		this.fName = aName;
		this.fEditForm = null;
	}

	/**
	 * If construction fails, the half-built object is destroyed before the exception is rethrown,
	 * so both token lists are released.
	 */
	public static TSpecialRulerCnv create(final String aName)  {
		final TSpecialRulerCnv result = new TSpecialRulerCnv();
		try {
			result.runCreate(aName);
			result.afterConstruction();
		}
		catch(final Throwable e) {
			result.destroy();
			throw Sys.wrap(e);
		}
		return result;
	}

	/**
	 * Disposes the items of both token lists and then frees the lists. The translation list,
	 * database definition and edit form are left to their owner.
	 */
	@Override
	protected void runDestroy()  {
		rhcnvuti.disposePointerList(this.fTokens);
		this.fTokens = SysUtils.freeAndNil(this.fTokens);
		rhcnvuti.disposePointerList(this.fNewTokens);
		this.fNewTokens = SysUtils.freeAndNil(this.fNewTokens);
		super.runDestroy();
	}

	/**
	 * Parses if needed, then works in two passes. The first pass marks each cursor field that is
	 * not a left operand as a right operand, so the type passes can pair it with a left token. The
	 * second pass rewrites every cursor SQL token.
	 */
	public final void convertCursors()  {
		this.iCheckParsed();
		{
			final int iStop = Sys.pred(this.fTokens.getCount());
			for(int i = 0; i <= iStop; i++) {
				{
					final TSpecialToken xToken = (TSpecialToken)this.fTokens.getItems(i);
					if(xToken.rSpecial.contains(TSpecialType.stCursorField) && !xToken.rSpecial.contains(TSpecialType.stInLeftOfOpe)) {
						xToken.rSpecial = SetOf.union(xToken.rSpecial, SetOf.create(TSpecialType.stInRightOfOpe));
					}
				}
			}
		}
		{
			final int iStop = Sys.pred(this.fTokens.getCount());
			for(int i = 0; i <= iStop; i++) {
				{
					final TSpecialToken xToken = (TSpecialToken)this.fTokens.getItems(i);
					if(xToken.rSpecial.contains(TSpecialType.stCursorSql)) {
						// The token just before a cursor SQL token gives the cursor name, so such
						// a token must not be first in the list.
						xToken.rToken.rValue = Sys.chars(this.iConvertCursor(Sys.toStr(((TSpecialToken)this.fTokens.getItems((i - 1))).rToken.rValue), Sys.toStr(xToken.rToken.rValue)));
					}
				}
			}
		}
	}

	/**
	 * Does not parse on its own; it relies on convertCursors having already filled fTokens, which
	 * convert ensures. Literal tokens are never looked up as system variables.
	 */
	public final void convertVariables()  {
		{
			final int iStop = Sys.pred(this.fTokens.getCount());
			for(int i = 0; i <= iStop; i++) {
				{
					final TSpecialToken xToken = (TSpecialToken)this.fTokens.getItems(i);
					if(this.isTokenTableField(xToken)) {
						this.iConvertTableFieldToken(xToken, i);
					}
					else if(!this.iIsTokenValue(xToken)) {
						this.iConvertVarSysToken(xToken, i);
					}
				}
			}
		}
		// Renaming must come first: the type passes look up field types and system variable types
		// under the new names.
		this.iCheckVariableTypes();
	}

	/**
	 * Looks the name up in the edit form's report class, or in the global system variables when
	 * there is no edit form. True only if a definition is found.
	 */
	private boolean removeDefVarSys_IsVarSys(final String aVarSys)  {
		boolean result = false;
		{
			TSSysVar xSysVar = null;
			if(this.fEditForm != null) {
				final TSReportClass xRepClass = SenRepor.getReportClass(this.fEditForm, true);
				if(xRepClass.hasSysVar()) {
					xSysVar = xRepClass.getSysVar();
				}
			}
			else  {
				xSysVar = SenSisVr.systemVariable;
			}
			final TInt xPos = new TInt();
			// A report class with no system variables has none to remove.
			final TVariableDefinition xVarDef = xSysVar == null ? null : xSysVar.findSysVarDef(aVarSys, xPos);
			if(xVarDef != null) {
				result = true;
			}
		}
		return result;
	}

	public final void removeDefVarSys()  {
		for(int i = 2, stop = (this.fTokens.getCount() - 2); i <= stop; i++) {
			{
				TSpecialToken xToken = (TSpecialToken)this.fTokens.getItems(i);
				if(this.removeDefVarSys_IsVarSys(Sys.toStr(xToken.rToken.rValue))) {
					xToken = (TSpecialToken)this.fTokens.getItems((i - 2));
					// The keyword is matched without regard to case.
					if(SysUtils.compareText(Sys.toStr(xToken.rToken.rValue), "Definir") == 0) {
						xToken.rToken.rValue = Sys.chars("/* " + Sys.toStr(xToken.rToken.rValue));
						xToken = (TSpecialToken)this.fTokens.getItems((i + 1));
						if(Sys.toStr(xToken.rToken.rValue).equals(";")) {
							xToken.rToken.rValue = Sys.chars(Sys.toStr(xToken.rToken.rValue) + " */");
						}
					}
				}
			}
		}
	}

	public final void doParse()  {
		this.iDoParse();
	}

	/**
	 * The order matters. convertCursors parses and flags cursor fields before convertVariables
	 * pairs operands, and declarations are removed only after every rename.
	 */
	public String convert()  {
		this.convertCursors();
		this.convertVariables();
		if(this.canRemoveSysVar()) {
			this.removeDefVarSys();
		}
		// Generated declarations come first, so they precede any use in the converted script.
		return rhcnvuti.tokenListToString(this.fNewTokens) + rhcnvuti.tokenListToString(this.fTokens);
	}

	/**
	 * When a subclass reports a special reference, checkSpecial is called with retSpecial and the
	 * token text for both values, so the token stays unchanged. Otherwise an alpha or number
	 * conversion is applied; any other type gives an empty string.
	 */
	public String convertValue(final TSpecialToken aToken, final TSpecialType aType)  {
		String result = "";
		if(this.searchSpecialReference(aToken)) {
			result = this.checkSpecial(Sys.toStr(aToken.rToken.rValue), Sys.toStr(aToken.rToken.rValue), TTransReturn.retSpecial);
		}
		else  {
			switch(aType) {
				case stChangedAlpha:
					result = rhcnvuti.prepareStrToAlpha(Sys.toStr(aToken.rToken.rValue));
					break;
				case stChangedNumber:
					result = rhcnvuti.prepareStrToNumber(Sys.toStr(aToken.rToken.rValue));
					break;
			}
		}
		return result;
	}

	/**
	 * Chooses which part of a translated name to return. With a new value of T.F, retField gives
	 * F, retTable gives T, retTableField gives T.F, and retSpecial gives the old value. Both parts
	 * start empty before separeTableField is called.
	 */
	public String checkSpecial(final String aValueOld, final String aValueNew, final TTransReturn aReturn)  {
		final TReference<String> xTable = new TReference<String>("");
		final TReference<String> xField = new TReference<String>("");
		rhcnvuti.separeTableField(aValueNew, xTable, xField);
		String result = "";
		switch(aReturn) {
			case retField:
				result = xField.v;
				break;
			case retTable:
				result = xTable.v;
				break;
			case retTableField:
				result = aValueNew;
				break;
			case retSpecial:
				result = aValueOld;
				break;
		}
		return result;
	}

	public boolean searchSpecialReference(final TSpecialToken aToken)  {
		return false;
	}

	/**
	 * Boolean, char, string and masked fields map to alpha, and every other known field kind maps
	 * to number. If the table or field is unknown, or the text does not split, the result is
	 * stNone.
	 */
	public final TSpecialType getTypeTableField(final String aTableField)  {
		TSpecialType result = TSpecialType.stNone;
		{
			final TReference<String> xTable = new TReference<String>("");
			final TReference<String> xField = new TReference<String>("");
			if(rhcnvuti.separeTableField(aTableField, xTable, xField)) {
				final IRtTableDef xTabDef = this.getDatabaseDef().tableByName(xTable.v);
				if(xTabDef != null) {
					final IRtFieldDef xFldDef = xTabDef.findField(xField.v);
					if(xFldDef != null) {
						if(Sys.in(xFldDef.getMemKind(), TRtTSKind.fkBoolean, TRtTSKind.fkChar, TRtTSKind.fkString, TRtTSKind.fkMasked)) {
							result = TSpecialType.stChangedAlpha;
						}
						else  {
							result = TSpecialType.stChangedNumber;
						}
					}
				}
			}
		}
		return result;
	}

	public final TSpecialType getTypeTableFieldToken(final TSpecialToken aToken)  {
		final String xTableField = this.getTableFieldToken(aToken);
		return this.getTypeTableField(xTableField);
	}

	/**
	 * Returns the token's text only when its index in fTokens is greater than 2. Tokens in the
	 * first three positions, or not in the list, give an empty string and so no field type.
	 */
	public final String getTableFieldToken(final TSpecialToken aToken)  {
		final int xPos = this.fTokens.indexOf(aToken);
		String result = "";
		if(xPos > 2) {
			result = Sys.toStr(aToken.rToken.rValue);
		}
		else  {
			result = "";
		}
		return result;
	}

	/**
	 * Numeric system variables map to number and all others to alpha. An unknown name gives
	 * stNone.
	 */
	public final TSpecialType getVarSysType(final String aVarSys)  {
		TSpecialType result = TSpecialType.stNone;
		TSSysVar xSysVar = null;
		if(this.fEditForm != null) {
			final TSReportClass xRepClass = SenRepor.getReportClass(this.fEditForm, true);
			if(xRepClass.hasSysVar()) {
				xSysVar = xRepClass.getSysVar();
			}
		}
		else  {
			xSysVar = SenSisVr.systemVariable;
		}
		final TInt xPos = new TInt();
		// A report class with no system variables gives no type.
		final TVariableDefinition xVarDef = xSysVar == null ? null : xSysVar.findSysVarDef(aVarSys, xPos);
		if(xVarDef != null) {
			if(xVarDef.isNumeric()) {
				result = TSpecialType.stChangedNumber;
			}
			else  {
				result = TSpecialType.stChangedAlpha;
			}
		}
		return result;
	}

	/**
	 * Reads the type already marked on a token, preferring alpha over number when both are
	 * present. If neither is marked, it falls back to the table field's type. Tokens outside
	 * fTokens give stNone.
	 */
	private TSpecialType getVariableType_IsReferenceToken(final TSpecialToken aToken)  {
		TSpecialType result = TSpecialType.stNone;
		final int xPos = this.fTokens.indexOf(aToken);
		if(xPos > -1) {
			if(aToken.rSpecial.contains(TSpecialType.stChangedAlpha)) {
				result = TSpecialType.stChangedAlpha;
			}
			else if(aToken.rSpecial.contains(TSpecialType.stChangedNumber)) {
				result = TSpecialType.stChangedNumber;
			}
			else if(this.isTokenTableField(aToken)) {
				result = this.getTypeTableFieldToken(aToken);
			}
		}
		return result;
	}

	/**
	 * Follows a variable back through earlier assignments. It takes the type of the earlier
	 * left-side occurrence; if that has none, it uses that statement's right side; if that also
	 * has none, it recurses from that right side. For X in Y = X after X = T.F, the earlier X is
	 * found, and if it is untyped, T.F supplies the field type.
	 */
	private TSpecialType getVariableType_PrevReferenceToken(final TSpecialToken aTkLeft)  {
		TSpecialType result = TSpecialType.stNone;
		final TSpecialToken xToken = this.getPrevLeftToken(aTkLeft);
		if(xToken != null) {
			result = this.getVariableType_IsReferenceToken(xToken);
			if(result == TSpecialType.stNone) {
				final TSpecialToken xRight = this.getRightToken(xToken);
				final TSpecialType xSpecial = this.getVariableType_IsReferenceToken(xRight);
				if(xSpecial == TSpecialType.stNone) {
					result = this.getVariableType_PrevReferenceToken(xRight);
				}
				else  {
					result = xSpecial;
				}
			}
		}
		return result;
	}

	/**
	 * For a right operand, tries its own type, then its left partner's type, then its history. For
	 * any other token, only the history is used. The result is never left null.
	 */
	public final TSpecialType getVariableType(final TSpecialToken aToken)  {
		TSpecialType result = null;
		if(aToken.rSpecial.contains(TSpecialType.stInRightOfOpe)) {
			TSpecialType xSpecial = this.getVariableType_IsReferenceToken(aToken);
			if(xSpecial != TSpecialType.stNone) {
				result = xSpecial;
			}
			else  {
				final TSpecialToken xLeft = this.getLeftToken(aToken);
				xSpecial = this.getVariableType_IsReferenceToken(xLeft);
				if(xSpecial != TSpecialType.stNone) {
					result = xSpecial;
				}
				else  {
					result = this.getVariableType_PrevReferenceToken(aToken);
				}
			}
		}
		else  {
			result = this.getVariableType_PrevReferenceToken(aToken);
		}
		return result;
	}

	/**
	 * Names already known to the generator are neither declared nor retyped; iDeclareVariable and
	 * iChangeVarChanged check this.
	 */
	private boolean isGeneratorControl_IsVarSystem(final String aVarName)  {
		boolean result = false;
		if(this.fEditForm == null) {
			// With no edit form, the global system variables are searched, as in getVarSysType.
			return SenSisVr.systemVariable.findSystemVariable(aVarName);
		}
		final TSReportClass xRepClass = SenRepor.getReportClass(this.fEditForm, true);
		if(xRepClass.hasSysVar()) {
			final TSSysVar xSysVar = xRepClass.getSysVar();
			result = xSysVar.findSystemVariable(aVarName);
		}
		return result;
	}

	private boolean isGeneratorControl_IsProgrammerFunc(final String aFuncName)  {
		boolean result = false;
		// With no edit form there are no programmer functions, expressions or totalizers.
		final TList xList = this.fEditForm == null ? null : this.fEditForm.getSCompileCode().getFunctionList();
		if(xList != null) {
			final int iStop = Sys.pred(xList.getCount());
			for(int i = 0; i <= iStop; i++) {
				{
					final TSFunctionRec xProgFunc = (TSFunctionRec)xList.getItems(i);
					// compareText ignores case, so a function name matches however it is written.
					if(SysUtils.compareText(xProgFunc.functionName, aFuncName) == 0) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	private boolean isGeneratorControl_IsExpression(final String aExpName)  {
		boolean result = false;
		final TList xList = this.fEditForm == null ? null : SenGlbPf.getClassNameList(this.fEditForm, "TSFormula");
		if(xList != null) {
			final int iStop = Sys.pred(xList.getCount());
			for(int i = 0; i <= iStop; i++) {
				{
					final TSFormula xFormula = (TSFormula)xList.getItems(i);
					// Expressions are matched by their description caption, ignoring case.
					if(SysUtils.compareText(xFormula.getTSDescricaoTSDescricaoCaption(), aExpName) == 0) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	private boolean isGeneratorControl_IsLSPIdentifier(final String aIdentifier)  {
		boolean result = false;
		// Only the identifier ValStr is recognised, ignoring case.
		if(SysUtils.compareText(aIdentifier, IsGeneratorControl_IsLSPIdentifier_cIdentifierValStr) == 0) {
			result = true;
		}
		return result;
	}

	private boolean isGeneratorControl_IsTotalizator(final String aTotalizator)  {
		boolean result = false;
		final TList xList = this.fEditForm == null ? null : SenGlbPf.getClassNameList(this.fEditForm, "TSTotal");
		if(xList != null) {
			final int iStop = Sys.pred(xList.getCount());
			for(int i = 0; i <= iStop; i++) {
				{
					final TSTotal xTotal = (TSTotal)xList.getItems(i);
					if(SysUtils.compareText(xTotal.getTSDescricaoTSDescricaoCaption(), aTotalizator) == 0) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * The checks run in order and stop at the first match, so the edit-form lookups after the
	 * system-variable check are skipped once a name is found.
	 */
	public boolean isGeneratorControl(final String aName)  {
		boolean result = this.isGeneratorControl_IsVarSystem(aName);
		result = result || this.isGeneratorControl_IsProgrammerFunc(aName);
		result = result || this.isGeneratorControl_IsExpression(aName);
		result = result || this.isGeneratorControl_IsLSPIdentifier(aName);
		return result || this.isGeneratorControl_IsTotalizator(aName);
	}

	public boolean canRemoveSysVar()  {
		return false;
	}

	/**
	 * The parser receives the database definition and translation list together with the source,
	 * and writes its tokens into fTokens. The parser is freed even when parsing throws, and
	 * fParsed then stays false.
	 */
	private void iDoParse()  {
		final TLspParser xParser = TLspParser.create();
		try {
			xParser.setDatabaseDef(this.getDatabaseDef());
			xParser.setTransList(this.getTransList());
			xParser.setSource(this.fSource);
			xParser.parse(this.fTokens);
			this.fParsed = true;
		}
		finally {
			SysUtils.freeAndNil(xParser);
		}
	}

	private void iCheckParsed()  {
		if(!this.fParsed) {
			this.iDoParse();
		}
	}

	/**
	 * Renames each cursor field token whose text equals aCursorField. For cursor C and table T,
	 * with field F translated to G, the token C.F becomes C.G and is marked with the type of T.G.
	 * If T.G is unknown, the type of whatever T.G is translated to is used instead. The receiving
	 * variable two tokens earlier then gets that type.
	 */
	private void iConvertCursorReturns(final String aTable, final String aCursorField, final String aAfter)  {
		final int iStop = Sys.pred(this.fTokens.getCount());
		final TReference<String> xCursor = new TReference<String>("");
		final TReference<String> xField = new TReference<String>("");
		final TReference<String> xTable = new TReference<String>("");
		for(int i = 0; i <= iStop; i++) {
			TSpecialToken xToken = (TSpecialToken)this.fTokens.getItems(i);
			if(xToken.rSpecial.contains(TSpecialType.stCursorField) && rhcnvuti.strEqual(Sys.toStr(xToken.rToken.rValue), aCursorField)) {
				// xCursor receives the cursor part, which is kept while the field part is
				// replaced.
				if(rhcnvuti.separeTableField(Sys.toStr(xToken.rToken.rValue), xCursor, xField)) {
					String xTableField = aTable + '.' + aAfter;
					TSpecialType xSpecial = this.getTypeTableField(xTableField);
					if(xSpecial == TSpecialType.stNone) {
						if(rhcnvrul.tableFieldHasConv(this.getTransList(), aTable, aAfter, xTable, xField)) {
							xTableField = xTable.v + '.' + xField.v;
							xSpecial = this.getTypeTableField(xTableField);
						}
					}
					xToken.rToken.rValue = Sys.chars(xCursor.v + '.' + aAfter);
					// Adds the type even when it is stNone, which tokenChanged-based passes do not
					// treat as a real type.
					xToken.rSpecial = SetOf.union(xToken.rSpecial, SetOf.create(xSpecial));
					// token holding the variable that receives the cursor field; a field of unknown type
					// leaves its type as declared
					xToken = (TSpecialToken)this.fTokens.getItems((i - iConvertCursorReturns_cFromVarToCursorField));
					if(xToken.rToken.rType == TTokenType.ttIdentifier && xSpecial != TSpecialType.stNone) {
						this.iChangeVarChanged(xToken, xSpecial);
					}
				}
			}
		}
	}

	private boolean iConvertVarDefine_IsListIdentifier(final String aName)  {
		// A name containing a dot is treated as qualified and never gets a generated declaration.
		return Sys.pos(".", aName) > 0;
	}

	/**
	 * Finds the first token whose special set is exactly {stVarDefine} and whose text is the name,
	 * and overwrites the type keyword before it. Data and Tabela declarations are left alone. For
	 * such a name iDeclareVariable still runs, but it finds this declaration and adds nothing.
	 */
	private void iConvertVarDefine(final String aVarName, final TSpecialType aType)  {
		boolean xConvert = false;
		{
			final int iStop = Sys.pred(this.fTokens.getCount());
			for(int i = 0; i <= iStop; i++) {
				{
					final TSpecialToken xToken = (TSpecialToken)this.fTokens.getItems(i);
					if(xToken.rSpecial.equals(SetOf.create(TSpecialType.stVarDefine)) && rhcnvuti.strEqual(Sys.toStr(xToken.rToken.rValue), aVarName)) {
						final TSpecialToken xTk = (TSpecialToken)this.fTokens.getItems((i - iConvertVarDefine_cFromVarDefineToDefine));
						final String xType = Sys.toStr(xTk.rToken.rValue);
						if(rhcnvuti.strEqual(xType, "Data") || rhcnvuti.strEqual(xType, "Tabela")) {
						}
						else  {
							xTk.rToken.rValue = Sys.chars(rhcnvrul.specialTypeToString(aType));
							xConvert = true;
							final TSpecialToken nextToken = (TSpecialToken)this.fTokens.getItems((i + 1));
							if(nextToken.rToken.rType == TTokenType.ttOpenBrackets) {
								// Turning an Alfa into a number also blanks the three tokens after
								// the name, removing a bracketed size such as [ 10 ].
								if(aType == TSpecialType.stChangedNumber && rhcnvuti.strEqual(xType, "Alfa")) {
									for(int x = (i + 1); x <= (i + 3); x++) {
										((TSpecialToken)this.fTokens.getItems(x)).rToken.rValue = Sys.chars("");
									}
								}
							}
						}
						break;
					}
				}
			}
		}
		if(!xConvert) {
			if(!this.iConvertVarDefine_IsListIdentifier(aVarName)) {
				this.iDeclareVariable(aVarName, aType);
			}
		}
	}

	/**
	 * A variable counts as declared if the parsed tokens hold its declaration, or if a generated
	 * declaration mentions it. A generated declaration that lacks the new type's text is rewritten
	 * with that type.
	 */
	private void iDeclareVariable(final String aVarName, final TSpecialType aType)  {
		boolean xDeclared = false;
		TSpecialToken xToken = null;
		{
			final int iStop = Sys.pred(this.fTokens.getCount());
			for(int i = 0; i <= iStop; i++) {
				xToken = (TSpecialToken)this.fTokens.getItems(i);
				if(xToken.rSpecial.equals(SetOf.create(TSpecialType.stVarDefine))) {
					if(rhcnvuti.strEqual(aVarName, Sys.toStr(xToken.rToken.rValue))) {
						xDeclared = true;
						break;
					}
				}
			}
		}
		{
			final int iStop = Sys.pred(this.fNewTokens.getCount());
			for(int i = 0; i <= iStop; i++) {
				xToken = (TSpecialToken)this.fNewTokens.getItems(i);
				if(Sys.pos(SysUtils.upperCase(aVarName), SysUtils.upperCase(Sys.toStr(xToken.rToken.rValue))) > 0) {
					if(Sys.pos(rhcnvrul.specialTypeToString(aType), Sys.toStr(xToken.rToken.rValue)) == 0) {
						xToken.rToken.rValue = Sys.chars(SysUtils.format(iDeclareVariable_cVarDefine, rhcnvrul.specialTypeToString(aType), aVarName));
					}
					xDeclared = true;
					break;
				}
			}
		}
		if(!xDeclared) {
			// New declarations are made only for types other than number, and only for names the
			// generator does not already know.
			if((aType != TSpecialType.stChangedNumber) && !this.isGeneratorControl(aVarName)) {
				xToken = new TSpecialToken();
				xToken.rToken.rType = TTokenType.ttStringLiteral;
				xToken.rToken.rValue = Sys.chars(SysUtils.format(iDeclareVariable_cVarDefine, rhcnvrul.specialTypeToString(aType), aVarName));
				xToken.rToken.rPreValue = "";
				xToken.rSpecial = SetOf.create(TSpecialType.stNone);
				// Inserted at the front, so the most recently generated declaration is emitted
				// first.
				this.fNewTokens.insert(0, xToken);
			}
		}
	}

	/**
	 * Only alpha and number trigger a rewrite; any other type leaves the literal unchanged.
	 */
	private void iConvertTokenValue(final TSpecialToken aToken, final TSpecialType aType)  {
		if(Sys.in(aType, TSpecialType.stChangedAlpha, TSpecialType.stChangedNumber)) {
			aToken.rToken.rValue = Sys.chars(this.convertValue(aToken, aType));
		}
	}

	/**
	 * Types flow outward in stages: first from table fields, then between typed variables and
	 * system variables, then from earlier assignments. Literals are converted last, so they follow
	 * the final types.
	 */
	private void iCheckVariableTypes()  {
		this.iCheckTableField();
		this.iCheckVariables();
		this.iCheckSimpleValues();
		this.iChangeVarDefines();
	}

	/**
	 * In each operator pair where exactly one side is a table field, the other side takes that
	 * field's type. iChangeVarChanged then applies the type to identifiers only.
	 */
	private void iCheckTableField()  {
		{
			final int iStop = Sys.pred(this.fTokens.getCount());
			for(int i = 0; i <= iStop; i++) {
				{
					final TSpecialToken xTkLeft = (TSpecialToken)this.fTokens.getItems(i);
					if(xTkLeft.rSpecial.contains(TSpecialType.stInLeftOfOpe)) {
						final TSpecialToken xTkRigh = this.getRightToken(xTkLeft);
						if(this.isTokenTableField(xTkLeft)) {
							if(!this.isTokenTableField(xTkRigh)) {
								{
									final TSpecialType xSpecial = this.getTypeTableFieldToken(xTkLeft);
									if(xSpecial != TSpecialType.stNone) {
										this.iChangeVarChanged(xTkRigh, xSpecial);
									}
								}
							}
						}
						if(this.isTokenTableField(xTkRigh)) {
							if(!this.isTokenTableField(xTkLeft)) {
								{
									final TSpecialType xSpecial = this.getTypeTableFieldToken(xTkRigh);
									if(xSpecial != TSpecialType.stNone) {
										this.iChangeVarChanged(xTkLeft, xSpecial);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Applies only when both sides are plain identifiers, not table or cursor fields. A side that
	 * already has a type passes it to the other side and retypes that side's declaration.
	 * Otherwise a system variable type on either side is copied across.
	 */
	private void iCheckVariables()  {
		{
			final int iStop = Sys.pred(this.fTokens.getCount());
			for(int i = 0; i <= iStop; i++) {
				{
					final TSpecialToken xTkLeft = (TSpecialToken)this.fTokens.getItems(i);
					if(xTkLeft.rSpecial.contains(TSpecialType.stInLeftOfOpe)) {
						final TSpecialToken xTkRigh = this.getRightToken(xTkLeft);
						if(this.iVariableCanConverted(xTkLeft) && this.iVariableCanConverted(xTkRigh)) {
							if(rhcnvrul.tokenChanged(xTkLeft)) {
								xTkRigh.rSpecial = SetOf.union(xTkRigh.rSpecial, SetOf.create(rhcnvrul.typeFromTokenChanged(xTkLeft)));
								this.iConvertVarDefine(Sys.toStr(xTkRigh.rToken.rValue), rhcnvrul.typeFromTokenChanged(xTkRigh));
							}
							else if(rhcnvrul.tokenChanged(xTkRigh)) {
								xTkLeft.rSpecial = SetOf.union(xTkLeft.rSpecial, SetOf.create(rhcnvrul.typeFromTokenChanged(xTkRigh)));
								this.iConvertVarDefine(Sys.toStr(xTkLeft.rToken.rValue), rhcnvrul.typeFromTokenChanged(xTkLeft));
							}
							else  {
								TSpecialType xSpecial = this.getVarSysType(Sys.toStr(xTkLeft.rToken.rValue));
								if(xSpecial != TSpecialType.stNone) {
									this.iChangeVarChanged(xTkRigh, xSpecial);
								}
								else  {
									xSpecial = this.getVarSysType(Sys.toStr(xTkRigh.rToken.rValue));
									if(xSpecial != TSpecialType.stNone) {
										this.iChangeVarChanged(xTkLeft, xSpecial);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * A literal facing a typed token is rewritten to that type. For X = 5, with X typed alpha, the
	 * 5 goes through prepareStrToAlpha.
	 */
	private void iChangeVarDefines()  {
		{
			final int iStop = Sys.pred(this.fTokens.getCount());
			for(int i = 0; i <= iStop; i++) {
				{
					final TSpecialToken xTkLeft = (TSpecialToken)this.fTokens.getItems(i);
					if(xTkLeft.rSpecial.contains(TSpecialType.stInLeftOfOpe)) {
						final TSpecialToken xTkRigh = this.getRightToken(xTkLeft);
						if(rhcnvrul.tokenChanged(xTkLeft) && this.iIsTokenValue(xTkRigh)) {
							final TSpecialType xSpecial = rhcnvrul.typeFromTokenChanged(xTkLeft);
							this.iConvertTokenValue(xTkRigh, xSpecial);
						}
						else if(rhcnvrul.tokenChanged(xTkRigh) && this.iIsTokenValue(xTkLeft)) {
							final TSpecialType xSpecial = rhcnvrul.typeFromTokenChanged(xTkRigh);
							this.iConvertTokenValue(xTkLeft, xSpecial);
						}
					}
				}
			}
		}
	}

	/**
	 * Covers pairs where neither side has a type yet. The left side's inferred type is tried
	 * first, then the right side's, and whichever is found is given to both.
	 */
	private void iCheckSimpleValues()  {
		{
			final int iStop = Sys.pred(this.fTokens.getCount());
			for(int i = 0; i <= iStop; i++) {
				{
					final TSpecialToken xTkLeft = (TSpecialToken)this.fTokens.getItems(i);
					if(xTkLeft.rSpecial.contains(TSpecialType.stInLeftOfOpe)) {
						final TSpecialToken xTkRigh = this.getRightToken(xTkLeft);
						if(!rhcnvrul.tokenChanged(xTkLeft) && !rhcnvrul.tokenChanged(xTkRigh)) {
							TSpecialType xSpecial = this.getVariableType(xTkLeft);
							if(xSpecial == TSpecialType.stNone) {
								xSpecial = this.getVariableType(xTkRigh);
							}
							if(xSpecial != TSpecialType.stNone) {
								this.iChangeVarChanged(xTkLeft, xSpecial);
								this.iChangeVarChanged(xTkRigh, xSpecial);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Only identifiers are marked. Their declarations are changed only for plain variables that
	 * the generator does not already know.
	 */
	private void iChangeVarChanged(final TSpecialToken aToken, final TSpecialType aSpecial)  {
		if(aToken.rToken.rType == TTokenType.ttIdentifier) {
			aToken.rSpecial = SetOf.union(aToken.rSpecial, SetOf.create(aSpecial));
			if(this.iVariableCanConverted(aToken)) {
				if(!this.isGeneratorControl(Sys.toStr(aToken.rToken.rValue))) {
					this.iConvertVarDefine(Sys.toStr(aToken.rToken.rValue), aSpecial);
				}
			}
		}
	}

	/**
	 * Uses the first table-field translation whose old name matches. aValue is left unchanged when
	 * the text does not split or nothing matches.
	 */
	private boolean iConvertTableField(final String aTableField, final TTransReturn aReturn, final VarRef<String> aValue)  {
		boolean result = false;
		{
			final TReference<String> xTable = new TReference<String>("");
			final TReference<String> xField = new TReference<String>("");
			if(rhcnvuti.separeTableField(aTableField, xTable, xField)) {
				{
					final int iStop = Sys.pred(this.fTransList.getCount());
					for(int i = 0; i <= iStop; i++) {
						{
							final TTransDef xTransDef = (TTransDef)this.fTransList.getItems(i);
							if(xTransDef.typItem == TTransType.trTabFld && rhcnvuti.strEqual(xTransDef.oldItem, aTableField)) {
								aValue.set(this.checkSpecial(xTransDef.oldItem, xTransDef.newItem, aReturn));
								result = true;
								break;
							}
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Uses the first system-variable translation whose old name matches. The new name is returned
	 * whole.
	 */
	private boolean iConvertVarSys(final String aVarSys, final VarRef<String> aValue)  {
		boolean result = false;
		{
			final int iStop = Sys.pred(this.fTransList.getCount());
			for(int i = 0; i <= iStop; i++) {
				{
					final TTransDef xTransDef = (TTransDef)this.fTransList.getItems(i);
					if(xTransDef.typItem == TTransType.trVarSis && rhcnvuti.strEqual(xTransDef.oldItem, aVarSys)) {
						aValue.set(xTransDef.newItem);
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Returns true whenever a translation exists, but rewrites the token only when the new field
	 * is found in the database definition.
	 */
	private boolean iConvertTableFieldToken(final TSpecialToken aToken, final int aPos)  {
		final TReference<String> xNewValue = new TReference<String>("");
		final boolean result = this.iConvertTableField(Sys.toStr(aToken.rToken.rValue), TTransReturn.retTableField, xNewValue);
		if(result) {
			final TSpecialType xSpecial = this.getTypeTableField(xNewValue.v);
			if(xSpecial != TSpecialType.stNone) {
				aToken.rToken.rValue = Sys.chars(xNewValue.v);
				aToken.rSpecial = SetOf.union(aToken.rSpecial, SetOf.create(xSpecial));
			}
		}
		return result;
	}

	/**
	 * The token takes the new name and is marked with that name's system variable type, which is
	 * stNone if the name is unknown.
	 */
	private boolean iConvertVarSysToken(final TSpecialToken aToken, final int aPos)  {
		final TReference<String> xValue = new TReference<String>("");
		final boolean result = this.iConvertVarSys(Sys.toStr(aToken.rToken.rValue), xValue);
		if(result) {
			aToken.rToken.rValue = Sys.chars(xValue.v);
			aToken.rSpecial = SetOf.union(aToken.rSpecial, SetOf.create(this.getVarSysType(xValue.v)));
		}
		return result;
	}

	/**
	 * Returns the text before the first dot, the cursor name part of a name such as C.SQL.
	 */
	private String iConvertCursor_GetCursorName(final String aStr)  {
		return Sys.copy(aStr, 1, (Sys.pos(".", aStr) - 1));
	}

	/**
	 * Parses the cursor's SQL into a temporary list and tries every field token against every
	 * table token. For each translated table.field pair, it renames the matching cursor-field
	 * references in fTokens, then renames the field in the SQL. The rebuilt SQL text is returned,
	 * and both the parser and the list are freed.
	 */
	private String iConvertCursor(final String aName, final String aCursor)  {
		final TList xTokens = TList.create();
		String result = "";
		try {
			final TLspSqlParser xSqlParser = TLspSqlParser.create();
			try {
				xSqlParser.setDatabaseDef(this.getDatabaseDef());
				xSqlParser.setTransList(this.getTransList());
				xSqlParser.setSource(aCursor);
				xSqlParser.parse(xTokens);
				{
					final int iStop = Sys.pred(xTokens.getCount());
					final TReference<String> xReturn = new TReference<String>("");
					for(int i = 0; i <= iStop; i++) {
						{
							final TSpecialToken xTokenTable = (TSpecialToken)xTokens.getItems(i);
							if(xTokenTable.rSpecial.contains(TSpecialType.stSqlTable)) {
								final int jStop = Sys.pred(xTokens.getCount());
								for(int j = 0; j <= jStop; j++) {
									final TSpecialToken xTokenField = (TSpecialToken)xTokens.getItems(j);
									if(xTokenField.rSpecial.contains(TSpecialType.stSqlField)) {
										String xTableField = Sys.toStr(xTokenTable.rToken.rValue) + '.';
										xTableField = xTableField + Sys.toStr(xTokenField.rToken.rValue);
										if(this.iConvertTableField(xTableField, TTransReturn.retField, xReturn)) {
											// Uses the old field name to find references, so this
											// must run before the SQL field token is renamed on
											// the next line.
											this.iConvertCursorReturns(Sys.toStr(xTokenTable.rToken.rValue), this.iConvertCursor_GetCursorName(aName) + '.' + Sys.toStr(xTokenField.rToken.rValue), xReturn.v);
											xTokenField.rToken.rValue = Sys.chars(xReturn.v);
										}
									}
								}
							}
						}
					}
				}
				result = rhcnvuti.specialTokenListToString(xTokens);
			}
			finally {
				SysUtils.freeAndNil(xSqlParser);
			}
		}
		finally {
			SysUtils.freeAndNil(xTokens);
		}
		return result;
	}

	/**
	 * Only plain identifiers can have their declarations retyped; table fields and cursor fields
	 * keep the types defined for them.
	 */
	private boolean iVariableCanConverted(final TSpecialToken aToken)  {
		boolean result = aToken.rToken.rType == TTokenType.ttIdentifier;
		result = result && !this.isTokenTableField(aToken);
		return result && !this.isTokenCursorField(aToken);
	}

	/**
	 * Integer, string, char and float literals count as values. These are converted by type rather
	 * than renamed.
	 */
	private boolean iIsTokenValue(final TSpecialToken aToken)  {
		return Sys.in(aToken.rToken.rType, TTokenType.ttIntegerLiteral, TTokenType.ttStringLiteral, TTokenType.ttCharLiteral, TTokenType.ttFloatLiteral);
	}

	public final String getSource() {
		return this.fSource;
	}

	/**
	 * Does not reset fParsed, so after a parse, convertCursors keeps the old tokens until doParse
	 * is called again.
	 */
	public final void setSource(final String value) {
		this.fSource = value;
	}

	public final boolean getParsed() {
		return this.fParsed;
	}

	public final TList getTokens() {
		return this.fTokens;
	}

	public final TList getNewTokens() {
		return this.fNewTokens;
	}

	public final TList getTransList() {
		return this.fTransList;
	}

	/**
	 * The list must hold TTransDef items; it is read during parsing and conversion and is never
	 * freed here.
	 */
	public final void setTransList(final TList value) {
		this.fTransList = value;
	}

	public final TSUserEdt getEditForm() {
		return this.fEditForm;
	}

	/**
	 * Setting null switches lookups to the global system variables and turns off the function,
	 * expression and totalizer checks.
	 */
	public final void setEditForm(final TSUserEdt value) {
		this.fEditForm = value;
	}

	public final IRtDatabaseDef getDatabaseDef() {
		return this.fDatabaseDef;
	}

	public final void setDatabaseDef(final IRtDatabaseDef value) {
		this.fDatabaseDef = value;
	}

	@Override
	public final String getName() {
		return this.fName;
	}

	public final void setName(final String value) {
		this.fName = value;
	}

	public static TClass classOf()  {
		return TClass.getInstance(TSpecialRulerCnv.class);
	}

	public TClass classType()  {
		return TSpecialRulerCnv.classOf();
	}

}
