/*
 * Builds a catalogue of named system variables and gives callers lookup, read, write and reset
 * access to their values. runCreate registers each entry with a picture, a TRtTSKind and an
 * occurrence count, then creates a TVarSysRec and pairs some of its fields, and two URVARSIS
 * members, with entries by name. getSystemVariable turns a name into a position; getSysVarValue,
 * setSysVarValue and clearSystemVars send positions above rhvarvet.QTDVARMOD to the inherited
 * Vetorh methods and the rest to the local record. getFileVariable loads description texts chosen
 * by a file extension. The reset methods also blank static URVARSIS messages that every instance
 * shares.
 */
package br.com.quabelix.portaria.urvarsis;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.senimmod.GetSystemVarClass_TSSysVarClass;
import br.com.quabelix.asas.sensisvr.TVariableDefinition;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sys.VarBoolean;
import br.com.quabelix.asas.sys.VarByte;
import br.com.quabelix.asas.sys.VarRef;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhvarvet.TRHSystemVar;
import br.com.quabelix.portaria.rhvarvet.rhvarvet;
import br.com.quabelix.rh.senior.rh000ass.TConfiguracoesGerais;

/**
 * Holds two kinds of state: the per-instance recVarSys record, and static URVARSIS members that
 * every instance reads and writes. What an object can do depends on its factory: create yields one
 * with the full catalogue and a record, while createSysVar yields one with neither the runCreate
 * registrations nor a record.
 */
public class TSystemVar extends TRHSystemVar {

	/**
	 * Per-instance value store for the entries paired with its fields in runCreate. It is assigned
	 * only in runCreate, after super.runCreate returns, and set back to null in runDestroy. It
	 * stays null for objects built by createSysVar, so iniVarReg, iniRefColReg and
	 * clearSystemVars, which dereference it without a check, need an object that came from create.
	 */
	public TVarSysRec recVarSys;

