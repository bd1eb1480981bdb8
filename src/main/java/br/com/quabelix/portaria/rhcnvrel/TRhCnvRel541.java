/*
 * Converts a report model's structures to the 5.4.1 layout by applying the table, field and
 * variable translations held in fTrans. These structures are bands, description and cadastro
 * controls, system fields, entrance variables and selection rules. Most convertX methods follow
 * the same pattern: run the inherited conversion when fClassVer says the earlier steps also apply,
 * get a working version from ajustaVersaoAnt, do this version's work, then free that version in
 * finally only if it is a new object and not getVersaoAnt() itself. convertGenerator is the only
 * method here that assigns fTrans, which the other conversion methods read. Several branches also
 * append generated rule text to detail relations, selection rules or print events and log each
 * change through RhCnvRel.writeLogCnvModel.
 */
package br.com.quabelix.portaria.rhcnvrel;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.rtinterfaces.IRtFieldDef;
import br.com.quabelix.asas.rtpicture.RtPicture;
import br.com.quabelix.asas.rtpicture.TRtMaskOptions;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.sencamgr.TSBand;
import br.com.quabelix.asas.sencamgr.TSCadastro;
import br.com.quabelix.asas.sencamgr.TSDescricao;
import br.com.quabelix.asas.sencamgr.TSDetail;
import br.com.quabelix.asas.sencamgr.TSRule;
import br.com.quabelix.asas.sencamgr.TSSistema;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sengener.TSEntranceDef;
import br.com.quabelix.asas.sengener.TSEntranceList;
import br.com.quabelix.asas.senglbpf.SenGlbPf;
import br.com.quabelix.asas.senglbpf.TFormatReport;
import br.com.quabelix.asas.senglbpf.TSKindEntrance;
import br.com.quabelix.asas.senrelac.TSConnection;
import br.com.quabelix.asas.senrelac.TSManualConnect;
import br.com.quabelix.asas.senrelac.TSManualConnectList;
import br.com.quabelix.asas.senrelac.TSManualConnectOptions;
import br.com.quabelix.asas.senrelac.TSManualTable;
import br.com.quabelix.asas.senrelac.TSManualTableList;
import br.com.quabelix.asas.senrelac.TSRelationDef;
import br.com.quabelix.asas.senrelac.TSRelationKind;
import br.com.quabelix.asas.senrelac.TSRelationList;
import br.com.quabelix.asas.senrelac.senrelac;
import br.com.quabelix.asas.senuti.SENUTI;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.asas.sysutils.TReplaceFlagsEnum;
import br.com.quabelix.portaria.rhcnvbas.TConversionType;
import br.com.quabelix.portaria.rhcnvbas.TTabFldCnv;
import br.com.quabelix.portaria.rhcnvuti.TVersao;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;
import br.com.quabelix.portaria.rhdepara.rhdepara;

/**
 * Classe descendente de TRhCnvRel com as modificações necessárias para converter
 * para a versão 5.4.1.<br>
 */
public class TRhCnvRel541 extends TRhCnvRel532
{
	/**
	 * Target version of this converter, set to 5.4.1 in tRhCnvRel541runCreate with no build set.
	 * It is passed to deve_Converter_Tambem_Na_VersaoAnterior and ajustaVersaoAnt by every
	 * convertX method, and is owned and freed by runDestroy.
	 */
	private TVersao fClassVer;

	/**
	 * Rule text appended to a description's "Na Impressão" event when its translated field is one
	 * of the TipRea targets. The single %s receives the original field name, so at print time the
	 * rule looks up DESREA in R140REA for that value and puts it in ValStr, or an empty string
	 * when no row is found.
	 */
	private static final String ConvertDesc_cIncludedRulerR140REA =
		"\r@ Regra incluida na conversão @\r" +
		"Definir alfa xCnvDesRea;\r" +
		"Definir cursor Cur_R140REA;\r" +
		"xCnvTipRea = %s;\r" +
		"Cur_R140REA.SQL \"SELECT DESREA FROM R140REA WHERE TipRea = :xCnvTipRea\";\r" +
		"Cur_R140REA.AbrirCursor();\r" +
		"Se (Cur_R140REA.Achou)\r" +
		"  xCnvDesRea = Cur_R140REA.DesRea;\r" +
		"Senao\r" +
		"  xCnvDesRea = \"\";\r" +
		"Cur_R140REA.FecharCursor();\r" +
		"ValStr = xCnvDesRea;\r" +
		"Cancel(2);\r" +
		"@ Final da Regra incluida     @\r";

	/**
	 * Same lookup pattern as the R140REA rule, but it reads DESINS from R128TIN keyed by InsCur.
	 * convertDesc uses it only when the translated field is R034FUN.InsCur, and fills %s with the
	 * original field name.
	 */
	private static final String ConvertDesc_cIncludedRulerR128TIN =
		"\r@ Regra incluida na conversão @\r" +
		"Definir alfa xCnvDesIns;\r" +
		"Definir cursor Cur_R128TIN;\r" +
		"xCnvInsCur = %s;\r" +
		"Cur_R128TIN.SQL \"SELECT DESINS FROM R128TIN WHERE InsCur = :xCnvInsCur\";\r" +
		"Cur_R128TIN.AbrirCursor();\r" +
		"Se (Cur_R128TIN.Achou)\r" +
		"  xCnvDesIns = Cur_R128TIN.DesIns;\r" +
		"Senao\r" +
		"  xCnvDesIns = \"\";\r" +
		"Cur_R128TIN.FecharCursor();\r" +
		"ValStr = xCnvDesIns;\r" +
		"Cancel(2);\r" +
		"@ Final da Regra incluida     @\r";
		
	/**
	 * Same lookup pattern, reading DESORI from R084ORI keyed by CodOri. convertDesc uses it when
	 * the translation yields R084PLN.OriPln or R102TBR.OriTbr.
	 */
	private static final String ConvertDesc_cIncludedRulerR084ORI =
		"\r@ Regra incluida na conversão @\r" +
		"Definir alfa xCnvDesOri;\r" +
		"Definir cursor Cur_R084ORI;\r" +
		"xCnvCodOri = %s;\r" +
		"Cur_R084ORI.SQL \"SELECT DESORI FROM R084ORI WHERE CodOri = :xCnvCodOri\";\r" +
		"Cur_R084ORI.AbrirCursor();\r" +
		"Se (Cur_R084ORI.Achou)\r" +
		"  xCnvDesOri = Cur_R084ORI.DesOri;\r" +
		"Senao\r" +
		"  xCnvDesOri = \"\";\r" +
		"Cur_R084ORI.FecharCursor();\r" +
		"ValStr = xCnvDesOri;\r" +
		"Cancel(2);\r" +
		"@ Final da Regra incluida     @\r";

	/**
	 * Selection-rule template for entrance variables translated to R038HSI.CodSin. Its eight %s
	 * slots are filled by convertGenerator_InsertR038HSIRuler in order: variable name, base-date
	 * expression, table name three times, "AuxCnvDiaHoj", then the variable twice. The rule calls
	 * Cancel(1) when VerNumAbr leaves 0 in xRetConv for a non-empty variable.
	 */
	private static final String ConvertGenerator_InsertR038HSIRuler_cIncludedRuler =
		"\r@ Regra incluida na conversão @\r" +
		"Definir Alfa %s;\r" +
		"AuxCnvDiaHoj = %s;\r" +
		"RetSinEmp(%s.NumEmp, %s.TipCol, %s.NumCad, %s);\r" +
		"se (%s <> \"\")\r" +
		"  inicio\r" +
		"  VerNumAbr(CodSinEmp, %s, xRetConv);\r" +
		"  Se (xRetConv = 0)\r" +
		"    Cancel(1);\r" +
		"  fim;\r" +
		"@ Final da Regra incluida     @";