	/**
	 * Builds the full catalogue in a fixed order: base setup through runCreateSysVar, then one
	 * addVarSystem call per entry, then super.runCreate, then the record and the name pairings.
	 * Each call passes a name, a picture text, a TRtTSKind, an occurrence count and two flags, and
	 * every call here passes false for both flags. getSystemVariable reports positions from
	 * fSystemList, so inserting, removing or moving an entry can change the position a caller
	 * already holds for any entry after it.
	 */
	@Override
	public void runCreate(TComponent aowner) {
		// Runs the shared setup before any entry is added, with a fixed version of 16;
		// createSysVar makes this same call with a version chosen by its caller and then stops.
		runCreateSysVar(aowner, 16);
		// An entry with an empty name and an empty picture still adds one item to the list, so
		// deleting it would shift the position of everything registered after it. Several more
		// such entries appear further down, each with its own kind.
		addVarSystem("", "", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DiaPro", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("MesPro", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("AnoPro", "9999", TRtTSKind.fkWord, 0, false, false);
		// Date entries here pair fkDate with the DD/MM/YYYY picture, and most time entries pair
		// fkTime with hh:mm. A new entry should keep kind and picture in step, because
		// getSystemVariable hands both back to its caller as separate values.
		addVarSystem("DatPro", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("DatIni", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("DatFim", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("DiaSem", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DiaDom", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DiaSeg", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DiaTer", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DiaQua", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DiaQui", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DiaSex", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DiaSab", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("QdiMes", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DiaNas", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("MesNas", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("AnoNas", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("IddEmp", "zz9", TRtTSKind.fkWord, 0, false, false);
		// ValSal is registered with a count of 99 where most entries use 0. getSystemVariable
		// passes the count back through occurs, and the index argument of getSysVarValue and
		// setSysVarValue travels together with the position into readVar and writeVar.
		addVarSystem("ValSal", "#-#hhh:mm", TRtTSKind.fkLongint, 99, false, false);
		addVarSystem("EvtLan", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 9999, false, false);
		addVarSystem("EvtGer", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 9999, false, false);
		addVarSystem("EscAtu", "9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("CodHor", "9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("HorEsc", "9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("HorDFe", "9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("HorDSe", "9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("HorEnt", "hh:mm", TRtTSKind.fkTime, 0, false, false);
		addVarSystem("HorSai", "hh:mm", TRtTSKind.fkTime, 0, false, false);
		addVarSystem("QtdMar", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("HorSit", "zzzz9", TRtTSKind.fkInteger, 999, false, false);
		// ApuDiu and ApuNot share the count 22 with ApuDSi and ApuNSi, which are registered much
		// later; HrTraD and HrTraN just below use a count of 4, and so do MinPvD and MinPvN.
		addVarSystem("ApuDiu", "zzz9", TRtTSKind.fkInteger, 22, false, false);
		addVarSystem("ApuNot", "zzz9", TRtTSKind.fkInteger, 22, false, false);
		addVarSystem("PrvTra", "zzz9", TRtTSKind.fkWord, 2, false, false);
		addVarSystem("PrvTrD", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("PrvTrN", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("TraDiu", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("TraNot", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("HrTraD", "zzz9", TRtTSKind.fkInteger, 4, false, false);
		addVarSystem("HrTraN", "zzz9", TRtTSKind.fkInteger, 4, false, false);
		addVarSystem("FerFil", "9", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("FncMar", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("NumPer", "9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("NumInt", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("MSaInD", "zzz9", TRtTSKind.fkInteger, 12, false, false);
		addVarSystem("MInExD", "zzz9", TRtTSKind.fkInteger, 11, false, false);
		addVarSystem("MInExN", "zzz9", TRtTSKind.fkInteger, 11, false, false);
		addVarSystem("MinAnH", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("MinApH", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("MInJor", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("MInMJo", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("NInRef", "99", TRtTSKind.fkWord, 0, false, false);
		// Each fkChar entry in this method, here DupSal and later FecHEx, OriSal, OriMar, TipOpe
		// and CamEmp, is registered with an empty picture and no occurrences.
		addVarSystem("DupSal", "", TRtTSKind.fkChar, 0, false, false);
		addVarSystem("MinTAn", "zzz9", TRtTSKind.fkInteger, 0, false, false);
		addVarSystem("TolHAn", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("TolHAp", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("AfsGEv", "99", TRtTSKind.fkWord, 999, false, false);
		// A second entry without a name, this time of kind fkDate; like the first one it only
		// occupies a slot in the sequence.
		addVarSystem("", "", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("QtdAfs", "99", TRtTSKind.fkWord, 999, false, false);
		addVarSystem("TemAfs", "9", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("CodAfs", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("IniAfs", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("FimAfs", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("TemTEs", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("TemCmp", "99", TRtTSKind.fkWord, 6, false, false);
		addVarSystem("TemTHr", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("SitCmD", "999", TRtTSKind.fkWord, 6, false, false);
		addVarSystem("SitCmN", "999", TRtTSKind.fkWord, 6, false, false);
		addVarSystem("QtdCmp", "zzz9", TRtTSKind.fkWord, 6, false, false);
		addVarSystem("TemPrv", "999999999999", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("CodEvt", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 9999, false, false);
		// The picture of RlgMar names EdiRlg, an entry registered further down in this method. The
		// same picture text recurs on CodRlg, RlgRef, IMRlAc, RlgAcc, MCdRlg, CalSimCodRlg, RlgApg
		// and CodRlgOri, so a change to it has to be repeated on each of them.
		addVarSystem("RlgMar", "#[EdiRlg]N(5,0)#", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("EscTrf", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("CodEvg", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 9999, false, false);
		addVarSystem("HorDsr", "zzz9", TRtTSKind.fkWord, 0, false, false);
		// EdiCra is a plain string entry; its name reappears inside the picture of NumCraOri,
		// registered near the end of this method.
		addVarSystem("EdiCra", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("EdiCad", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("HieLoc", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("LimBa1", "hhhhh:mm", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("LimBa2", "hhhhh:mm", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("FecHEx", "", TRtTSKind.fkChar, 0, false, false);
		addVarSystem("LimHEx", "hhhhh:mm", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("HorSem", "hhhhh:mm", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("SEvCal", "hhhhh:mm", TRtTSKind.fkLongint, 99, false, false);
		addVarSystem("SEvAnt", "hhhhh:mm", TRtTSKind.fkLongint, 99, false, false);
		addVarSystem("SEvAtu", "hhhhh:mm", TRtTSKind.fkLongint, 99, false, false);
		addVarSystem("HorAnt", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("ClaEsc", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("FLeHor", "999", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("FPxHor", "999", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("DUlMar", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("HUlMar", "hh:mm", TRtTSKind.fkTime, 0, false, false);
		addVarSystem("FLeMar", "999", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("FPxMar", "999", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("FLeRef", "999", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("FPxRef", "999", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("RelApu", "9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("VPrvIn", "9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("VPrvHo", "9", TRtTSKind.fkWord, 0, false, false);
		// Two consecutive entries without a name, both fkWord; removing either would move every
		// later entry by one position.
		addVarSystem("", "", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("", "", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("VPrvTr", "9", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("CodSal", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("FLeSal", "99", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("FPxSal", "99", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("HorSal", "#-#hhh:mm", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("OriSal", "", TRtTSKind.fkChar, 0, false, false);
		addVarSystem("MesAtu", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("CalAtu", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("IniPrj", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("FimPrj", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("TotSit", "#-#hhh:mm", TRtTSKind.fkLongint, 9999, false, false);
		addVarSystem("NumVia", "Z9", TRtTSKind.fkInteger, 0, false, false);
		addVarSystem("LinTab", "99", TRtTSKind.fkWord, 0, false, false);
		// ColTab is registered with a count of 20000 and is paired with the varColTab field of
		// recVarSys in the first mapVarFields call; LinTab, registered just before it, is a single
		// fkWord entry.
		addVarSystem("ColTab", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 20000, false, false);
		addVarSystem("HrMHor", "hh:mm", TRtTSKind.fkTime, 0, false, false);
		addVarSystem("MiMHor", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DatMar", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("HorMar", "hh:mm", TRtTSKind.fkTime, 0, false, false);
		addVarSystem("OriMar", "", TRtTSKind.fkChar, 0, false, false);
		addVarSystem("DatRef", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("HorRef", "hh:mm", TRtTSKind.fkTime, 0, false, false);
		addVarSystem("CodRef", "999", TRtTSKind.fkWord, 0, false, false);
		// IMDtAc, IMHrAc, IMPlAc, IMRlAc and IMUsAc all carry a count of 30, although they are
		// spread over different parts of this method.
		addVarSystem("IMDtAc", "DD/MM/YYYY", TRtTSKind.fkDate, 30, false, false);
		addVarSystem("IMHrAc", "hh:mm", TRtTSKind.fkTime, 30, false, false);
		addVarSystem("SitAnt", "zzz9", TRtTSKind.fkInteger, 999, false, false);
		addVarSystem("CodUsu", "999", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("MSaInN", "zzz9", TRtTSKind.fkInteger, 12, false, false);
		addVarSystem("MesExt", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("DatApg", "DD/MM/YYYY", TRtTSKind.fkDate, 30, false, false);
		addVarSystem("IMPlAc", "999", TRtTSKind.fkWord, 30, false, false);
		addVarSystem("DiaSis", "99", TRtTSKind.fkInteger, 0, false, false);
		addVarSystem("MesSis", "99", TRtTSKind.fkInteger, 0, false, false);
		addVarSystem("AnoSis", "zzz9", TRtTSKind.fkInteger, 0, false, false);
		addVarSystem("HorSis", "hh:mm", TRtTSKind.fkTime, 0, false, false);
		// ExtSis is paired with datExtSis below, one of the string fields zeravariaveisdesistema
		// blanks. Its siblings DiaSis, MesSis and AnoSis use fkInteger rather than the fkWord used
		// by most small numeric entries.
		addVarSystem("ExtSis", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("MotAntSit", "zzz9", TRtTSKind.fkInteger, 999, false, false);
		addVarSystem("CodEsc", "9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DesEsc", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("CodRlg", "#[EdiRlg]N(5,0)#", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("DiaSmg", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("CodEsg", "#b#999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("CodTug", "#b#99", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("CodHog", "#b#9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("HorApg", "#b#hhhhh:mm", TRtTSKind.fkLongTime, 40, false, false);
		addVarSystem("CodStg", "#b#999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DesStg", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("QtdHog", "#b#hhhhhh:mm", TRtTSKind.fkLongTime, 0, false, false);
		addVarSystem("QueHor", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("RatCol", "999999999", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("PriExt", "9", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("HorEsg", "9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("PerCmp", "99", TRtTSKind.fkWord, 6, false, false);
		addVarSystem("HorDAn", "9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("ValRea", "999", TRtTSKind.fkLongint, 999, false, false);
		addVarSystem("DiaAlt", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("", "", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("", "", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("", "", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("MinPvD", "zzz9", TRtTSKind.fkWord, 4, false, false);
		addVarSystem("MinPvN", "zzz9", TRtTSKind.fkWord, 4, false, false);
		addVarSystem("RlgRef", "#[EdiRlg]N(5,0)#", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("FncRef", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("CodRat", "999999999", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("SitRes", "999", TRtTSKind.fkWord, 0, false, false);
		// SitOpe carries a count of 10 and is paired with sitOpeRat; SitRes, MinOpe and TipOpe
		// around it are single entries paired with sitResRat, minOpeRat and tipOpeRat, the three
		// fields iniVarReg resets.
		addVarSystem("SitOpe", "999", TRtTSKind.fkWord, 10, false, false);
		addVarSystem("MinOpe", "zz9.99", TRtTSKind.fkDouble, 0, false, false);
		// TipOpe is fkChar, which is why iniVarReg resets its field tipOpeRat with the char '\0'
		// rather than the numeric 0 used for its neighbours.
		addVarSystem("TipOpe", "", TRtTSKind.fkChar, 0, false, false);
		// From TipExt to FimExt every entry uses a count of 30, except QtdRef, which sits among
		// them as a single entry; PerExt also has an empty picture.
		addVarSystem("TipExt", "99", TRtTSKind.fkByte, 30, false, false);
		addVarSystem("DiaExt", "9", TRtTSKind.fkInteger, 30, false, false);
		addVarSystem("PerExt", "", TRtTSKind.fkWord, 30, false, false);
		addVarSystem("QtdExt", "zzz9", TRtTSKind.fkWord, 30, false, false);
		addVarSystem("RatExt", "999999999", TRtTSKind.fkLongint, 30, false, false);
		addVarSystem("QtdRef", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("IniExt", "zzz9", TRtTSKind.fkWord, 30, false, false);
		addVarSystem("FimExt", "zzz9", TRtTSKind.fkWord, 30, false, false);
		addVarSystem("HorTrf", "9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("NomUsu", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("EmpAtu", "9999", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("CamEmp", "", TRtTSKind.fkChar, 0, false, false);
		addVarSystem("TotPar", "#b#hhhhh:mm", TRtTSKind.fkLongTime, 999, false, false);
		// NomEmp is paired with nomEmpSel below, and zeravariaveisdesistema blanks that field on
		// every reset.
		addVarSystem("NomEmp", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("OriApg", "", TRtTSKind.fkString, 30, false, false);
		// HorIni and HorAlt share a count of 31 with SibDia and OutrosAfastamentos, which are
		// registered near the end.
		addVarSystem("HorIni", "9999", TRtTSKind.fkWord, 31, false, false);
		addVarSystem("HorAlt", "9999", TRtTSKind.fkWord, 31, false, false);
		addVarSystem("QtdDom", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("QtdFer", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("HorFol", "9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("ExtNAu", "9", TRtTSKind.fkByte, 9, false, false);
		// The three Esp...Niv entries take their count from TConfiguracoesGerais.vQtdNivPosLoc and
		// are paired with the codNiv, desNiv and nomNiv arrays. zeravariaveisdesistema clears
		// those arrays from index 0 to vQtdNivPosLoc - 1, so each array needs at least that many
		// elements whenever the reset runs.
		addVarSystem("EspCodNiv", "", TRtTSKind.fkString, TConfiguracoesGerais.vQtdNivPosLoc, false, false);
		addVarSystem("EspDesNiv", "", TRtTSKind.fkString, TConfiguracoesGerais.vQtdNivPosLoc, false, false);
		addVarSystem("EspNomNiv", "", TRtTSKind.fkString, TConfiguracoesGerais.vQtdNivPosLoc, false, false);
		// EspLevel and EspTotalLevel are single fkWord entries with no picture; only EspTotalLevel
		// is paired with a record field, totalLevel, in the mapping list.
		addVarSystem("EspLevel", "", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("EspTotalLevel", "", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DesRef", "", TRtTSKind.fkString, 999, false, false);
		addVarSystem("RefQtd", "#b#999", TRtTSKind.fkWord, 999, false, false);
		addVarSystem("RefVal", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 999, false, false);
		addVarSystem("AdiAbo", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("AbrBhr", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("PerAbo", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("LimAbo", "#b#hhhhh:mm", TRtTSKind.fkLongTime, 0, false, false);
		addVarSystem("PerBHr", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("CalPrg", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("IMRlAc", "#[EdiRlg]N(5,0)#", TRtTSKind.fkLongint, 30, false, false);
		addVarSystem("IMUsAc", "99", TRtTSKind.fkByte, 30, false, false);
		addVarSystem("DatRfg", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("DiaRfg", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("MesRfg", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("AnoRfg", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("CdrRef", "#b#999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("CSitOr", "999", TRtTSKind.fkWord, 999, false, false);
		addVarSystem("QlrRef", "999999,999", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("ValRef", "#b#zzz.zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("UsoRef", "9", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("CAfaPr", "99", TRtTSKind.fkWord, 99, false, false);
		addVarSystem("CSAfPr", "999", TRtTSKind.fkWord, 999, false, false);
		addVarSystem("CHorDi", "9", TRtTSKind.fkWord, 9, false, false);
		addVarSystem("CAutEx", "9", TRtTSKind.fkWord, 9, false, false);
		addVarSystem("CHorCm", "9", TRtTSKind.fkByte, 9, false, false);
		// HrReIP and HrReFP use the hh:mm picture with fkLongTime, while other hh:mm entries use
		// fkTime, so the picture alone does not fix the kind.
		addVarSystem("HrReIP", "hh:mm", TRtTSKind.fkLongTime, 0, false, false);
		addVarSystem("HrReFP", "hh:mm", TRtTSKind.fkLongTime, 0, false, false);
		addVarSystem("DtReIP", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("DtReFP", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("IniCal", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("FimCal", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("FLePar", "999", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("FPxPar", "999", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("CodPar", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DesPar", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("QtdPar", "999999", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("SEvFec", "hhhhh:mm", TRtTSKind.fkLongint, 99, false, false);
		addVarSystem("DesRodape", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("EdiCar", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("HorQua", "#b#9999", TRtTSKind.fkWord, 999, false, false);
		addVarSystem("FncAcc", "9999", TRtTSKind.fkWord, 30, false, false);
		addVarSystem("RlgAcc", "#[EdiRlg]N(5,0)#", TRtTSKind.fkLongint, 30, false, false);
		addVarSystem("PrtRaz", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("PrtMar", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("PrtTel", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("PrtRam", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("PrtRes", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("PrtCgc", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("DesTSa", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("FLeApu", "999", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("FPxApu", "999", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("HorStg", "#b#hhhhh:mm", TRtTSKind.fkLongTime, 999, false, false);
		addVarSystem("TotStg", "#b#hhhhh:mm", TRtTSKind.fkLongTime, 999, false, false);
		addVarSystem("TotPre", "#b#9999999", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("TotAus", "#b#9999999", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("TotAtr", "#b#9999999", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("TotAfa", "#b#9999999", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("TotPFo", "#b#9999999", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("TotAFo", "#b#9999999", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("TotNPt", "#b#9999999", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("DesDia", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("HorFMa", "hh:mm", TRtTSKind.fkLongTime, 0, false, false);
		addVarSystem("HorFAc", "hh:mm", TRtTSKind.fkLongTime, 0, false, false);
		addVarSystem("QtdSal", "#-#hhh:mm", TRtTSKind.fkLongTime, 0, false, false);
		addVarSystem("SalSit", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DatAlt", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("SalAtu", "#-#hhh:mm", TRtTSKind.fkLongTime, 0, false, false);
		addVarSystem("DesSal", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("CodRtg", "999999999", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("GerNomMod", "", TRtTSKind.fkString, 0, false, false);
		// CDatIn, CHorIn, CDatFi, CHorFi and RQtdHo carry the largest count in this method, 99999;
		// CTipCa uses 99, and RCodSi, RMotSi and RCodRa use 999.
		addVarSystem("CDatIn", "DD/MM/YYYY", TRtTSKind.fkDate, 99999, false, false);
		addVarSystem("CHorIn", "hh:mm", TRtTSKind.fkTime, 99999, false, false);
		addVarSystem("CDatFi", "DD/MM/YYYY", TRtTSKind.fkDate, 99999, false, false);
		addVarSystem("CHorFi", "hh:mm", TRtTSKind.fkTime, 99999, false, false);
		addVarSystem("CTipCa", "99", TRtTSKind.fkWord, 99, false, false);
		addVarSystem("RCodSi", "999", TRtTSKind.fkWord, 999, false, false);
		addVarSystem("RQtdHo", "#-#hhh:mm", TRtTSKind.fkLongTime, 99999, false, false);
		addVarSystem("RMotSi", "999", TRtTSKind.fkWord, 999, false, false);
		// RCodRa combines an empty picture with a count of 999, unlike most counted numeric
		// entries, which have a picture.
		addVarSystem("RCodRa", "", TRtTSKind.fkLongint, 999, false, false);
		addVarSystem("SitDia", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DesRtg", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("TotSAn", "#b#9999999", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("SalIni", "#-#hhhhh:mm", TRtTSKind.fkLongTime, 99, false, false);
		addVarSystem("SitApu", "999", TRtTSKind.fkWord, 999, false, false);
		addVarSystem("DesApu", "", TRtTSKind.fkString, 999, false, false);
		// VetStr's count of 4000 equals the literal bound of the loop in zeravariaveisdesistema
		// that blanks vetStrReg. That loop does not read this count, so the two numbers have to be
		// changed together.
		addVarSystem("VetStr", "", TRtTSKind.fkString, 4000, false, false);
		addVarSystem("SalFim", "#-#hhhhh:mm", TRtTSKind.fkLongTime, 99, false, false);
		addVarSystem("QtdCCo", "zzz9", TRtTSKind.fkWord, 999, false, false);
		addVarSystem("VlrCpt", "zzz9", TRtTSKind.fkWord, 999, false, false);
		addVarSystem("EdiCr1", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("DesRodapePa", "", TRtTSKind.fkString, 0, false, false);
		// SiteAddr is paired with URVARSIS.rHSiteAddr through the second mapVarFields call, not
		// with a field of recVarSys.
		addVarSystem("SiteAddr", "", TRtTSKind.fkString, 0, false, false);
		// OriAlt and LinWeb are paired with oriAltSal and linRelWeb; the first is blanked by
		// zeravariaveisdesistema, the second only by runDestroy.
		addVarSystem("OriAlt", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("LinWeb", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("CSitFi", "999", TRtTSKind.fkWord, 999, false, false);
		addVarSystem("TotMar", "99", TRtTSKind.fkWord, 0, false, false);
		// Twelve fkDouble entries, QtRefR through VlSubR, share one picture and no count; the GER
		// description set names all twelve.
		addVarSystem("QtRefR", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("VlRefR", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("QtConR", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("QtResR", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("QtSreR", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("QtScoR", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("QtSubR", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("VlConR", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("VlResR", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("VlSreR", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("VlScoR", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("VlSubR", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
		addVarSystem("DatPar", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("HorPar", "hh:mm", TRtTSKind.fkTime, 0, false, false);
		addVarSystem("TurInt", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("TemSJu", "999", TRtTSKind.fkWord, 0, false, false);
		// NomTel is paired with nomTelWeb, which zeravariaveisdesistema blanks together with the
		// other paired strings.
		addVarSystem("NomTel", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("MotSit", "#b#999", TRtTSKind.fkWord, 999, false, false);
		addVarSystem("FatRed", "hh:mm", TRtTSKind.fkTime, 0, false, false);
		addVarSystem("HorPfo", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("LocEmp", "", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("CodLocEmp", "", TRtTSKind.fkString, 0, false, false);
		// Three unnamed entries in a row, of kinds fkByte, fkDate and fkString, each keeping one
		// slot in the sequence.
		addVarSystem("", "", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("", "", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("ConGer", "9", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("TipCal", "9", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("QtdIMD", "zz9", TRtTSKind.fkInteger, 0, false, false);
		addVarSystem("QtdIMN", "zz9", TRtTSKind.fkInteger, 0, false, false);
		addVarSystem("QtdEMD", "zz9", TRtTSKind.fkInteger, 0, false, false);
		addVarSystem("QtdEMN", "zz9", TRtTSKind.fkInteger, 0, false, false);
		addVarSystem("MotStg", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("VerWeb", "9", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("DtICmp", "DD/MM/YYYY", TRtTSKind.fkDate, 6, false, false);
		addVarSystem("DtFCmp", "DD/MM/YYYY", TRtTSKind.fkDate, 6, false, false);
		// Two more unnamed fkWord entries; like the others they keep later positions where they
		// are.
		addVarSystem("", "", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("", "", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("CorTexGridCol", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("CorLinGridCol", "", TRtTSKind.fkString, 0, false, false);
		// TipAdp, HorAdp and MarAdp carry a count of 99, while QtdAdp between them is a single
		// entry.
		addVarSystem("TipAdp", "9", TRtTSKind.fkByte, 99, false, false);
		addVarSystem("QtdAdp", "99", TRtTSKind.fkInteger, 0, false, false);
		addVarSystem("HorAdp", "9999", TRtTSKind.fkWord, 99, false, false);
		addVarSystem("MarAdp", "hh:mm", TRtTSKind.fkTime, 99, false, false);
		// CgiAddr, like SiteAddr, is paired with a URVARSIS member, rHCgiAddr, so its value is
		// held on that class rather than in recVarSys.
		addVarSystem("CgiAddr", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("TipCnv", "9", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("HorCnv", "9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("IniCnv", "hh:mm", TRtTSKind.fkTime, 0, false, false);
		addVarSystem("FimCnv", "hh:mm", TRtTSKind.fkTime, 0, false, false);
		addVarSystem("QtdCnv", "hh:mm", TRtTSKind.fkTime, 0, false, false);
		addVarSystem("StrLot", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("HorPrf", "9999", TRtTSKind.fkWord, 20, false, false);
		addVarSystem("ApuDSi", "zzz9", TRtTSKind.fkInteger, 22, false, false);
		addVarSystem("ApuNSi", "zzz9", TRtTSKind.fkInteger, 22, false, false);
		addVarSystem("TraDSi", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("TraNSi", "zzz9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("WNConector", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("CodPesExt", "9999999999", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("CodEPa", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("QtdEPa", "999999", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("DesEPa", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("Web_HTML", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("FilEmp", "", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("EmpAltFil", "9999", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("DatAltFil", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("SitEmp", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("QtdPEx", "99", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("IniApu", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("FimApu", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("IniAce", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("FimAce", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("UsoMar", "", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("AbrVinSol", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("AltQtdSol", "9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("AltDatSol", "9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("CodVinSol", "9", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("InsColLin", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("NomModRel", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("HisPrg", "", TRtTSKind.fkByte, 0, false, false);
		// A last unnamed entry of kind fkByte.
		addVarSystem("", "", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("DesMSi", "", TRtTSKind.fkString, 0, false, false);
		// The M... entries here, the CalSim... group and the ...Ori group at the end take their
		// count from URVARSIS.maxmarapu; UltCodLoc and FusoCapWeb, registered in between, are
		// single entries.
		addVarSystem("MDatAc", "DD/MM/YYYY", TRtTSKind.fkDate, URVARSIS.maxmarapu, false, false);
		addVarSystem("MHorAc", "#b#hhhhh:mm", TRtTSKind.fkLongTime, URVARSIS.maxmarapu, false, false);
		addVarSystem("MCdPlt", "999", TRtTSKind.fkWord, URVARSIS.maxmarapu, false, false);
		addVarSystem("MCdRlg", "#[EdiRlg]N(5,0)#", TRtTSKind.fkLongint, URVARSIS.maxmarapu, false, false);
		addVarSystem("MomMar", "9", TRtTSKind.fkWord, URVARSIS.maxmarapu, false, false);
		addVarSystem("MIgnMa", "9", TRtTSKind.fkWord, URVARSIS.maxmarapu, false, false);
		addVarSystem("UltCodLoc", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("MSeqAc", "99", TRtTSKind.fkByte, URVARSIS.maxmarapu, false, false);
		addVarSystem("MCdFnc", "99", TRtTSKind.fkWord, URVARSIS.maxmarapu, false, false);
		addVarSystem("FusoCapWeb", "9999", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("MOriMa", "", TRtTSKind.fkString, URVARSIS.maxmarapu, false, false);
		addVarSystem("ConMarAbrRlg", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("ConMarAbrTac", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("ConMarAbrUso", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("ConMarAbrOri", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("ConMarDatIni", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("ConMarDatFim", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("ConMarAce", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("DatInRApu", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("DatFiRApu", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("Texto1", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("Texto2", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("Texto3", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("Valor1", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("Valor2", "#-#hhhhh:mm", TRtTSKind.fkLongTime, 0, false, false);
		addVarSystem("Valor3", "#-#hhhhh:mm", TRtTSKind.fkLongTime, 0, false, false);
		// Ten CalSim... entries, all sized by URVARSIS.maxmarapu; CalSimDirAcc and CalSimOriAcc
		// use the one-letter picture A with fkString.
		addVarSystem("CalSimDatAcc", "DD/MM/YYYY", TRtTSKind.fkDate, URVARSIS.maxmarapu, false, false);
		addVarSystem("CalSimDatApu", "DD/MM/YYYY", TRtTSKind.fkDate, URVARSIS.maxmarapu, false, false);
		addVarSystem("CalSimHorAcc", "hh:mm", TRtTSKind.fkTime, URVARSIS.maxmarapu, false, false);
		addVarSystem("CalSimSeqAcc", "99", TRtTSKind.fkByte, URVARSIS.maxmarapu, false, false);
		addVarSystem("CalSimDirAcc", "A", TRtTSKind.fkString, URVARSIS.maxmarapu, false, false);
		addVarSystem("CalSimOriAcc", "A", TRtTSKind.fkString, URVARSIS.maxmarapu, false, false);
		addVarSystem("CalSimUsoMar", "9999", TRtTSKind.fkWord, URVARSIS.maxmarapu, false, false);
		addVarSystem("CalSimCodPlt", "9999", TRtTSKind.fkWord, URVARSIS.maxmarapu, false, false);
		addVarSystem("CalSimCodRlg", "#[EdiRlg]N(5,0)#", TRtTSKind.fkLongint, URVARSIS.maxmarapu, false, false);
		addVarSystem("CalSimCodFnc", "9999", TRtTSKind.fkWord, URVARSIS.maxmarapu, false, false);
		addVarSystem("EdiCep", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("CodHorEscSrv", "9999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("DesHorEscSrv", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("TurCol", "9", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("TurChe", "9", TRtTSKind.fkByte, 0, false, false);
		addVarSystem("TabCol", "999", TRtTSKind.fkWord, 0, false, false);
		// TurCol and TurChe, TabCol and TabChe, and LocCol and LocChe are pairs that share both
		// picture and kind.
		addVarSystem("LocCol", "#L(NUMLOC)N(9,0)#A[150]", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("TabChe", "999", TRtTSKind.fkWord, 0, false, false);
		addVarSystem("LocChe", "#L(NUMLOC)N(9,0)#A[150]", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("HorSisSeg", "zzzz9", TRtTSKind.fkLongint, 0, false, false);
		addVarSystem("CalResRub", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("DiaVerif", "", TRtTSKind.fkString, 0, false, false);
		// OutrosAfastamentos carries a count of 31 and is described only in the GER set.
		addVarSystem("OutrosAfastamentos", "", TRtTSKind.fkWord, 31, false, false);
		addVarSystem("EmpPro", "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA", TRtTSKind.fkString, 0, false, false);
		addVarSystem("RlgApg", "#[EdiRlg]N(5,0)#", TRtTSKind.fkLongint, 30, false, false);
		addVarSystem("DatSelGHr", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
		addVarSystem("ObsStg", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("SibDia", "999", TRtTSKind.fkWord, 31, false, false);
		// EdiRlg, named inside several pictures above, is itself registered only here, as a string
		// with an empty picture.
		addVarSystem("EdiRlg", "", TRtTSKind.fkString, 0, false, false);
		addVarSystem("EdiPrm", "", TRtTSKind.fkString, 0, false, false);
		// The seven ...Ori entries close the catalogue, all sized by URVARSIS.maxmarapu; the GER
		// description set names each of them.
		addVarSystem("DatApuOri", "DD/MM/YYYY", TRtTSKind.fkDate, URVARSIS.maxmarapu, false, false);
		addVarSystem("NumCraOri", "#[EdiCra]N(12,0)#", TRtTSKind.fkLongint, URVARSIS.maxmarapu, false, false);
		addVarSystem("DatAccOri", "DD/MM/YYYY", TRtTSKind.fkDate, URVARSIS.maxmarapu, false, false);
		addVarSystem("HorAccOri", "hh:mm", TRtTSKind.fkTime, URVARSIS.maxmarapu, false, false);
		addVarSystem("SeqAccOri", "z9", TRtTSKind.fkByte, URVARSIS.maxmarapu, false, false);
		addVarSystem("CodPltOri", "999", TRtTSKind.fkWord, URVARSIS.maxmarapu, false, false);
		addVarSystem("CodRlgOri", "#[EdiRlg]N(5,0)#", TRtTSKind.fkLongint, URVARSIS.maxmarapu, false, false);
		// super.runCreate runs only after every entry is registered. If any earlier step throws,
		// create's handler destroys the half-built object, and recVarSys is still null at that
		// point.
		super.runCreate(aowner);
		// The record exists only from here on; the mapVarFields call below receives this instance,
		// so it must be created first.
		recVarSys = new TVarSysRec();
		// Each text has the form field=Variable: the left side names a TVarSysRec field and the
		// right side an entry registered above. For example nomEmpSel=NomEmp pairs
		// recVarSys.nomEmpSel with NomEmp. The codNiv, desNiv and nomNiv pairs target arrays,
		// matching the Esp...Niv entries registered with vQtdNivPosLoc occurrences.
		mapVarFields(recVarSys, "varColTab=ColTab", "sitResRat=SitRes", "sitOpeRat=SitOpe", "minOpeRat=MinOpe",
				"tipOpeRat=TipOpe", "codNiv=EspCodNiv", "desNiv=EspDesNiv", "nomNiv=EspNomNiv", "totalLevel=EspTotalLevel",
				"oriAltSal=OriAlt", "nomTelWeb=NomTel", "linRelWeb=LinWeb", "datExtSis=ExtSis", "nomEmpSel=NomEmp");
		// Same text format, but given URVARSIS.class instead of an instance, so SiteAddr and
		// CgiAddr pair with rHSiteAddr and rHCgiAddr on that class; these values are therefore
		// shared by every TSystemVar.
		mapVarFields(URVARSIS.class, "rHSiteAddr=SiteAddr", "rHCgiAddr=CgiAddr");
	}

	/**
	 * Full factory: runCreate builds the catalogue and the record, then afterConstruction runs.
	 * Any Throwable from either step, Errors included, leads to destroy on the partial object
	 * before Sys.wrap rethrows it, so the caller never receives a half-built instance.
	 */
	public static TSystemVar create(TComponent aowner) {
		TSystemVar result = new TSystemVar();
		try {
			result.runCreate(aowner);
			result.afterConstruction();
			return result;
		} catch (Throwable e) {
			// destroy reaches runDestroy even when runCreate stopped partway through the
			// registrations; if destroy itself throws, that exception leaves the catch block in
			// place of the wrapped original.
			result.destroy();
			throw Sys.wrap(e);
		}
	}

	/**
	 * Tears down in this order: blank the values through zeravariaveisdesistema, clear linRelWeb,
	 * release sAccMarRef, drop the record, then let the parent chain finish.
	 */
	@Override
	protected void runDestroy() {
		// An object built by createSysVar (or a failed create) has no recVarSys to clear.
		if (recVarSys != null) {
		// The reset also blanks URVARSIS.msgWebAce and msgRegApu through iniVarReg, and those are
		// static, so destroying one instance clears the messages every other instance sees.
		zeravariaveisdesistema();

		// linRelWeb, paired with LinWeb in runCreate, is not among the strings
		// zeravariaveisdesistema blanks, so it is cleared here on its own.
		recVarSys.linRelWeb = "";

		// sAccMarRef is released before the record is dropped; once recVarSys is null below,
		// nothing in this method could reach it any more.
		recVarSys.sAccMarRef = SysUtils.freeAndNil(recVarSys.sAccMarRef);
		// Setting the field to null makes a second runDestroy skip this block instead of failing
		// on the absent record.
		recVarSys = null;
		}
		// The parent teardown runs on every path, whether or not a record existed.
		super.runDestroy();
	}

	/**
	 * Resets sitResRat, minOpeRat and tipOpeRat, which runCreate pairs with SitRes, MinOpe and
	 * TipOpe, plus linTabReg, and blanks two static URVARSIS messages. It dereferences recVarSys
	 * without a check, so it needs an object built by create; zeravariaveisdesistema calls it as
	 * its first step.
	 */
	public final void iniVarReg() {
		/* Inicializa variaveis de registro */

		recVarSys.sitResRat = 0;
		recVarSys.minOpeRat = 0;
		// tipOpeRat is a char, so its zero is written as '\0'.
		recVarSys.tipOpeRat = '\0';
		// linTabReg has no pairing in runCreate's mapping list, yet it is reset here together with
		// the paired fields.
		recVarSys.linTabReg = 0;

		// These two are static, so clearing them here affects every TSystemVar, not only this one.
		URVARSIS.msgWebAce = "";
		URVARSIS.msgRegApu = "";

	}

	/**
	 * Zeroes qtdRefCol and nothing else. Being public, it can be called on its own;
	 * zeravariaveisdesistema calls it right after iniVarReg. Like that method it needs recVarSys
	 * to be non-null.
	 */
	public final void iniRefColReg() {
		/* Inicializa variaveis de registro de refeitorios */

		recVarSys.qtdRefCol = 0;
	}

	/**
	 * Resolves a variable name to its position in fSystemList and fills four out-parameters from
	 * the found definition. On a miss, such as a name never registered, it returns -1 and leaves
	 * alfa, typVar, occurs and mask exactly as the caller passed them, so callers must test the
	 * result before reading them. sender is not used.
	 */
	@Override
	public int getSystemVariable(TObject sender, String variableName, VarBoolean alfa, VarByte typVar,
			TInt occurs, VarRef<String> mask) {
		// -1 means not found; a found entry returns posvar.v instead.
		int result = -1;
		// findVarByName writes the position into this holder, and it is read only when a
		// definition comes back.
		TInt posvar = new TInt();
		TVariableDefinition vardef;
		vardef = fSystemList.findVarByName(variableName, posvar);
		if (vardef != null) {
			result = posvar.v;
			// alfa is the inverse of isNumeric: true for a definition that is not numeric.
			alfa.set(!vardef.isNumeric());
			// The kind travels as its enum ordinal narrowed to a byte, so the number a caller sees
			// depends on the declaration order of TRtTSKind; adding or reordering constants there
			// changes these codes.
			typVar.set((byte) vardef.getTypeVar().ordinal());
			// The whole count, so the maxmarapu of the CalSim and M entries arrives as it is.
			occurs.v = vardef.getOccurs();
			// mask receives the picture text of the found definition as it stands.
			mask.set(vardef.getPicture());
		}
		return result;
	}

	/**
	 * Positions above 1700 are answered by getSysVarValueVetorh, the others from recVarSys. A
	 * variable without a field returns 0 and leaves ptrAlpha untouched.
	 */
	public double getSysVarValue(TObject sender, short position, short index, boolean isAlfa,
			VarRef<Object> ptrAlpha) {
		// The test is strict: a position equal to rhvarvet.QTDVARMOD stays on the local path. With
		// a threshold T, position T + 1 goes to getSysVarValueVetorh and T goes to readVar. Since
		// position arrives as a short here, while setSysVarValue takes an int, this read path
		// serves positions up to 32767 only.
		if (position > rhvarvet.QTDVARMOD) {
			return getSysVarValueVetorh(sender, position, index, isAlfa, ptrAlpha);
		}
		// readVar receives position, index and ptrAlpha; sender and isAlfa are used only on the
		// upper branch.
		return readVar(position, index, ptrAlpha);
	}

	/**
	 * Write counterpart of getSysVarValue with the same strict split at rhvarvet.QTDVARMOD:
	 * positions above it go to setSysVarValueVetorh, and all others reach writeVar with the
	 * numeric value and the ptralpha object together. sender is forwarded only on the upper path.
	 */
	@Override
	public void setSysVarValue(TObject sender, int position, int index, double value, Object ptralpha) {

		if (position > rhvarvet.QTDVARMOD) {
			setSysVarValueVetorh(sender, position, index, value, ptralpha);
			// Without this return the upper positions would also fall through to writeVar.
			return;
		}
		writeVar(position, index, value, ptralpha);
	}

	/**
	 * Blanks the whole local record first, whatever position and index are, then for positions
	 * above rhvarvet.QTDVARMOD also calls clearSystemVarsVetorh with both arguments. For a
	 * position not above the threshold only the local reset happens and index is ignored; for one
	 * above it both resets run. It needs recVarSys, so it cannot serve objects from createSysVar.
	 */
	public void clearSystemVars(int position, int index) {

		// This also clears the static URVARSIS messages through iniVarReg, so even a call aimed at
		// one upper position resets state shared by all instances.
		zeravariaveisdesistema();

		if (position > rhvarvet.QTDVARMOD) {
			clearSystemVarsVetorh(position, index);
		}

	}

	/**
	 * Chooses one description set by extension: BI, GER, APU, REF or LIE, each tested with
	 * SysUtils.compareText and taken when it returns 0. Any other extension loads nothing and
	 * returns without error. The sets overlap heavily, so one variable can be described in several
	 * of them, sometimes under different translation keys.
	 */
	@Override
	public void getFileVariable(String extension) {
		if (SysUtils.compareText(extension, "BI") == 0) {
			carregarDescricaoCubo();
		} else if (SysUtils.compareText(extension, "GER") == 0) {
			carregarDescricaoGeral();
		} else if (SysUtils.compareText(extension, "APU") == 0) {
			carregarDescricaoApuracao();
		} else if (SysUtils.compareText(extension, "REF") == 0) {
			carregarDescricaoRefeitorio();
		} else if (SysUtils.compareText(extension, "LIE") == 0) {
			carregarDescricaoImpExp();
		}
	}

	/**
	 * Returns the record to a blank state in four steps: the iniVarReg and iniRefColReg resets, a
	 * run of single string fields, the three level arrays, and the 4000 slots of vetStrReg. Its
	 * only callers are runDestroy and clearSystemVars, and every step writes through recVarSys,
	 * which must therefore be non-null.
	 */
	private final void zeravariaveisdesistema() {
		// One short counter serves both loops and is set to 1 before each; its largest value here
		// is 4001, well inside the short range.
		short x;

		// iniVarReg runs before the string clears and also blanks the static URVARSIS messages,
		// not just record fields.
		iniVarReg();
		iniRefColReg();

		// These strings are blanked one by one, so a new string field added to TVarSysRec is not
		// reset unless it is listed here. linRelWeb is not in this list and is cleared in
		// runDestroy instead.
		recVarSys.auxiliar = "";
		recVarSys.datExtSis = "";
		recVarSys.desParReg = "";
		recVarSys.rfrSubReg = "";
		recVarSys.tipRefReg = "";
		recVarSys.desStgReg = "";
		recVarSys.desSalReg = "";
		recVarSys.diaSmgReg = "";
		recVarSys.queHorReg = "";
		recVarSys.oriAltSal = "";
		recVarSys.nomTelWeb = "";
		recVarSys.nomEmpSel = "";
		recVarSys.desRodape = "";
		recVarSys.desMSiReg = "";

		// The counter starts at 1 and each index is x - 1, so the loop touches indexes 0 through
		// vQtdNivPosLoc - 1. With vQtdNivPosLoc equal to 3 the loop runs for x = 1, 2, 3, clears
		// slots 0, 1 and 2, and stops at 4.
		x = 1;

		// The bound is read again on each pass; nomNiv, desNiv and codNiv each need at least
		// vQtdNivPosLoc elements, or the write past the end throws ArrayIndexOutOfBoundsException.
		while (Sys.unsigned(x) <= TConfiguracoesGerais.vQtdNivPosLoc) {
			recVarSys.nomNiv[Sys.unsigned(x) - 1] = "";
			recVarSys.desNiv[Sys.unsigned(x) - 1] = "";
			recVarSys.codNiv[Sys.unsigned(x) - 1] = "";
			x = (short) (x + 1);
		}

		// Same one-based counting for vetStrReg: x runs from 1 to 4000 and clears slots 0 to 3999,
		// matching the count VetStr is registered with in runCreate.
		x = 1;
		while (Sys.unsigned(x) <= 4000) {
			recVarSys.vetStrReg[Sys.unsigned(x) - 1] = "";
			x = (short) (x + 1);
		}

	}

	/**
	 * Description set for the BI extension. Each line pairs a variable name with the text
	 * RtStringTranslator.transStr returns for a translation key and a default text.
	 */
	private final void carregarDescricaoCubo() {
		addVarDesc("AnoSis", RtStringTranslator.transStr("VT14107", "Data do sistema (ano)"));

		addVarDesc("CalAtu", RtStringTranslator.transStr("VT14103", "C\u00e1lculo atual (c\u00f3digo)"));

		addVarDesc("CodUsu", RtStringTranslator.transStr("VT14092", "Usu\u00e1rio ativo (c\u00f3digo)"));

		addVarDesc("ColTab", RtStringTranslator.transStr("VT14117", "Tabela (coluna segundo LinTab)"));

		addVarDesc("DatRef",
				RtStringTranslator.transStr("VT14122", "Data de Refer\u00eancia para Hist\u00f3rico de Local"));

		addVarDesc("DatSis", RtStringTranslator.transStr("VT13817", "Data do sistema"));

		addVarDesc("DesTsa", RtStringTranslator.transStr("VT14118", "Tipo de Sal\u00e1rio (descri\u00e7\u00e3o)"));

		addVarDesc("DiaSis", RtStringTranslator.transStr("VT14105", "Data do sistema (dia)"));

		addVarDesc("DiaSmg", RtStringTranslator.transStr("VT14110", "Dia da semana segundo DatPro"));

		addVarDesc("EmpAtu", RtStringTranslator.transStr("VT13728", "C\u00f3digo da Empresa Ativa"));

		addVarDesc("ExtSis", RtStringTranslator.transStr("VT14108", "Data do sistema (extenso)"));

		addVarDesc("FimCal", RtStringTranslator.transStr("VT14121", "Data Final do Calculo"));

		addVarDesc("HorSis", RtStringTranslator.transStr("VT13717", "Hora do sistema"));

		addVarDesc("IniCal", RtStringTranslator.transStr("VT14120", "Data Inicial do Calculo"));

		addVarDesc("LinTab", RtStringTranslator.transStr("VT14116", "Tabela (linha)"));

		addVarDesc("MesExt", RtStringTranslator.transStr("VT14109", "Data do sistema (extenso do m\u00eas)"));

		addVarDesc("MesSis", RtStringTranslator.transStr("VT14106", "Data do sistema (m\u00eas)"));

		addVarDesc("NomEmp", RtStringTranslator.transStr("VT13729", "Nome da empresa ativa"));

		addVarDesc("NomUsu", RtStringTranslator.transStr("VT14119", "Usu\u00e1rio ativo (nome)"));

		addVarDesc("NumPag", RtStringTranslator.transStr("VT14111", "P\u00e1gina do relat\u00f3rio (n\u00famero)"));

		addVarDesc("PrtCgc", RtStringTranslator.transStr("VT14112", "Propriet\u00e1ria (CNPJ)"));

		addVarDesc("PrtMar", RtStringTranslator.transStr("VT14113", "Propriet\u00e1ria (marca)"));

		addVarDesc("PrtRaz", RtStringTranslator.transStr("VT14114", "Propriet\u00e1ria (raz\u00e3o social)"));

		// PrtTel, PrtRam and PrtRes pass the same key and default text, so all three receive the
		// same description; the other sets repeat this wherever they list the three.
		addVarDesc("PrtTel", RtStringTranslator.transStr("VT14115", "Propriet\u00e1ria"));

		addVarDesc("PrtRam", RtStringTranslator.transStr("VT14115", "Propriet\u00e1ria"));

		addVarDesc("PrtRes", RtStringTranslator.transStr("VT14115", "Propriet\u00e1ria"));

		// The block from TurCol to LocChe uses the same keys and default texts in all five
		// description sets.
		addVarDesc("TurCol", RtStringTranslator.transStr("VT19209",
				"Turno do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));

		addVarDesc("TurChe", RtStringTranslator.transStr("VT19210",
				"Turno da chefia encontrada pelas fun\u00e7\u00f5es BusCadChefe e BusCadChefeLocal"));

		addVarDesc("TabCol", RtStringTranslator.transStr("VT19211",
				"Tabela de organograma do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));

		addVarDesc("LocCol", RtStringTranslator.transStr("VT19212",
				"Local do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));

		addVarDesc("TabChe", RtStringTranslator.transStr("VT19213",
				"Tabela de organograma da chefia encontrada pela fun\u00e7\u00e3o BusCadChefe"));

		addVarDesc("LocChe", RtStringTranslator.transStr("VT19214",
				"Local da chefia encontrada pela fun\u00e7\u00e3o BusCadChefe"));

		// HorSisSeg uses the same key in all five sets, as does EmpPro just below.
		addVarDesc("HorSisSeg", RtStringTranslator.transStr("VT20053", "Hora do sistema em Segundos"));

		addVarDesc("EmpPro", RtStringTranslator.transStr("VT14043", "Empresa Propriet\u00e1ria"));

	}

	/**
	 * Description set for the GER extension. Besides many names shared with the BI set, it covers
	 * the twelve Qt...R and Vl...R entries, EdiRlg and EdiPrm, and the seven ...Ori entries
	 * registered last in runCreate.
	 */
	private final void carregarDescricaoGeral() {
		addVarDesc("AnoSis", RtStringTranslator.transStr("VT14107", "Data do sistema (ano)"));
		addVarDesc("CalAtu", RtStringTranslator.transStr("VT14103", "C\u00e1lculo atual (c\u00f3digo)"));
		addVarDesc("CarEmp", RtStringTranslator.transStr("VT13842", "C\u00f3digo do Cargo do Colaborador"));
		addVarDesc("CodSinEmp", RtStringTranslator.transStr("VT14140", "C\u00f3digo do Sindicato do Colaborador"));
		addVarDesc("CodUsu", RtStringTranslator.transStr("VT14092", "Usu\u00e1rio ativo (c\u00f3digo)"));
		addVarDesc("CodVinEmp", RtStringTranslator.transStr("VT14141", "C\u00f3digo do V\u00ednculo do Colaborador"));
		addVarDesc("ColTab", RtStringTranslator.transStr("VT14117", "Tabela (coluna segundo LinTab)"));
		addVarDesc("DatAltCar",
				RtStringTranslator.transStr("VT13866", "Data Altera\u00e7\u00e3o do Cargo do Colaborador"));
		addVarDesc("DatPro", RtStringTranslator.transStr("VT14104", "Data do processamento"));
		addVarDesc("DatRef",
				RtStringTranslator.transStr("VT14122", "Data de Refer\u00eancia para Hist\u00f3rico de Local"));
		addVarDesc("DatRel", RtStringTranslator.transStr("VT14127", "Data Relat\u00f3rio Para Local"));
		addVarDesc("DatSis", RtStringTranslator.transStr("VT13817", "Data do sistema"));
		addVarDesc("DesRodape", RtStringTranslator.transStr("VT14178", "Descri\u00e7\u00e3o Rodap\u00e9"));
		addVarDesc("DesRodapepa",
				RtStringTranslator.transStr("VT14187", "Descri\u00e7\u00e3o Rodap\u00e9 Formato Paisagem"));
		addVarDesc("DesTsa", RtStringTranslator.transStr("VT14118", "Tipo de Sal\u00e1rio (descri\u00e7\u00e3o)"));
		addVarDesc("DiaSis", RtStringTranslator.transStr("VT14105", "Data do sistema (dia)"));
		addVarDesc("DiaSmg", RtStringTranslator.transStr("VT14110", "Dia da semana segundo DatPro"));
		// EmpAtu takes key VT14123 here but VT13728 in the BI and APU sets, so its wording depends
		// on which extension loaded the descriptions.
		addVarDesc("EmpAtu", RtStringTranslator.transStr("VT14123", "Codigo da Empresa Ativa"));
		addVarDesc("EstCarEmp", RtStringTranslator.transStr("VT13905", "Estrutura de Cargo da Empresa"));
		addVarDesc("ExtSis", RtStringTranslator.transStr("VT14108", "Data do sistema (extenso)"));
		// FimCal and IniCal below also use different keys here than in the BI set, so their texts
		// can differ between the two.
		addVarDesc("FimCal", RtStringTranslator.transStr("VT14126", "Data Final do C\u00e1lculo"));
		addVarDesc("HorSis", RtStringTranslator.transStr("VT13717", "Hora do sistema"));
		addVarDesc("HorSisSeg", RtStringTranslator.transStr("VT20053", "Hora do sistema em Segundos"));
		addVarDesc("IniCal", RtStringTranslator.transStr("VT14125", "Data Inicial do C\u00e1lculo"));
		addVarDesc("LinTab", RtStringTranslator.transStr("VT14116", "Tabela (linha)"));
		addVarDesc("MenLog", RtStringTranslator.transStr("VT13831", "Passagem de mensagens para Log"));
		addVarDesc("MesExt", RtStringTranslator.transStr("VT14109", "Data do sistema (extenso do m\u00eas)"));
		addVarDesc("MesSis", RtStringTranslator.transStr("VT14106", "Data do sistema (m\u00eas)"));
		addVarDesc("MotCarEmp",
				RtStringTranslator.transStr("VT13931", "Motivo da Altera\u00e7\u00e3o de Cargo do Colaborador"));
		addVarDesc("NomEmp", RtStringTranslator.transStr("VT13729", "Nome da empresa ativa"));
		addVarDesc("NomUsu", RtStringTranslator.transStr("VT14119", "Usu\u00e1rio ativo (nome)"));
		addVarDesc("NumPag", RtStringTranslator.transStr("VT14111", "P\u00e1gina do relat\u00f3rio (n\u00famero)"));
		addVarDesc("NumVia", RtStringTranslator.transStr("VT14142", "N\u00famero da Via Impressa (Grupo de Modelos)"));
		addVarDesc("PrtCgc", RtStringTranslator.transStr("VT14112", "Propriet\u00e1ria (CNPJ)"));
		addVarDesc("PrtMar", RtStringTranslator.transStr("VT14113", "Propriet\u00e1ria (marca)"));
		addVarDesc("PrtRaz", RtStringTranslator.transStr("VT14114", "Propriet\u00e1ria (raz\u00e3o social)"));
		addVarDesc("PrtTel", RtStringTranslator.transStr("VT14115", "Propriet\u00e1ria"));
		addVarDesc("PrtRam", RtStringTranslator.transStr("VT14115", "Propriet\u00e1ria"));
		addVarDesc("PrtRes", RtStringTranslator.transStr("VT14115", "Propriet\u00e1ria"));
		// The six quantity and six value descriptions for the ...R entries all follow this
		// pattern, each with its own key.
		addVarDesc("QtConR", RtStringTranslator.transStr("VT14130",
				"Quantidade Ref. Consumo - Fun\u00e7\u00e3o LeRefeicoesAcumuladas"));
		addVarDesc("QtRefR",
				RtStringTranslator.transStr("VT14128", "Quantidade Refei\u00e7\u00f5es - Fun\u00e7\u00e3o LeRefeicoesAcumuladas"));
		addVarDesc("QtResR", RtStringTranslator.transStr("VT14131",
				"Quantidade Ref. Reserva - Fun\u00e7\u00e3o LeRefeicoesAcumuladas"));
		addVarDesc("QtSreR", RtStringTranslator.transStr("VT14132",
				"Quantidade Ref. Sem Reserva - Fun\u00e7\u00e3o LeRefeicoesAcumuladas"));
		addVarDesc("QtScoR", RtStringTranslator.transStr("VT14133",
				"Quantidade Ref. Sem Consumo - Fun\u00e7\u00e3o LeRefeicoesAcumuladas"));
		addVarDesc("QtSubR", RtStringTranslator.transStr("VT14134",
				"Quantidade Ref. Subsidiada - Fun\u00e7\u00e3o LeRefeicoesAcumuladas"));
		addVarDesc("TotPar", RtStringTranslator.transStr("VT14124", "Total de Horas Paradas"));
		addVarDesc("VlConR", RtStringTranslator.transStr("VT14135",
				"Valor Ref. Consumo -  - Fun\u00e7\u00e3o LeRefeicoesAcumuladas"));
		addVarDesc("VlRefR", RtStringTranslator.transStr("VT14129",
				"Valor Refei\u00e7\u00f5es - Fun\u00e7\u00e3o LeRefeicoesAcumuladas"));

		addVarDesc("VlResR", RtStringTranslator.transStr("VT14136",
				"Valor Ref. Reserva -  - Fun\u00e7\u00e3o LeRefeicoesAcumuladas"));
		addVarDesc("VlSreR", RtStringTranslator.transStr("VT14137",
				"Valor Ref. Sem Reserva - Fun\u00e7\u00e3o LeRefeicoesAcumuladas"));
		addVarDesc("VlScoR", RtStringTranslator.transStr("VT14138",
				"Valor Ref. Sem Consumo - Fun\u00e7\u00e3o LeRefeicoesAcumuladas"));
		addVarDesc("VlSubR", RtStringTranslator.transStr("VT14139",
				"Valor Ref. Subsidiada - Fun\u00e7\u00e3o LeRefeicoesAcumuladas"));
		addVarDesc("TurCol", RtStringTranslator.transStr("VT19209",
				"Turno do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("TurChe", RtStringTranslator.transStr("VT19210",
				"Turno da chefia encontrada pelas fun\u00e7\u00f5es BusCadChefe e BusCadChefeLocal"));
		addVarDesc("TabCol", RtStringTranslator.transStr("VT19211",
				"Tabela de organograma do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("LocCol", RtStringTranslator.transStr("VT19212",
				"Local do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("TabChe", RtStringTranslator.transStr("VT19213",
				"Tabela de organograma da chefia encontrada pela fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("LocChe", RtStringTranslator.transStr("VT19214",
				"Local da chefia encontrada pela fun\u00e7\u00e3o BusCadChefe"));
		// SocSinEmp appears with the same key in the GER, APU and REF sets only.
		addVarDesc("SocSinEmp", RtStringTranslator.transStr("VT21457", "Colaborador Sindicalizado"));
		// OutrosAfastamentos is described only in this set; it is the entry registered with a
		// count of 31 near the end of runCreate.
		addVarDesc("OutrosAfastamentos", RtStringTranslator.transStr("VT22503", "Outros Afastamentos"));

		addVarDesc("EmpPro", RtStringTranslator.transStr("VT14043", "Empresa Propriet\u00e1ria"));

		addVarDesc("DatSelGHr",
				RtStringTranslator.transStr("VT23303", "Data Selecionada no Gerenciamento de Hor\u00e1rios"));

		addVarDesc("EdiRlg", RtStringTranslator.transStr("VT23304", "Edi\u00e7\u00e3o Rel\u00f3gio"));

		addVarDesc("EdiPrm", RtStringTranslator.transStr("VT23305", "Edi\u00e7\u00e3o Permiss\u00e3o"));

		addVarDesc("DatApuOri",
				RtStringTranslator.transStr("VT23306", "Data Apura\u00e7\u00e3o nas Marca\u00e7\u00f5es Originais"));

		addVarDesc("NumCraOri",
				RtStringTranslator.transStr("VT23307", "N\u00famero do Crach\u00e1 nas Marca\u00e7\u00f5es Originais"));

		addVarDesc("DatAccOri",
				RtStringTranslator.transStr("VT23308", "Data de Acesso nas Marca\u00e7\u00f5es Originais"));

		addVarDesc("HorAccOri",
				RtStringTranslator.transStr("VT23309", "Hora do Acesso nas Marca\u00e7\u00f5es Originais"));

		addVarDesc("SeqAccOri",
				RtStringTranslator.transStr("VT23310", "Sequencia de Acesso nas Marca\u00e7\u00f5es Originais"));

		addVarDesc("CodPltOri",
				RtStringTranslator.transStr("VT23311", "C\u00f3digo da Planta nas Marca\u00e7\u00f5es Originais"));

		addVarDesc("CodRlgOri",
				RtStringTranslator.transStr("VT23312", "C\u00f3digo do Rel\u00f3gio nas Marca\u00e7\u00f5es Originais"));

	}

	/**
	 * Description set for the APU extension. For many common names it uses other keys than the BI
	 * and GER sets; AnoSis, for instance, takes VT14059 here and VT14107 there.
	 */
	private final void carregarDescricaoApuracao() {
		addVarDesc("AnoSis", RtStringTranslator.transStr("VT14059", "Data do Sistema Ano"));
		addVarDesc("CalAtu", RtStringTranslator.transStr("VT14144", "C\u00e1lculo Atual - C\u00f3digo"));
		addVarDesc("CarEmp", RtStringTranslator.transStr("VT13842", "C\u00f3digo do Cargo do Colaborador"));
		addVarDesc("CodEsc", RtStringTranslator.transStr("VT12337", "C\u00f3digo da Escala"));
		addVarDesc("CodEsg", RtStringTranslator.transStr("VT14165", "Codigo Escala Colaborador"));
		addVarDesc("CodEvg", RtStringTranslator.transStr("VT14171", "Codigo do Evento Gerador"));
		addVarDesc("CodHog", RtStringTranslator.transStr("VT14167", "Codigo Horario Colaborador"));
		addVarDesc("CodStg", RtStringTranslator.transStr("VT14163", "Codigo da Situa\u00e7\u00e3o"));
		addVarDesc("CodPar", RtStringTranslator.transStr("VT14175", "C\u00f3digo da Parada"));
		addVarDesc("CodRlg", RtStringTranslator.transStr("VT14191", "C\u00f3digo do Coletor da Marca\u00e7\u00e3o"));
		addVarDesc("CodRtg", RtStringTranslator.transStr("VT14182", "C\u00f3digo do Rateio"));
		addVarDesc("CodTug", RtStringTranslator.transStr("VT14166", "Codigo Turma Colaborador"));
		addVarDesc("CodSinEmp", RtStringTranslator.transStr("VT14140", "C\u00f3digo do Sindicato do Colaborador"));
		addVarDesc("CodUsu", RtStringTranslator.transStr("VT13856", "C\u00f3digo do Usu\u00e1rio Ativo"));
		addVarDesc("CodVinEmp", RtStringTranslator.transStr("VT14141", "C\u00f3digo do V\u00ednculo do Colaborador"));
		addVarDesc("ColTab", RtStringTranslator.transStr("VT14160", "Tabela Coluna Segundo LinTab"));
		addVarDesc("DatAltCar",
				RtStringTranslator.transStr("VT13866", "Data Altera\u00e7\u00e3o do Cargo do Colaborador"));
		addVarDesc("DatApu", RtStringTranslator.transStr("VT14174", "Data da Apura\u00e7\u00e3o"));
		addVarDesc("DatIni", RtStringTranslator.transStr("VT14145", "Data Inicio Per\u00edodo"));
		addVarDesc("DatFim", RtStringTranslator.transStr("VT14146", "Data Fim Per\u00edodo"));
		addVarDesc("DatPro", RtStringTranslator.transStr("VT14104", "Data do Processamento"));
		addVarDesc("DatRef",
				RtStringTranslator.transStr("VT14122", "Data de Refer\u00eancia para Hist\u00f3rico de Local"));
		addVarDesc("DatRel", RtStringTranslator.transStr("VT14127", "Data Relat\u00f3rio para Local"));
		addVarDesc("DatSis", RtStringTranslator.transStr("VT13817", "Data do Sistema"));
		addVarDesc("DesDia", RtStringTranslator.transStr("VT14183", "Descri\u00e7\u00e3o da Situa\u00e7\u00e3o no Dia"));
		addVarDesc("DesEsc", RtStringTranslator.transStr("VT14179", "Descri\u00e7\u00e3o da Escala"));
		addVarDesc("DesMSi", RtStringTranslator.transStr("VT14190", "Descri\u00e7\u00e3o do Motivo da Situa\u00e7\u00e3o"));
		addVarDesc("DesPar", RtStringTranslator.transStr("VT14176", "Descri\u00e7\u00e3o da Parada"));
		addVarDesc("DesRodape", RtStringTranslator.transStr("VT14178", "Descri\u00e7\u00e3o Rodap\u00e9"));
		addVarDesc("DesRodapepa",
				RtStringTranslator.transStr("VT14187", "Descri\u00e7\u00e3o Rodap\u00e9 Formato Paisagem"));
		addVarDesc("DesRtg", RtStringTranslator.transStr("VT14185", "Descri\u00e7\u00e3o do Rateio"));
		addVarDesc("DesTsa", RtStringTranslator.transStr("VT14161", "Tipo de Sal\u00e1rio - Descri\u00e7\u00e3o"));
		addVarDesc("DesStg", RtStringTranslator.transStr("VT14164", "Descri\u00e7\u00e3o da Ocorr\u00eancia"));
		addVarDesc("DiaAlt", RtStringTranslator.transStr("VT14189", "Motivo da Altera\u00e7\u00e3o do dia"));
		addVarDesc("DiaSis", RtStringTranslator.transStr("VT14057", "Data do Sistema Dia"));
		addVarDesc("DiaSmg", RtStringTranslator.transStr("VT14150", "Dia da Semana Gerador (DatPro)"));
		addVarDesc("EmpAtu", RtStringTranslator.transStr("VT13728", "C\u00f3digo da Empresa Ativa"));
		addVarDesc("EstCarEmp", RtStringTranslator.transStr("VT13905", "Estrutura de Cargo da Empresa"));
		addVarDesc("ExtFiS", RtStringTranslator.transStr("VT14149", "Data Final Extenso"));
		addVarDesc("ExtSis", RtStringTranslator.transStr("VT14147", "Data do Sistema Extenso"));
		// The three Esp...Niv names are the entries whose counts come from vQtdNivPosLoc; only
		// this set describes them.
		addVarDesc("EspCodNiv", RtStringTranslator.transStr("VT14152", "C\u00f3digo do N\u00edvel Atual"));
		addVarDesc("EspDesNiv", RtStringTranslator.transStr("VT14153", "Descri\u00e7\u00e3o do N\u00edvel Atual"));
		addVarDesc("EspNomNiv", RtStringTranslator.transStr("VT14154", "Nome do N\u00edvel Atual"));
		addVarDesc("GerNomMod", RtStringTranslator.transStr("VT14180", "Nome do Modelo"));
		addVarDesc("HorApg", RtStringTranslator.transStr("VT14162", "Marca\u00e7\u00e3o do Colaborador"));
		addVarDesc("HorEsg", RtStringTranslator.transStr("VT14170", "Horario do Colaborador"));
		addVarDesc("HorSis", RtStringTranslator.transStr("VT13717", "Hora do Sistema"));
		addVarDesc("HorSisSeg", RtStringTranslator.transStr("VT20053", "Hora do sistema em Segundos"));
		addVarDesc("LinTab", RtStringTranslator.transStr("VT14159", "Tabela Linha"));
		// LocGer is described with the same key here and in the REF set.
		addVarDesc("LocGer", RtStringTranslator.transStr("VT14151", "Local Fun\u00e7\u00e3o para Tirar Pontos"));
		addVarDesc("MenLog", RtStringTranslator.transStr("VT13831", "Passagem de mensagens para Log"));
		addVarDesc("MesExt", RtStringTranslator.transStr("VT14148", "Data do Sistema Extenso M\u00eas"));
		addVarDesc("MesSis", RtStringTranslator.transStr("VT14058", "Data do Sistema M\u00eas"));
		addVarDesc("MotCarEmp",
				RtStringTranslator.transStr("VT13931", "Motivo da Altera\u00e7\u00e3o de Cargo do Colaborador"));
		addVarDesc("MotStg", RtStringTranslator.transStr("VT11469", "Motivo da Situa\u00e7\u00e3o"));
		addVarDesc("NomEmp", RtStringTranslator.transStr("VT13729", "Nome da Empresa Ativa"));
		addVarDesc("NomUsu", RtStringTranslator.transStr("VT14061", "Nome Usu\u00e1rio"));
		addVarDesc("NumPag", RtStringTranslator.transStr("VT14155", "N\u00famero P\u00e1gina do Relat\u00f3rio"));
		addVarDesc("NumVia", RtStringTranslator.transStr("VT14142", "N\u00famero da Via Impressa (Grupo de Modelos)"));
		addVarDesc("OriAlt", RtStringTranslator.transStr("VT14188", "Origem da Altera\u00e7\u00e3o do Saldo"));
		addVarDesc("OriApg", RtStringTranslator.transStr("VT14184", "Origem do Acesso"));
		addVarDesc("PrtCgc", RtStringTranslator.transStr("VT14158", "Propriet\u00e1ria CNPJ"));
		addVarDesc("PrtMar", RtStringTranslator.transStr("VT14157", "Propriet\u00e1ria Marca"));
		addVarDesc("PrtRaz", RtStringTranslator.transStr("VT14156", "Propriet\u00e1ria Raz\u00e3o Social"));
		addVarDesc("QueHor", RtStringTranslator.transStr("VT14168", "Quebra Horario Colaborador"));
		addVarDesc("QtdHog", RtStringTranslator.transStr("VT14169", "Qtde de Horas da Situa\u00e7\u00e3o"));
		addVarDesc("QtdPar", RtStringTranslator.transStr("VT14177", "Qtde de Horas Parada"));
		addVarDesc("SalAtu", RtStringTranslator.transStr("VT14181", "Saldo Atual"));
		addVarDesc("SalIni", RtStringTranslator.transStr("VT14186", "Saldo Inicial do Colaborador"));
		addVarDesc("SEvAnt", RtStringTranslator.transStr("VT14172", "Saldo do Evento Segundo o C\u00e1lculo Anterior"));
		addVarDesc("SevAtu", RtStringTranslator.transStr("VT14173", "Saldo do Evento Segundo o C\u00e1lculo Atual"));
		addVarDesc("TotPar", RtStringTranslator.transStr("VT14124", "Total de Horas Paradas"));
		addVarDesc("status", RtStringTranslator.transStr("VT14143", "AccArq - Resultado Comando"));
		addVarDesc("TurCol", RtStringTranslator.transStr("VT19209",
				"Turno do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("TurChe", RtStringTranslator.transStr("VT19210",
				"Turno da chefia encontrada pelas fun\u00e7\u00f5es BusCadChefe e BusCadChefeLocal"));
		addVarDesc("TabCol", RtStringTranslator.transStr("VT19211",
				"Tabela de organograma do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("LocCol", RtStringTranslator.transStr("VT19212",
				"Local do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("TabChe", RtStringTranslator.transStr("VT19213",
				"Tabela de organograma da chefia encontrada pela fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("LocChe", RtStringTranslator.transStr("VT19214",
				"Local da chefia encontrada pela fun\u00e7\u00e3o BusCadChefe"));

		addVarDesc("SocSinEmp", RtStringTranslator.transStr("VT21457", "Colaborador Sindicalizado"));

		addVarDesc("EmpPro", RtStringTranslator.transStr("VT14043", "Empresa Propriet\u00e1ria"));

		addVarDesc("RlgApg", RtStringTranslator.transStr("VT22504", "Coletor de Acesso"));

		addVarDesc("ObsStg", RtStringTranslator.transStr("VT22896", "Observa\u00e7\u00e3o Situa\u00e7\u00e3o"));

	}

	/**
	 * Description set for the REF extension. Beside the common names it covers DatRfg, DiaRfg,
	 * MesRfg and AnoRfg, and DtReIP, DtReFP, HrReIP and HrReFP, all registered in runCreate.
	 */
	private final void carregarDescricaoRefeitorio() {
		addVarDesc("AnoRfg", RtStringTranslator.transStr("VT14206", "Refei\u00e7\u00e3o Ano"));
		addVarDesc("AnoSis", RtStringTranslator.transStr("VT14059", "Data do Sistema Ano"));
		addVarDesc("CalAtu", RtStringTranslator.transStr("VT14144", "C\u00e1lculo Atual - C\u00f3digo"));
		addVarDesc("CarEmp", RtStringTranslator.transStr("VT13842", "C\u00f3digo do Cargo do Colaborador"));
		addVarDesc("CdrRef", RtStringTranslator.transStr("VT14207", "C\u00f3digo da Refei\u00e7\u00e3o"));
		addVarDesc("CodSinEmp", RtStringTranslator.transStr("VT14140", "C\u00f3digo do Sindicato do Colaborador"));
		addVarDesc("CodUsu", RtStringTranslator.transStr("VT13856", "C\u00f3digo do Usu\u00e1rio Ativo"));
		addVarDesc("CodVinEmp", RtStringTranslator.transStr("VT14141", "C\u00f3digo do V\u00ednculo do Colaborador"));
		addVarDesc("ColTab", RtStringTranslator.transStr("VT14160", "Tabela Coluna Segundo LinTab"));
		addVarDesc("ConRes", RtStringTranslator.transStr("VT14210", "Consumo ou Reserva"));
		addVarDesc("DatAltCar",
				RtStringTranslator.transStr("VT13866", "Data Altera\u00e7\u00e3o do Cargo do Colaborador"));
		addVarDesc("DatRef",
				RtStringTranslator.transStr("VT14122", "Data de Refer\u00eancia para Hist\u00f3rico de Local"));
		addVarDesc("DatRel", RtStringTranslator.transStr("VT14221", "Data Relatorio para Local"));
		addVarDesc("DatRfg", RtStringTranslator.transStr("VT14203", "Refei\u00e7\u00e3o Data"));
		addVarDesc("DatSis", RtStringTranslator.transStr("VT13817", "Data do Sistema"));
		addVarDesc("DesRef", RtStringTranslator.transStr("VT14193", "Descri\u00e7\u00e3o da Refei\u00e7\u00e3o"));
		addVarDesc("DesRodape", RtStringTranslator.transStr("VT14178", "Descri\u00e7\u00e3o Rodap\u00e9"));
		addVarDesc("DesRodapepa",
				RtStringTranslator.transStr("VT14187", "Descri\u00e7\u00e3o Rodap\u00e9 Formato Paisagem"));
		addVarDesc("DesTsa", RtStringTranslator.transStr("VT14161", "Tipo de Sal\u00e1rio - Descri\u00e7\u00e3o"));
		addVarDesc("DiaRfg", RtStringTranslator.transStr("VT14204", "Refei\u00e7\u00e3o Dia"));
		addVarDesc("DiaSmg", RtStringTranslator.transStr("VT14150", "Dia da Semana Gerador (DatPro)"));
		addVarDesc("DiaSis", RtStringTranslator.transStr("VT14057", "Data do Sistema Dia"));
		addVarDesc("DtReIP", RtStringTranslator.transStr("VT14219", "Data Inicial Pico Refeit\u00f3rio"));
		addVarDesc("DtReFP", RtStringTranslator.transStr("VT14220", "Data Final Pico Refeit\u00f3rio"));
		addVarDesc("EmpAtu", RtStringTranslator.transStr("VT14192", "Empresa Ativa - C\u00f3digo"));
		addVarDesc("EstCarEmp", RtStringTranslator.transStr("VT13905", "Estrutura de Cargo da Empresa"));
		addVarDesc("ExtFiS", RtStringTranslator.transStr("VT14149", "Data Final Extenso"));
		addVarDesc("ExtSis", RtStringTranslator.transStr("VT14147", "Data do Sistema Extenso"));
		addVarDesc("HorRes", RtStringTranslator.transStr("VT14215", "Hora Marca\u00e7\u00e3o da Reserva"));
		addVarDesc("HorSis", RtStringTranslator.transStr("VT13717", "Hora do Sistema"));
		addVarDesc("HorSisSeg", RtStringTranslator.transStr("VT20053", "Hora do sistema em Segundos"));
		addVarDesc("HrReIP", RtStringTranslator.transStr("VT14217", "Hora Inicial Pico Refeit\u00f3rio"));
		addVarDesc("HrReFP", RtStringTranslator.transStr("VT14218", "Hora Final Pico Refeit\u00f3rio"));
		addVarDesc("HrrMar", RtStringTranslator.transStr("VT14208", "Hora Marca\u00e7\u00e3o Refei\u00e7\u00e3o"));
		addVarDesc("LinTab", RtStringTranslator.transStr("VT14159", "Tabela Linha"));
		addVarDesc("LocGer", RtStringTranslator.transStr("VT14151", "Local Fun\u00e7\u00e3o para Tirar Pontos"));
		addVarDesc("MenLog", RtStringTranslator.transStr("VT13831", "Passagem de Mensagens para Log"));
		addVarDesc("MesExt", RtStringTranslator.transStr("VT14148", "Data do Sistema Extenso M\u00eas"));
		addVarDesc("MesSis", RtStringTranslator.transStr("VT14058", "Data do Sistema M\u00eas"));
		addVarDesc("MesRfg", RtStringTranslator.transStr("VT14205", "Refei\u00e7\u00e3o M\u00eas"));
		addVarDesc("MotCarEmp",
				RtStringTranslator.transStr("VT13931", "Motivo da Altera\u00e7\u00e3o de Cargo do Colaborador"));
		addVarDesc("NomEmp", RtStringTranslator.transStr("VT13729", "Nome da Empresa Ativa"));
		addVarDesc("NomUsu", RtStringTranslator.transStr("VT14061", "Nome Usu\u00e1rio"));
		addVarDesc("NumPag", RtStringTranslator.transStr("VT14155", "N\u00famero P\u00e1gina do Relat\u00f3rio"));
		addVarDesc("PrtCgc", RtStringTranslator.transStr("VT14158", "Propriet\u00e1ria CNPJ"));
		addVarDesc("PrtMar", RtStringTranslator.transStr("VT14157", "Propriet\u00e1ria Marca"));
		addVarDesc("PrtRaz", RtStringTranslator.transStr("VT14156", "Propriet\u00e1ria Raz\u00e3o Social"));
		addVarDesc("QlrRef", RtStringTranslator.transStr("VT14209", "Qtde de Refei\u00e7\u00f5es"));
		addVarDesc("QtdCrv", RtStringTranslator.transStr("VT14199", "Qtde de Refei\u00e7\u00e3o Reserva N\u00e3o Consumida"));
		addVarDesc("QtdRco", RtStringTranslator.transStr("VT14201", "Qtde de Refei\u00e7\u00e3o Consumo N\u00e3o Reservado"));
		addVarDesc("QtdRec", RtStringTranslator.transStr("VT14195", "Qtde de Refei\u00e7\u00e3o Consumo"));
		addVarDesc("QtdRer", RtStringTranslator.transStr("VT14197", "Qtde de Refei\u00e7\u00e3o Reserva"));
		addVarDesc("RefFnc", RtStringTranslator.transStr("VT14214", "Func\u00e3o da Refei\u00e7\u00e3o"));
		addVarDesc("RefQtd", RtStringTranslator.transStr("VT14194", "Qtde de Refei\u00e7\u00e3o"));
		addVarDesc("RefRlg", RtStringTranslator.transStr("VT14213", "Rel\u00f3gio da Refei\u00e7\u00e3o"));
		// RefVal here and ValRef further down use the same key and default text, so they get the
		// same description.
		addVarDesc("RefVal", RtStringTranslator.transStr("VT12478", "Valor Refei\u00e7\u00e3o"));
		addVarDesc("RfrSub", RtStringTranslator.transStr("VT14211", "Refei\u00e7\u00e3o Subsidiada"));
		addVarDesc("TipRef", RtStringTranslator.transStr("VT14212", "Tipo de Refei\u00e7\u00e3o"));
		addVarDesc("TotPar", RtStringTranslator.transStr("VT14124", "Total de Horas Paradas"));
		addVarDesc("ValCrv", RtStringTranslator.transStr("VT14200", "Valor Refei\u00e7\u00e3o Reserva N\u00e3o Consumida"));
		addVarDesc("ValRco", RtStringTranslator.transStr("VT14202", "Valor Refei\u00e7\u00e3o Consumo N\u00e3o Reservado"));
		addVarDesc("ValRea", RtStringTranslator.transStr("VT14216", "Quantidade de Acessos no Refeit\u00f3rio"));
		addVarDesc("ValRec", RtStringTranslator.transStr("VT14196", "Valor Refei\u00e7\u00e3o Consumo"));
		addVarDesc("ValRef", RtStringTranslator.transStr("VT12478", "Valor Refei\u00e7\u00e3o"));
		addVarDesc("ValRer", RtStringTranslator.transStr("VT14198", "Valor Refei\u00e7\u00e3o Reserva"));
		addVarDesc("TurCol", RtStringTranslator.transStr("VT19209",
				"Turno do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("TurChe", RtStringTranslator.transStr("VT19210",
				"Turno da chefia encontrada pelas fun\u00e7\u00f5es BusCadChefe e BusCadChefeLocal"));
		addVarDesc("TabCol", RtStringTranslator.transStr("VT19211",
				"Tabela de organograma do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("LocCol", RtStringTranslator.transStr("VT19212",
				"Local do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("TabChe", RtStringTranslator.transStr("VT19213",
				"Tabela de organograma da chefia encontrada pela fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("LocChe", RtStringTranslator.transStr("VT19214",
				"Local da chefia encontrada pela fun\u00e7\u00e3o BusCadChefe"));
		addVarDesc("SocSinEmp", RtStringTranslator.transStr("VT21457", "Colaborador Sindicalizado"));
		addVarDesc("EmpPro", RtStringTranslator.transStr("VT14043", "Empresa Propriet\u00e1ria"));

	}

	/**
	 * Description set for the LIE extension. Besides the names it shares with the BI set it covers
	 * DesMod, ExtFiS, MenLog and status, which the BI set does not include.
	 */
	private final void carregarDescricaoImpExp() {
		addVarDesc("AnoSis", RtStringTranslator.transStr("VT14107", "Data do sistema (ano)"));

		addVarDesc("CodUsu", RtStringTranslator.transStr("VT14092", "Usu\u00e1rio ativo (c\u00f3digo)"));

		addVarDesc("DatSis", RtStringTranslator.transStr("VT13817", "Data do sistema"));

		// DesMod is described only in this set.
		addVarDesc("DesMod", RtStringTranslator.transStr("VT14224", "Descri\u00e7\u00e3o do modelo para Rodap\u00e9"));

		addVarDesc("DiaSis", RtStringTranslator.transStr("VT14105", "Data do sistema (dia)"));

		addVarDesc("DiaSmg", RtStringTranslator.transStr("VT14110", "Dia da semana segundo DatPro"));

		addVarDesc("EmpPro", RtStringTranslator.transStr("VT14043", "Empresa propriet\u00e1ria"));

		addVarDesc("ExtFiS", RtStringTranslator.transStr("VT14223", "Data final (extenso)"));

		addVarDesc("ExtSis", RtStringTranslator.transStr("VT14108", "Data do sistema (extenso)"));

		addVarDesc("HorSis", RtStringTranslator.transStr("VT13717", "Hora do sistema"));

		addVarDesc("HorSisSeg", RtStringTranslator.transStr("VT20053", "Hora do sistema em Segundos"));

		addVarDesc("MenLog", RtStringTranslator.transStr("VT13831", "Passagem de Mensagens para Log"));

		addVarDesc("MesExt", RtStringTranslator.transStr("VT14109", "Data do sistema (extenso do m\u00eas)"));

		addVarDesc("MesSis", RtStringTranslator.transStr("VT14106", "Data do sistema (m\u00eas)"));

		addVarDesc("NomEmp", RtStringTranslator.transStr("VT13729", "Nome da empresa ativa"));

		addVarDesc("NomUsu", RtStringTranslator.transStr("VT14119", "Usu\u00e1rio ativo (nome)"));

		addVarDesc("NumPag", RtStringTranslator.transStr("VT14111", "P\u00e1gina do relat\u00f3rio (n\u00famero)"));

		addVarDesc("PrtCgc", RtStringTranslator.transStr("VT14112", "Propriet\u00e1ria (CNPJ)"));

		addVarDesc("PrtMar", RtStringTranslator.transStr("VT14113", "Propriet\u00e1ria (marca)"));

		addVarDesc("PrtRam", RtStringTranslator.transStr("VT14115", "Propriet\u00e1ria"));

		addVarDesc("PrtRaz", RtStringTranslator.transStr("VT14114", "Propriet\u00e1ria (raz\u00e3o social)"));

		addVarDesc("PrtRes", RtStringTranslator.transStr("VT14115", "Propriet\u00e1ria"));

		addVarDesc("PrtTel", RtStringTranslator.transStr("VT14115", "Propriet\u00e1ria"));

		addVarDesc("status", RtStringTranslator.transStr("VT14222", "AccArq (resultado do comando)"));

		addVarDesc("TurCol", RtStringTranslator.transStr("VT19209",
				"Turno do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));

		addVarDesc("TurChe", RtStringTranslator.transStr("VT19210",
				"Turno da chefia encontrada pelas fun\u00e7\u00f5es BusCadChefe e BusCadChefeLocal"));

		addVarDesc("TabCol", RtStringTranslator.transStr("VT19211",
				"Tabela de organograma do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));

		addVarDesc("LocCol", RtStringTranslator.transStr("VT19212",
				"Local do colaborador informado na fun\u00e7\u00e3o BusCadChefe"));

		addVarDesc("TabChe", RtStringTranslator.transStr("VT19213",
				"Tabela de organograma da chefia encontrada pela fun\u00e7\u00e3o BusCadChefe"));

		addVarDesc("LocChe", RtStringTranslator.transStr("VT19214",
				"Local da chefia encontrada pela fun\u00e7\u00e3o BusCadChefe"));

		addVarDesc("EmpPro", RtStringTranslator.transStr("VT14043", "Empresa Propriet\u00e1ria"));
	}

	/**
	 * Lighter factory: only runCreateSysVar with the caller's version, then afterConstruction.
	 * None of runCreate's registrations, its super.runCreate call or the record creation happen,
	 * so iniVarReg, iniRefColReg and clearSystemVars would throw NullPointerException on such an
	 * object. Failures are handled as in create.
	 */
	public static TSystemVar createSysVar(TComponent aOwner, int aversion) {
		TSystemVar result = new TSystemVar();
		try {
			result.runCreateSysVar(aOwner, aversion);
			result.afterConstruction();
			return result;
		} catch (Throwable e) {
			// destroy on this object reaches runDestroy with recVarSys still null, so only the
			// parent teardown runs.
			result.destroy();
			throw Sys.wrap(e);
		}
	}

	/**
	 * Looks up the class record kept for TSystemVar through TClass.getInstance and casts it; if
	 * that record is not a GetSystemVarClass_TSSysVarClass, the cast throws ClassCastException.
	 */
	public static GetSystemVarClass_TSSysVarClass classOf() {

		return (GetSystemVarClass_TSSysVarClass) TClass.getInstance(TSystemVar.class);
	}

	/**
	 * Instance side of classOf, so code holding only an object reaches the same class record as
	 * static code calling TSystemVar.classOf().
	 */
	@Override
	public GetSystemVarClass_TSSysVarClass classType() {
		return classOf();
	}
}