	/**
	 * Selection-rule template for entrance variables translated to R038HCT.CodOem, with nine %s
	 * slots filled by convertGenerator_InsertR038HCTRuler: "vNumCon", the variable twice, the
	 * base-date expression, the table three times, "AuxCnvDiaHoj" and the variable again.
	 * RetOutEmp and VerNumAbr run only when the variable is not empty.
	 */
	private static final String ConvertGenerator_InsertR038HCTRuler_cIncludedRuler =
			"\r@ Regra incluida na conversão @\r" +
			"Definir Alfa %s;\r" +
			"Definir Alfa %s;\r" +
			"Se (%s <> \"\")\r" +
			"  inicio\r" +
			"  AuxCnvDiaHoj = %s;\r" +
			"  RetOutEmp(%s.NumEmp, %s.TipCol, %s.NumCad, %s, aCodOem, aNumCon);\r" +
			"  VerNumAbr(aCodOem, %s, xRetConv);\r" +
			"  Se (xRetConv = 0)\r" +
			"    Cancel(1);\r" +
			"  fim;\r" +
			"@ Final da Regra incluida     @";

	/**
	 * Runs the parent initialisation chain first so inherited state exists before this level adds
	 * its own target version object.
	 */
	public final void tRhCnvRel541runCreate()
	{
		super.tRhCnvRel532runCreate();
		fClassVer = TVersao.create();
		fClassVer.setVerCon(5);
		fClassVer.setVerIno(4);
		fClassVer.setVerBas(1);
	}

	/**
	 * Frees this level's version object before handing teardown to the parent, the reverse of the
	 * order used in tRhCnvRel541runCreate.
	 */
	protected void runDestroy()
	{
		fClassVer = SysUtils.freeAndNil(fClassVer);
		super.runDestroy();
	}

	/**
	 * Two-phase factory: the object is built, initialised through the runCreate chain, then
	 * afterConstruction is called. If any step throws, the partly built instance is destroyed and
	 * the error is rethrown wrapped by Sys.wrap, so callers never receive a half-initialised
	 * converter.
	 */
	public static TRhCnvRel541 create()
	{
		TRhCnvRel541 result = new TRhCnvRel541();
		try
		{
			result.tRhCnvRel541runCreate();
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
	 * Translates the table and field names inside one relation list of a detail band. aTabFldCnv
	 * is a single reused lookup: each setOldTabFld replaces the current key, and getHasTrans and
	 * getNewTabFld answer for that latest key only, so each check must directly follow its own
	 * setOldTabFld. When a translated destination field or connection token names R038HVI.CODVIN,
	 * R038HSI.CODSIN or R038HCT.CODOEM and the model's version qualifies, a cadastro control and a
	 * history relation are added to aDetail.
	 */
	private final void tRhCnvRel541ConvertBand_ConvertDetailProperties(TSRelationList aRelList, TTabFldCnv aTabFldCnv, TSDetail aDetail)
	{
		// Sys.pred(count) is count-1, so an empty list gives -1 and the loop body never runs. The
		// same idiom bounds every loop in this class.
		int jStop = Sys.pred(aRelList.getCount());
		for (int j = 0; j <= jStop; j++)
		{
			TSRelationDef xRelationDef = aRelList.getItems(j);
			aTabFldCnv.setOldTabFld(xRelationDef.getTableName());
			if (aTabFldCnv.getHasTrans())
				xRelationDef.setTableName(aTabFldCnv.getNewTabFld());
			// Only relations that connect to another table carry a connect table and kind-specific
			// data. Relations without one have just their own table name translated.
			if (xRelationDef.hasRelation())
			{
				aTabFldCnv.setOldTabFld(xRelationDef.getTableConnect());
				if (aTabFldCnv.getHasTrans())
					xRelationDef.setTableConnect(aTabFldCnv.getNewTabFld());
				switch (xRelationDef.getRelKind())
				{
					case trkManual:
					{
						TSManualTableList xManualTableList = xRelationDef.getRelManual();
						int kStop = Sys.pred(xManualTableList.getCount());
						for (int k = 0; k <= kStop; k++)
						{
							TSManualTable xManualTable = xManualTableList.getItems(k);
							aTabFldCnv.setOldTabFld(xManualTable.getTableName());
							if (aTabFldCnv.getHasTrans())
								xManualTable.setTableName(aTabFldCnv.getNewTabFld());
							TSManualConnectList xManualConnectList = xManualTable.getConnects();
							int zStop = Sys.pred(xManualConnectList.getCount());
							for (int z = 0; z <= zStop; z++)
							{
								TSManualConnect xManualConnect = xManualConnectList.getItems(z);
								aTabFldCnv.setOldTabFld(xManualConnect.getOrigField());
								if (aTabFldCnv.getHasTrans())
									xManualConnect.setOrigField(aTabFldCnv.getNewTabFld());
								aTabFldCnv.setOldTabFld(xManualConnect.getDestField());
								// Origin fields are only renamed. Destination fields also drive
								// the history insertion. The match is a substring test on the
								// upper-cased new name, so "R038HVI.CodVin" becomes
								// "R038HVI.CODVIN" and Sys.pos returns 1, which is greater than 0.
								if (aTabFldCnv.getHasTrans())
								{
									xManualConnect.setDestField(aTabFldCnv.getNewTabFld());
									if ((Sys.pos("R038HVI.CODVIN", SysUtils.upperCase(aTabFldCnv.getNewTabFld())) > 0) && getVersaoAnt().considera_Traducoes_Desta_Versao(5, 4, 1, 0))
									{
										RhCnvRel.relacionaHistorico("R038HVI", aDetail, fEditForm, "");
										RhCnvRel.inserirCadastro("R038HVI", "CODVIN", aDetail);
										RhCnvRel.writeLogCnvModel(RtStringTranslator.transStr("VT10474", " - Inserido controle Cadastro (R038HVI.CodVin) e efetuado relacionamento com tabela de histórico (R038HVI) na de pré-seleção."));
									}
									else if ((Sys.pos("R038HSI.CODSIN", SysUtils.upperCase(aTabFldCnv.getNewTabFld())) > 0) && getVersaoAnt().considera_Traducoes_Desta_Versao(5, 4, 1, 0))
									{
										RhCnvRel.relacionaHistorico("R038HSI", aDetail, fEditForm, "");
										RhCnvRel.inserirCadastro("R038HSI", "CODSIN", aDetail);
										RhCnvRel.writeLogCnvModel(RtStringTranslator.transStr("VT10475", " - Inserido controle Cadastro (R038HSI.CodSin) e efetuado relacionamento com tabela de histórico (R038HSI) na de pré-seleção."));
									}
									else if ((Sys.pos("R038HCT.CODOEM", SysUtils.upperCase(aTabFldCnv.getNewTabFld())) > 0) && getVersaoAnt().considera_Traducoes_Desta_Versao(5, 4, 1, 27))
									{
										RhCnvRel.relacionaHistoricoR038HCT("R038HCT", aDetail, fEditForm, "");
										RhCnvRel.inserirCadastro("R038HCT", "CODOEM", aDetail);
										RhCnvRel.writeLogCnvModel(RtStringTranslator.transStr("VT10476", " - Inserido controle Cadastro (R038HCT.CodOem) e efetuado relacionamento com tabela de histórico (R038HCT) na de pré-seleção."));
									}
								}
								// Connects bound to a system variable also carry a variable name
								// that can be translated, separately from the two field names.
								if (xManualConnect.getKind() == TSManualConnectOptions.tmfSystemVar)
								{
									aTabFldCnv.setOldTabFld(xManualConnect.getVarName());
									if (aTabFldCnv.getHasTrans())
										xManualConnect.setVarName(aTabFldCnv.getNewTabFld());
								}
							}
						}
						break;
					}
					case trkAutomatic:
					{
						TSConnection xConnection = xRelationDef.getRelConnection();
						// An automatic relation with an empty connection string has nothing to
						// translate and is left untouched.
						if (Sys.length(xConnection.getConnection()) != 0)
						{
							String xStrAux = "";
							TStringList xStrRuler = TStringList.create();
							try
							{
								// Splits the connection text on spaces and keeps each space as its
								// own token, so concatenating the tokens reproduces the text
								// exactly. Trace for "A.X = B.Y": the tokens are "A.X", " ", "=",
								// " ", "B.Y", with the last one added when k reaches the length.
								// Consecutive spaces yield empty tokens, which vanish again on
								// rejoin.
								int kStop2 = Sys.length(xConnection.getConnection());
								for (int k = 1; k <= kStop2; k++)
								{
									if (k == Sys.length(xConnection.getConnection()) && xConnection.getConnection().charAt(k - 1) != ' ')
									{
										xStrRuler.add(xStrAux + xConnection.getConnection().charAt(k - 1));
									}
									else if (xConnection.getConnection().charAt(k - 1) == ' ')
									{
										xStrRuler.add(xStrAux);
										xStrRuler.add(Sys.toStr(xConnection.getConnection().charAt(k - 1)));
										xStrAux = "";
									}
									else
									{
										xStrAux = xStrAux + xConnection.getConnection().charAt(k - 1);
									}
								}
								// Counts the tokens that were replaced, so an unchanged connection
								// string is never rewritten.
								int xTranslated = 0;
								int kStop3 = Sys.pred(xStrRuler.getCount());
								for (int k = 0; k <= kStop3; k++)
								{
									aTabFldCnv.setOldTabFld(xStrRuler.getStrings(k));
									if (aTabFldCnv.getHasTrans())
									{
										xStrRuler.setStrings(k, aTabFldCnv.getNewTabFld());
										if ((Sys.pos("R038HVI.CODVIN", SysUtils.upperCase(aTabFldCnv.getNewTabFld())) > 0) && getVersaoAnt().considera_Traducoes_Desta_Versao(5, 4, 1, 0))
										{
											RhCnvRel.relacionaHistorico("R038HVI", aDetail, fEditForm, "");
											RhCnvRel.inserirCadastro("R038HVI", "CODVIN", aDetail);
											RhCnvRel.writeLogCnvModel(RtStringTranslator.transStr("VT10474", " - Inserido controle Cadastro (R038HVI.CodVin) e efetuado relacionamento com tabela de histórico (R038HVI) na de pré-seleção."));
										}
										else if ((Sys.pos("R038HSI.CODSIN", SysUtils.upperCase(aTabFldCnv.getNewTabFld())) > 0) && getVersaoAnt().considera_Traducoes_Desta_Versao(5, 4, 1, 0))
										{
											RhCnvRel.relacionaHistorico("R038HSI", aDetail, fEditForm, "");
											RhCnvRel.inserirCadastro("R038HSI", "CODSIN", aDetail);
											RhCnvRel.writeLogCnvModel(RtStringTranslator.transStr("VT10475", " - Inserido controle Cadastro (R038HSI.CodSin) e efetuado relacionamento com tabela de histórico (R038HSI) na de pré-seleção."));
										}
										else if ((Sys.pos("R038HCT.CODOEM", SysUtils.upperCase(aTabFldCnv.getNewTabFld())) > 0) && getVersaoAnt().considera_Traducoes_Desta_Versao(5, 4, 1, 27))
										{											
											RhCnvRel.relacionaHistoricoR038HCT("R038HCT", aDetail, fEditForm, "");
											RhCnvRel.inserirCadastro("R038HCT", "CODOEM", aDetail);
											RhCnvRel.writeLogCnvModel(RtStringTranslator.transStr("VT10476", " - Inserido controle Cadastro (R038HCT.CodOem) e efetuado relacionamento com tabela de histórico (R038HCT) na de pré-seleção."));
										}
										xTranslated = xTranslated + 1;
									}
								}
								// Plain concatenation is enough to rebuild the string because the
								// spaces survived as separate tokens.
								if (xTranslated != 0)
								{
									xStrAux = "";
									int kStop4 = Sys.pred(xStrRuler.getCount());
									for (int k = 0; k <= kStop4; k++)
									{
										xStrAux = xStrAux + xStrRuler.getStrings(k);
									}
									xConnection.setConnection(xStrAux);
								}
							}
							finally
							{
								// The token list is freed in finally, so a failing translation
								// lookup or history insertion does not leak it.
								xStrRuler.destroy();
							}
						}
						break;
					}
					default:
					{
					}
				}
			}
		}
	}

	/**
	 * Translates each detail band's base table, its relation list, its parent relation list and
	 * its classification order. Bands that are not TSDetail are skipped. The parent pass runs
	 * first, so translations from older versions are already applied when this version's names are
	 * looked up.
	 */
	public void convertBand(TList bandlist)
	{
		// When fClassVer reports that the inherited steps also apply to the model's version, the
		// superclass conversion runs before this one, chaining conversions across versions.
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertBand(bandlist);
		// ajustaVersaoAnt can return getVersaoAnt() itself or a new TVersao. The identity check in
		// finally frees only the second case, because the first is not owned here.
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		TTabFldCnv xTabFldCnv = TTabFldCnv.create();
		try
		{
			xTabFldCnv.setLists(fTrans);
			int iStop = Sys.pred(bandlist.getCount());
			for (int i = 0; i <= iStop; i++)
			{
				TSBand xBand = (TSBand)bandlist.getItems(i);
				// The same working version is set on the lookup for every band before it is used.
				xTabFldCnv.setVerBas(xVer);
				if (xBand instanceof TSDetail)
				{
					TSDetail xDetail = (TSDetail)xBand;
					xTabFldCnv.setOldTabFld(xDetail.getSBaseTable());
					if (xTabFldCnv.getHasTrans())
						xDetail.setSBaseTable(xTabFldCnv.getNewTabFld());
					tRhCnvRel541ConvertBand_ConvertDetailProperties(xDetail.getSRelationList(), xTabFldCnv, xDetail);
					tRhCnvRel541ConvertBand_ConvertDetailProperties(xDetail.getSRelationParentList(), xTabFldCnv, xDetail);
					RhCnvRel.convertOrderProperty(xTabFldCnv, xDetail.getSClassification());
				}
			}
		}
		finally
		{
			// The reference comparison (not equals) is what tells an adjusted copy, which this
			// method must free, from the shared previous-version object.
			if (getVersaoAnt() != xVer)
				xVer = SysUtils.freeAndNil(xVer);
			xTabFldCnv.destroy();
		}
	}

	/**
	 * Memo controls need no version-specific logic here. The work is delegated to
	 * RhCnvRel.sConvertMemo using the adjusted version and the current translation list.
	 */
	public void convertMemo(TList memolist)
	{
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertMemo(memolist);
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		try
		{
			RhCnvRel.sConvertMemo(memolist, xVer, fTrans, fEditForm);
		}
		finally
		{
			if (xVer != getVersaoAnt())
				xVer = SysUtils.freeAndNil(xVer);
		}
	}

	/**
	 * Image controls are delegated to RhCnvRel.sConvertImag with the same version-ownership
	 * handling as the other delegating methods.
	 */
	public void convertImag(TList imaglist)
	{
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertImag(imaglist);
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		try
		{
			RhCnvRel.sConvertImag(imaglist, xVer, fTrans, fEditForm);
		}
		finally
		{
			if (xVer != getVersaoAnt())
				xVer = SysUtils.freeAndNil(xVer);
		}
	}

	/**
	 * Rewrites description controls whose field list has the form "Table.Field - text". The part
	 * before the first '-' is trimmed and translated. Translations to a TipRea target, to
	 * R034FUN.InsCur, or to R084PLN.OriPln or R102TBR.OriTbr clear the field list and append a
	 * lookup rule to the print event. Any other translation rewrites the field list with the new
	 * name and keeps the text after the '-'.
	 */
	public void convertDesc(TList desclist)
	{
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertDesc(desclist);
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		try
		{
			TTabFldCnv xTabFldCnv = TTabFldCnv.create();
			try
			{
				xTabFldCnv.setLists(fTrans);
				xTabFldCnv.setVerBas(xVer);
				int iStop = Sys.pred(desclist.getCount());
				for (int i = 0; i <= iStop; i++)
				{
					TSDescricao xDescricao = (TSDescricao)desclist.getItems(i);
					// Sys.pos is 1-based and returns 0 when there is no '-', so such descriptions
					// are left alone. For "R034FUN.TipRea - Motivo" the '-' is at 16, and copying
					// characters 1 to 15 and trimming gives "R034FUN.TipRea".
					short xPos = (short)Sys.pos("-", xDescricao.getSFieldList());
					if (Sys.unsigned(xPos) != 0)
					{
						String xField = SysUtils.trim(Sys.copy(xDescricao.getSFieldList(), 1, Sys.unsigned(xPos) - 1));
						xTabFldCnv.setOldTabFld(xField);
						if (xTabFldCnv.getHasTrans())
						{
							// These comparisons use case-sensitive equals, unlike the compareText
							// checks in convertCada, so a translation target must match these
							// spellings exactly to be routed to the R140REA rule.
							if (!xTabFldCnv.getNewTabFld().equals("R128CUA.TipRea") && !xTabFldCnv.getNewTabFld().equals("R130CLO.TipRea") && !xTabFldCnv.getNewTabFld().equals("R130CUS.TipRea") && !xTabFldCnv.getNewTabFld().equals("R130OCU.TipRea") && !xTabFldCnv.getNewTabFld().equals("R132RES.TipRea") && !xTabFldCnv.getNewTabFld().equals("R132RPA.TipRea") && !xTabFldCnv.getNewTabFld().equals("R134DTU.TipRea"))
							{
								if (xTabFldCnv.getNewTabFld().equals("R034FUN.InsCur"))
								{									
									xDescricao.setSFieldList("");
									RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT13665", " - Alterada propriedade \"Campo Lista\" para o controle %0:s", new Object[]{xDescricao.getName()}));									
									// xField still holds the original, untranslated name here, so
									// the generated rule's cursor parameter is set from the old
									// field.
									xDescricao.getSOnPrint().getLines().setPropText(xDescricao.getSOnPrint().getLines().getPropText() + SysUtils.format(ConvertDesc_cIncludedRulerR128TIN, new Object[]{xField}));
									RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT13666", " - Incluída regra no evento \"Na Impressão\" para o controle %0:s", new Object[]{xDescricao.getName()}));
								}
								else if (!xTabFldCnv.getNewTabFld().equals("R084PLN.OriPln") && !xTabFldCnv.getNewTabFld().equals("R102TBR.OriTbr"))
								{
									xField = xTabFldCnv.getNewTabFld();
									// The rebuilt list is "new name - " followed by everything
									// after the '-' exactly as it was, including any spaces.
									xDescricao.setSFieldList(SysUtils.format("%s - %s", new Object[]{xField, Sys.copy(xDescricao.getSFieldList(), Sys.unsigned(xPos) + 1, Sys.length(xDescricao.getSFieldList()))}));
									RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT13665", " - Alterada propriedade \"Campo Lista\" para o controle %0:s", new Object[]{xDescricao.getName()}));
								}
								else
								{
									xDescricao.setSFieldList("");
									RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT13665", " - Alterada propriedade \"Campo Lista\" para o controle %0:s", new Object[]{xDescricao.getName()}));
									// As in the R128TIN branch, the rule is formatted with the
									// original field name, because xField is reassigned only in
									// the rename branch.
									xDescricao.getSOnPrint().getLines().setPropText(xDescricao.getSOnPrint().getLines().getPropText() + SysUtils.format(ConvertDesc_cIncludedRulerR084ORI, new Object[]{xField}));
									RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT13666", " - Incluída regra no evento \"Na Impressão\" para o controle %0:s", new Object[]{xDescricao.getName()}));
								}
							}
							else
							{
								xDescricao.setSFieldList("");
								RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT13665", " - Alterada propriedade \"Campo Lista\" para o controle %0:s", new Object[]{xDescricao.getName()}));
								xDescricao.getSOnPrint().getLines().setPropText(xDescricao.getSOnPrint().getLines().getPropText() + SysUtils.format(ConvertDesc_cIncludedRulerR140REA, new Object[]{xField}));
								RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT13666", " - Incluída regra no evento \"Na Impressão\" para o controle %0:s", new Object[]{xDescricao.getName()}));
							}
						}
					}
				}
			}
			finally
			{
				// The lookup object is freed in the inner finally, before the outer finally
				// releases the version.
				xTabFldCnv = SysUtils.freeAndNil(xTabFldCnv);
			}
		}
		finally
		{
			if (xVer != getVersaoAnt())
				xVer = SysUtils.freeAndNil(xVer);
		}
	}

	/**
	 * Case-insensitive linear search of the edited form's entrance variables by table field. It
	 * returns true on the first match and false for an empty list.
	 */
	private final boolean convertCada_TableFieldInEntrance(String aTableField)
	{
		boolean result = false;
		TSEntranceList xEntrance = fEditForm.getSEntrance();
		int iStop = Sys.pred(xEntrance.getCount());
		for (int i = 0; i <= iStop; i++)
		{
			TSEntranceDef xEntranceDef = xEntrance.getVarItems(i);
			if (SysUtils.compareText(xEntranceDef.getTableField(), aTableField) == 0)
			{
				result = true;
				return result;
			}
		}
		return result;
	}

	/**
	 * Same search as convertCada_TableFieldInEntrance, but it matches on the entrance variable's
	 * system-variable name.
	 */
	private final boolean convertCada_SystemVarInEntrance(String aSystemVar)
	{
		boolean result = false;
		TSEntranceList xEntrance = fEditForm.getSEntrance();
		int iStop = Sys.pred(xEntrance.getCount());
		for (int i = 0; i <= iStop; i++)
		{
			TSEntranceDef xEntranceDef = xEntrance.getVarItems(i);
			if (SysUtils.compareText(xEntranceDef.getSystemVar(), aSystemVar) == 0)
			{
				result = true;
				return result;
			}
		}
		return result;
	}

	/**
	 * Builds formula text for a cadastro that becomes a computed field. If the form has an EDatRef
	 * entrance variable, that variable is the reference date. Otherwise xConvHoje is declared and
	 * filled by DataHoje. aTipo is spliced into both names, so 'S' produces
	 * "RetSinEmp(R034FUN.NumEmp, R034FUN.TipCol, R034FUN.NumCad, EDatRef);" followed by
	 * "#NomeFormula = CodSinEmp;".
	 */
	private final String convertCada_GenerateRuler(char aTipo)
	{
		String result = "";
		String xDatRef = "";
		if (convertCada_SystemVarInEntrance("EDatRef"))
			xDatRef = "EDatRef";
		else
		{
			result = "Definir Numero xConvHoje;\r";
			result = result + "DataHoje(xConvHoje);" + '\r';
			xDatRef = "xConvHoje";
		}
		result = result + SysUtils.format("Ret%sinEmp(R034FUN.NumEmp, R034FUN.TipCol, R034FUN.NumCad, %s);", new Object[]{Character.valueOf(aTipo), xDatRef}) + '\r';
		result = result + SysUtils.format("#NomeFormula = Cod%sinEmp;", new Object[]{Character.valueOf(aTipo)});
		return result;
	}

	/**
	 * Formula text for R038HCT.CodOem cadastros. The reference date falls back from EDatRef to
	 * EDatFiR to DatSis, RetOutEmp fills aOutEmp and aNumCon, and aOutEmp is assigned to the
	 * formula name held in RhCnvRel.cNomFormula.
	 */
	private final String convertCada_GenerateRulerR038HCT()
	{
		String result = "";
		String xDatRef = "";
		if (convertCada_SystemVarInEntrance("EDatRef"))
			xDatRef = "EDatRef";
		else if (convertCada_SystemVarInEntrance("EDatFiR"))
			xDatRef = "EDatFiR";
		else
			xDatRef = "DatSis";                                                              
		result = "Definir Numero aOutEmp;\r";
		result = result + "Definir Alfa   aNumCon;\r";
		result = result + SysUtils.format("RetOutEmp(R034FUN.NumEmp, R034FUN.TipCol, R034FUN.NumCad, %s, aOutEmp, aNumCon);", new Object[]{xDatRef}) + '\r';
		result = result + RhCnvRel.cNomFormula + " = aOutEmp;";
		return result;
	}

	/**
	 * For each cadastro control, first widens memo pictures for models older than 5.4.1 build 23,
	 * then applies its translation. R038HSI.CodSin and R038HCT.CodOem turn the control into a
	 * formula and skip the rename. Other translations rename table, field, caption, optionally the
	 * picture, and the correlate field pair. R038HVI and R024HIS targets also add history
	 * relations to the parent band.
	 */
	public void convertCada(TList cadalist)
	{
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertCada(cadalist);
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		TTabFldCnv xTabFldCnv = TTabFldCnv.create();
		try
		{
			xTabFldCnv.setVerBas(xVer);
			xTabFldCnv.setLists(fTrans);
			int iStop = Sys.pred(cadalist.getCount());
			// The mask holder and options are allocated once and refilled by mskDecode on each
			// iteration that reaches it.
			TReference<String> xMask = new TReference();
			TRtMaskOptions xOptions = new TRtMaskOptions();
			for (int i = 0; i <= iStop; i++)
			{
				TSCadastro xCadastro = (TSCadastro)cadalist.getItems(i);
				// The lookup is keyed on the cadastro's current field before any of its properties
				// change. getOldTabFld below still returns this key until the correlate step
				// resets it.
				xTabFldCnv.setOldTabFld(xCadastro.getSField());
				// A static version shared through RhCnvRel is created lazily on first use and
				// reused by later calls. It marks 5.4.1 build 23 as the threshold for the
				// memo-picture adjustment.
				if (RhCnvRel.fVersionMsk == null)
				{
					RhCnvRel.fVersionMsk = TVersao.create();
					RhCnvRel.fVersionMsk.setVerCon(5);
					RhCnvRel.fVersionMsk.setVerIno(4);
					RhCnvRel.fVersionMsk.setVerBas(1);
					RhCnvRel.fVersionMsk.setVerBui(23);
				}
				if (getVersaoAnt().valorNumerico_Com_Build() < RhCnvRel.fVersionMsk.valorNumerico_Com_Build() && !xCadastro.getSField().equals(""))
				{
					IRtFieldDef xfielddef = SenGlbPf.getDataBaseFieldDef(xCadastro.getSField());
					// The picture is changed only when the field definition exists and its type
					// code matches the value tested here. Cadastros with an empty field name were
					// already excluded by the caller's condition.
					if ((xfielddef != null) && Sys.unsigned(xfielddef.getTypeDesc().vType) == 256)
					{
						RtPicture.mskDecode(xfielddef.getMask(), xMask, xOptions);
						if (xOptions.memoCols != 0 || xOptions.memoRows != 0)
						{
							// The new picture capacity is cols times rows, so a 40-column, 5-row
							// memo mask gives "#R#A[200]".
							xCadastro.setSPicture("#R#A[" + SysUtils.intToStr((xOptions.memoCols) * (xOptions.memoRows)) + ']');
							RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10477", "Alterada máscara para o campo %0:s", new Object[]{xCadastro.getSField()}));
						}
					}
				}
				if (xTabFldCnv.getHasTrans())
				{
					String xRuler = "";
					// compareText makes this match case-insensitive. When an entrance variable
					// already holds R038HSI.CodSin, the formula is only the CodSinEmp assignment.
					// Otherwise convertCada_GenerateRuler('S') emits a full RetSinEmp call first.
					if (SysUtils.compareText(xTabFldCnv.getNewTabFld(), "R038HSI.CodSin") == 0 && getVersaoAnt().considera_Traducoes_Desta_Versao(5, 4, 1, 0))
					{
						if (convertCada_TableFieldInEntrance("R038HSI.CodSin"))
							xRuler = "#NomeFormula = CodSinEmp;";
						else
							xRuler = convertCada_GenerateRuler('S');
						cadastroToFormula(xCadastro, xRuler);
						RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10478", " - Alterada regra do controle cadastro: \"%0:s\"", new Object[]{xCadastro.getName()}));
					}
					else if (SysUtils.compareText(xTabFldCnv.getNewTabFld(), "R038HCT.CodOem") == 0 && getVersaoAnt().considera_Traducoes_Desta_Versao(5, 4, 1, 27))
					{
						xRuler = convertCada_GenerateRulerR038HCT();
						cadastroToFormula(xCadastro, xRuler);
						RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10478", " - Alterada regra do controle cadastro: \"%0:s\"", new Object[]{xCadastro.getName()}));
					}
					else
					{
						// The R038HVI and R024HIS cases add relations to the parent band but still
						// fall through to the normal rename below.
						if ((SysUtils.compareText(xTabFldCnv.getNewTabFld(), "R038HVI.CodVin") == 0) && getVersaoAnt().considera_Traducoes_Desta_Versao(5, 4, 1, 0))
						{
							RhCnvRel.relacionaHistorico("R038HVI", (TSBand)xCadastro.getParent(), fEditForm, "");
							RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10479", " - Alterado controle cadastro: \"%0:s\" e alterada regra de pré-seleção", new Object[]{xCadastro.getName()}));
						}
						else if (verR024CarToR024His(xTabFldCnv.getNewTabFld()) && getVersaoAnt().considera_Traducoes_Desta_Versao(5, 4, 1, 0))
						{
							relacionarR024His((TSBand)xCadastro.getParent());
							RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10479", " - Alterado controle cadastro: \"%0:s\" e alterada regra de pré-seleção", new Object[]{xCadastro.getName()}));
						}
						// Special cases that override the translated target. When the old field is
						// R082AGT.DesAgt or R086CAU.DesCau and the control correlates with
						// R086ACT, the new field becomes the R086 counterpart instead of the
						// general translation.
						if (xTabFldCnv.getOldTabFld().equals("R082AGT.DesAgt"))
						{
							short xPos = (short)Sys.pos(":", xCadastro.getSTableFieldCorrelate());
							if (Sys.unsigned(xPos) != 0)
							{
								if (xCadastro.getCorrelateTable().equals("R086ACT"))
									xTabFldCnv.setNewTabFld("R086AGT.DesAgt");
							}
						}
						if (xTabFldCnv.getOldTabFld().equals("R086CAU.DesCau"))
						{
							short xPos = (short)Sys.pos(":", xCadastro.getSTableFieldCorrelate());
							if (Sys.unsigned(xPos) != 0)
							{
								if (xCadastro.getCorrelateTable().equals("R086ACT"))
									xTabFldCnv.setNewTabFld("R086CAC.DesCau");
							}
						}
						// The control's table is derived from the new table-field name, so table
						// and field stay consistent.
						xCadastro.setSTable(rhcnvuti.tableFromTabFld(xCadastro.getSTable(), xTabFldCnv.getNewTabFld()));
						xCadastro.setSField(xTabFldCnv.getNewTabFld());
						// The picture is replaced only outside text-format reports, and only when
						// the translation has no old mask or the control still uses that old mask,
						// so pictures that differ from the old mask are kept.
						if ((fEditForm.getFormatReport() != TFormatReport.tfrText) && (SENUTI.isBlank(xTabFldCnv.getOldMask()) || rhcnvuti.strEqual(xCadastro.getSPicture(), xTabFldCnv.getOldMask())))
						{
							xCadastro.setSPicture(xTabFldCnv.getNewPictur());
							RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10480", "Alterada máscara do campo %0:s", new Object[]{xCadastro.getSField()}));
						}
						xCadastro.setTSDescricaoTSDescricaoCaption(xTabFldCnv.getNewTabFld());
						// The correlate value "left:right" is translated one side at a time, and
						// each side falls back to its original text. This reuses the lookup, so it
						// must come after every use of getNewTabFld for the main field. The left
						// side is trimmed, the right side is copied as is.
						short xPos = (short)Sys.pos(":", xCadastro.getSTableFieldCorrelate());
						if (Sys.unsigned(xPos) != 0)
						{
							String xField = SysUtils.trim(Sys.copy(xCadastro.getSTableFieldCorrelate(), 1, Sys.unsigned(xPos) - 1));
							xTabFldCnv.setOldTabFld(xField);
							if (xTabFldCnv.getHasTrans())
								xField = xTabFldCnv.getNewTabFld();
							xTabFldCnv.setOldTabFld(Sys.copy(xCadastro.getSTableFieldCorrelate(), Sys.unsigned(xPos) + 1, Sys.length(xCadastro.getSTableFieldCorrelate())));
							if (xTabFldCnv.getHasTrans())
								xField = xField + ':' + xTabFldCnv.getNewTabFld();
							else
								xField = xField + ':' + xTabFldCnv.getOldTabFld();
							xCadastro.setSTableFieldCorrelate(xField);
						}
					}
				}
			}
		}
		finally
		{
			// Version and lookup are released even when a cadastro conversion throws.
			if (xVer != getVersaoAnt())
				xVer = SysUtils.freeAndNil(xVer);
			xTabFldCnv = SysUtils.freeAndNil(xTabFldCnv);
		}
	}

	/**
	 * Special controls are delegated to RhCnvRel.sConvertEspe with the adjusted version.
	 */
	public void convertEspe(TList espelist)
	{
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertEspe(espelist);
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		try
		{
			RhCnvRel.sConvertEspe(espelist, xVer, fTrans, fEditForm);
		}
		finally
		{
			if (xVer != getVersaoAnt())
				xVer = SysUtils.freeAndNil(xVer);
		}
	}

	/**
	 * Formula controls are delegated to RhCnvRel.sConvertForm.
	 */
	public void convertForm(TList formlist)
	{
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertForm(formlist);
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		try
		{
			RhCnvRel.sConvertForm(formlist, xVer, fTrans, fEditForm);
		}
		finally
		{
			if (xVer != getVersaoAnt())
				xVer = SysUtils.freeAndNil(xVer);
		}
	}

	/**
	 * Total controls are delegated to RhCnvRel.sConvertTota.
	 */
	public void convertTota(TList totalist)
	{
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertTota(totalist);
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		try
		{
			RhCnvRel.sConvertTota(totalist, xVer, fTrans, fEditForm);
		}
		finally
		{
			if (xVer != getVersaoAnt())
				xVer = SysUtils.freeAndNil(xVer);
		}
	}

	/**
	 * For models whose version takes 5.4.1 build 14 translations, string-kind system fields lose
	 * their picture. This happens before the inherited pass runs. sConvertSist then gets fClassVer
	 * directly, with no adjusted version, plus the form's report format.
	 */
	public void convertSist(TList sistlist)
	{
		
		if (getVersaoAnt().considera_Traducoes_Desta_Versao(5, 4, 1, 14))
		{
			int iStop = Sys.pred(sistlist.getCount());
			for (int i = 0; i <= iStop; i++)
			{
				TSSistema xSistema = (TSSistema)sistlist.getItems(i);
				if (xSistema.getKind() == TRtTSKind.fkString)
					xSistema.setSPicture("");
			}			
		}
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertSist(sistlist);
		RhCnvRel.sConvertSist(fEditForm.getFormatReport(), sistlist, fClassVer, fTrans, fEditForm);
	}

	/**
	 * Barcode-list controls are delegated to RhCnvRel.sConvertBarr.
	 */
	public void convertBarr(TList barrlist)
	{
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertBarr(barrlist);
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		try
		{
			RhCnvRel.sConvertBarr(barrlist, xVer, fTrans, fEditForm);
		}
		finally
		{
			if (xVer != getVersaoAnt())
				xVer = SysUtils.freeAndNil(xVer);
		}
	}

	/**
	 * Drawing controls are delegated to RhCnvRel.sConvertDese.
	 */
	public void convertDese(TList deselist)
	{
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertDese(deselist);
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		try
		{
			RhCnvRel.sConvertDese(deselist, xVer, fTrans, fEditForm);
		}
		finally
		{
			if (xVer != getVersaoAnt())
				xVer = SysUtils.freeAndNil(xVer);
		}
	}

	/**
	 * Rule controls are converted with the last entry of rhdepara.getVersionList() rather than the
	 * adjusted version. xVer is still created and freed by the usual pattern.
	 */
	public void convertRegr(TList regrlist)
	{
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertRegr(regrlist);
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		try
		{
			TList versionList;
			TVersao versaoAux;

			versionList = rhdepara.getVersionList();
			int i = versionList.getCount()-1;
			versaoAux = (TVersao)versionList.getItems(i);

			RhCnvRel.sConvertRegr(regrlist, versaoAux, fTrans, fEditForm);
		}
		finally
		{
			if (xVer != getVersaoAnt())
				xVer = SysUtils.freeAndNil(xVer);
		}
	}

	/**
	 * Graph controls are delegated with fClassVer. The adjusted version is only created and
	 * released.
	 */
	public void convertGraph(TList graphlist)
	{
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertGraph(graphlist);
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		try
		{
			RhCnvRel.sConvertGraph(graphlist, fClassVer, fTrans, fEditForm);
		}
		finally
		{
			if (xVer != getVersaoAnt())
				xVer = SysUtils.freeAndNil(xVer);
		}
	}

	/**
	 * Appends the text straight to the generator's selection rule with no separator, so callers
	 * supply text that starts with its own line break, as both templates do.
	 */
	private final void convertGenerator_IncludeSelectionRuler(TSUserEdt lcGenerator, String aRuler)
	{
		TSRule xRuler = lcGenerator.getSSelection();
		xRuler.getLines().setPropText(xRuler.getLines().getPropText() + aRuler);
	}

	/**
	 * Fills the R038HSI template: the variable name is declared and tested, the base date comes
	 * from RhCnvRel.retDatBas for this model file, and the table qualifies NumEmp, TipCol and
	 * NumCad.
	 */
	private final void convertGenerator_InsertR038HSIRuler(TSUserEdt lcGenerator, String aTable,String aVariable, String nommod)
	{
		convertGenerator_IncludeSelectionRuler(lcGenerator, SysUtils.format(ConvertGenerator_InsertR038HSIRuler_cIncludedRuler, new Object[]{aVariable, RhCnvRel.retDatBas(nommod), aTable, aTable, aTable, "AuxCnvDiaHoj", aVariable, aVariable}));
	}

	/**
	 * Fills the R038HCT template with "vNumCon" and the entrance variable as the two declared
	 * alphas, in the slot order described on the template.
	 */
	private final void convertGenerator_InsertR038HCTRuler(TSUserEdt lcGenerator, String aTable,String aVariable, String nommod)
	{
		convertGenerator_IncludeSelectionRuler(lcGenerator, SysUtils.format(ConvertGenerator_InsertR038HCTRuler_cIncludedRuler, new Object[]{"vNumCon", aVariable, aVariable, RhCnvRel.retDatBas(nommod), aTable, aTable, aTable, "AuxCnvDiaHoj", aVariable}));
	}
	
	/**
	 * Converts the model's entrance screen and loads the translation list that the whole
	 * conversion shares. For each entrance variable it may widen a string mask, translate its
	 * table field with special handling for history tables, and then translate its system-variable
	 * name.
	 */
	public void convertGenerator(TSUserEdt lcGenerator)
	{
// init the global rules trans list
		fTrans = rhdepara.getAllTrans(getVersaoAnt(), TConversionType.tcReport);
		if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
			super.convertGenerator(lcGenerator);
		TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
		RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10481", "Convertendo o modelo: %0:s - %1:s", new Object[]{lcGenerator.getFileName(), SysUtils.trim(lcGenerator.getSFileDescription())}));
		TTabFldCnv xTabFldCnv = TTabFldCnv.create();
		try
		{
			xTabFldCnv.setLists(fTrans);
			xTabFldCnv.setVerBas(xVer);
			TSEntranceList xEntrance = lcGenerator.getSEntrance();
			int iStop = Sys.pred(xEntrance.getCount());
			// Reusable out-parameters for splitting table-field names. They hold the last split
			// across iterations.
			TReference<String> xTable = new TReference("");
			TReference<String> xField = new TReference("");
			for (int i = 0; i <= iStop; i++)
			{
				TSEntranceDef xEntranceDef = xEntrance.getVarItems(i);
				// A string entrance variable whose mask shows fewer characters than its size gets
				// a mask of its first mask character plus the size. For example, a mask "A[10]"
				// with size 30 becomes "A[30]".
				if (xEntranceDef.getEmbrance() && xEntranceDef.getTypeVar() == TSKindEntrance.tksString && RtPicture.mskGetDisplaySize(xEntranceDef.getPicture()) < xEntranceDef.getSize())
				{
					RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10482", " - Alterada Variável de Entrada - %0:s Ajustada a máscara de: %1:s para: %2:s[%3:d].", new Object[]{xEntranceDef.getSystemVar(), xEntranceDef.getPicture(), xEntranceDef.getPicture().charAt(0), xEntranceDef.getSize()}));
					xEntranceDef.setPicture(xEntranceDef.getPicture().charAt(0) + "[" + SysUtils.intToStr(xEntranceDef.getSize()) + ']');
				}
				xTabFldCnv.setOldTabFld(xEntranceDef.getTableField());
				if (xTabFldCnv.getHasTrans())
				{
					xEntranceDef.setTableField(xTabFldCnv.getNewTabFld());
					// Case-sensitive equals here, while the R038HVI and R038HCT checks below use
					// compareText.
					if (xEntranceDef.getTableField().equals("R038HSI.CodSin"))
					{
						// The variable's relation SQL flag is turned off and a RetSinEmp selection
						// rule is appended. The rule's table comes from the old table-field, split
						// into xTable.
						xEntrance.getVarItems(i).setRelationSQL(false);
						SenGlbPf.separateTableField(xTabFldCnv.getOldTabFld(), xTable, xField);
						convertGenerator_InsertR038HSIRuler(lcGenerator, xTable.v, xEntranceDef.getSystemVar(), lcGenerator.getFileName());
						RhCnvRel.writeLogCnvModel(RtStringTranslator.transStr("VT10483", " - Alterada regra de Seleção - Inclusão de Função RetSinEmp"));
					}
					else if (SysUtils.compareText(xEntranceDef.getTableField(), "R038HVI.CodVin") == 0)
					{
						// Without a main detail band there is nowhere to add the control or the
						// relation, so the R038HVI case does nothing.
						TSBand xBand = lcGenerator.getMainDetail();
						if (xBand != null)
						{
							RhCnvRel.inserirCadastro("R038HVI", "CodVin", xBand);
							RhCnvRel.relacionaHistorico("R038HVI", xBand, fEditForm, lcGenerator.getFileName());
							RhCnvRel.writeLogCnvModel(RtStringTranslator.transStr("VT10484", " - Inserido controle Cadastro (R038HVI.CodVin) e efetuado relacionamento com tabela de histórico (R038HVI) na regra de pré-seleção."));
						}
					}
					else if (SysUtils.compareText(xEntranceDef.getTableField(), "R038HCT.CodOem") == 0)
					{
						xEntrance.getVarItems(i).setRelationSQL(false);
						SenGlbPf.separateTableField(xTabFldCnv.getOldTabFld(), xTable, xField);
						convertGenerator_InsertR038HCTRuler(lcGenerator, xTable.v, xEntranceDef.getSystemVar(), lcGenerator.getFileName());
						RhCnvRel.writeLogCnvModel(RtStringTranslator.transStr("VT10485", " - Alterada regra de Seleção - Inclusão de Função RetOutEmp"));
					}
					else if (verR024CarToR024His(xTabFldCnv.getNewTabFld()))
					{
						TSBand xBand = lcGenerator.getMainDetail();
						if (xBand != null)
						{
							// The cadastro control is inserted only when the new name splits into
							// table and field. The R024HIS relation is added regardless.
							if (rhcnvuti.separeTableField(xTabFldCnv.getNewTabFld(), xTable, xField))
							{
								RhCnvRel.inserirCadastro(xTable.v, xField.v, xBand);
							}
							relacionarR024His(xBand);
							RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10486", " - Inserido controle Cadastro (%0:s.%1:s) e adicionado relacionamento entre R024HIS e R024CAR na regra de pré-seleção.", new Object[]{xTable.v, xField.v}));
						}
					}
				}
				// The same lookup now translates the variable's system name, independently of the
				// table-field result above.
				xTabFldCnv.setOldTabFld(xEntranceDef.getSystemVar());
				if (xTabFldCnv.getHasTrans())
				{
					xEntranceDef.setSystemVar(xTabFldCnv.getNewTabFld());
					// GRDLOTE with picture "999" is widened to "9999". In that case it gets its
					// own log line instead of the generic rename message.
					if (SysUtils.upperCase(xTabFldCnv.getNewTabFld()).equals("GRDLOTE") && xEntranceDef.getPicture().equals("999"))
					{
						xEntranceDef.setPicture("9999");
						RhCnvRel.writeLogCnvModel(RtStringTranslator.transStr("VT16401", " - Variável GRDLOTE, Tela de Entrada de Modelos, convertida de 999 para 9999"));
					}
					else
					{
						RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10487", " - Variável de Sistema \"%0:s\" convertida para \"%1:s\".", new Object[]{xTabFldCnv.getOldTabFld(), xTabFldCnv.getNewTabFld()}));
					}
				}
			}
		}
		finally
		{
			if (xVer != getVersaoAnt())
				xVer = SysUtils.freeAndNil(xVer);
			xTabFldCnv.destroy();
		}
	}

	/**
	 * Case-insensitive membership test against a fixed set of twelve R024HIS field names. Any
	 * other name, including an empty one, gives false.
	 */
	public final boolean verR024CarToR024His(String parTabCamp)
	{
		boolean result = false;

        if(SysUtils.compareText(parTabCamp, "R024HIS.ClaFim") == 0 || 
           SysUtils.compareText(parTabCamp, "R024HIS.ClaIni")== 0  ||
           SysUtils.compareText(parTabCamp, "R024HIS.ClaIns")== 0  ||
           SysUtils.compareText(parTabCamp, "R024HIS.EstSal")== 0  ||
           SysUtils.compareText(parTabCamp, "R024HIS.ExpCar")== 0  ||
           SysUtils.compareText(parTabCamp, "R024HIS.GraIns")== 0  ||
           SysUtils.compareText(parTabCamp, "R024HIS.NivFim")== 0  ||
           SysUtils.compareText(parTabCamp, "R024HIS.NivIni") == 0 ||
           SysUtils.compareText(parTabCamp, "R024HIS.NivIns")== 0  ||
           SysUtils.compareText(parTabCamp, "R024HIS.QtdPon")== 0  ||
           SysUtils.compareText(parTabCamp, "R024HIS.TipExp")== 0  ||
           SysUtils.compareText(parTabCamp, "R024HIS.TipSal")== 0 )
		{
			result = true;
		}
		return result;
	}	 
	
	/**
	 * Adds an automatic R024HIS-to-R024CAR relation to a detail band and appends a matching
	 * history filter to the form's preamble selection rule. A non-detail band is resolved to the
	 * detail named by its link band. It returns with no change when no detail is found or when the
	 * detail already relates to R024HIS, so repeated calls for the same detail add nothing.
	 */
	public final void relacionarR024His(TSBand aBand)
	{
		String auxNomDet = "";
		TSDetail xDet;
		if (aBand instanceof TSDetail)
		{
			xDet = (TSDetail)aBand;
			auxNomDet = xDet.getName();
		}
		else
		{
			xDet = (TSDetail)aBand.getPropOwner().findComponent(aBand.getSLinkBand());
			if (xDet == null)
			{
				return;
			}
			auxNomDet = xDet.getName();
		}
		
		TSRelationDef xRel;
		TSRule xRuler;
		
		String auxTxt;
		String auxConnect;

		xRel = xDet.getSRelationList().findTableName("R024HIS");
		if (xRel != null)
		{
			return;
		}
		// If configuring the new relation throws, it is freed before rethrowing. Once added to the
		// list it is no longer freed here.
		xRel = TSRelationDef.create();
		try
		{
			xRel.setTableName("R024HIS");
			xRel.setTableConnect("R024CAR");
			xRel.setRelKind(TSRelationKind.trkAutomatic);
			xRel.setMaster(false);
			xRel.getRelConnection().setFieldMatch(true);
			xRel.getRelConnection().setAllRelation(true);
			// The connection is the table name, senrelac.TableConnector, the connected table and
			// "[Cam]". Field matching and all-relation are enabled on the same connection object.
			auxConnect = xRel.getTableName() + senrelac.TableConnector + xRel.getTableConnect() + "[Cam]";
			xRel.getRelConnection().setConnection(auxConnect);
		}
		catch(Throwable any)
		{
			xRel = SysUtils.freeAndNil(xRel);
			throw Sys.wrap(any);
		}
		xDet.getSRelationList().add(xRel);

		xRuler = fEditForm.getSPreambleSelect();
		// Looks for an existing InsClauSQLWhere on this detail. The preamble is trimmed,
		// upper-cased and stripped of every space, so `InsClauSQLWhere ( "DET"` and
		// `INSCLAUSQLWHERE("DET"` both match the upper-cased search text.
		boolean flagTemInsClau = (Sys.pos(SysUtils.upperCase("InsClauSQLWhere(\"" + auxNomDet), SysUtils.stringReplace(SysUtils.upperCase(SysUtils.trim(xRuler.getLines().getPropText())), " ", "", SetOf.create(TReplaceFlagsEnum.rfReplaceAll))) > 0);
		
		auxTxt = "@ Regra criada na Conversão @\r" +
				"Definir alfa AuxCnvSQLDat;\r" +
				"Definir alfa AuxCnvSQL;\r" +
				"DataHoje(AuxCnvDiaHoj);\r" +
				"MontarSQLHistorico(\"R024HIS\",AuxCnvDiaHoj,AuxCnvSQLDat);\r";

		// When a clause for this detail already exists, the new date condition is prefixed with "
		// AND " so it joins the earlier clause.
		if (flagTemInsClau )
		{
			auxTxt += "AuxCnvSQL = \" AND \" + AuxCnvSQLDat;" + '\r';
		}
		else
		{
			auxTxt += "AuxCnvSQL = AuxCnvSQLDat;" + '\r';	
		}
		auxTxt += "InsClauSQLWhere (\"" + auxNomDet + "\",AuxCnvSQL);";
		// The new rule goes after a line break at the end of the existing preamble text.
		xRuler.getLines().setPropText(xRuler.getLines().getPropText() + '\r' + auxTxt);
	}

	/**
	 * Returns the runtime class descriptor for this converter. classType returns the same
	 * descriptor for an instance.
	 */
	public static TClass classOf()
	{
		return TClass.getInstance(TRhCnvRel541.class);
	}

	public TClass classType()
	{
		return classOf();
	}
}
