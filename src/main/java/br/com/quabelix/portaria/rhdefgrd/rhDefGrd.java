/*
 * Static helpers for the rhdefgrd unit. They classify a model name into a report kind, shift times
 * of day in minutes and read the punch times of a schedule. The unit also holds the
 * link-description hook and the entry-field list shared with TSGenVetorh. The static block
 * registers finalization, which frees that list on exit.
 */
package br.com.quabelix.portaria.rhdefgrd;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.senacc.TAccSQL;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TByte;
import br.com.quabelix.asas.sys.TShort;
import br.com.quabelix.asas.sys.VarBoolean;
import br.com.quabelix.asas.sys.VarShort;
import br.com.quabelix.asas.sysutils.SysUtils;

public class rhDefGrd
{
	/**
	 * Optional hook. When set, TSGenVetorh.onLinkDescription passes each href through it.
	 */
	public static TWAlteraLinkDescription xWAlteraLinkDescription;
	/**
	 * Names of the entrances that TSGenVetorh.verificaEmpresa links to the company edit.
	 * inicializarVariaveis fills it and finalization frees it.
	 */
	static TStringList camposEntrada;

	static {
		//Adiciona o método "finalization" para a unit
		br.com.quabelix.asas.sys.Sys.finalizeOnExit(rhDefGrd.class);
	}

	public static TTipoRelatorio verTipRel( String nommod ) {
		// Sys.copy counts from 1, so this takes characters 1-2 as the system and 9-11 as the
		// extension. Example: "HR000001.APU" gives "HR" and ".AP", which is found in
		// ".APU.REF.AUD", so the result is trLogica.
		String sistema = Sys.copy(nommod, 1, 2);
		String extensao = Sys.copy(nommod, 9, 3);
		// && binds tighter than ||, so each system is checked only against its own extension list.
		if (sistema.equals("HR") && Sys.pos(SysUtils.upperCase(extensao), ".APU.REF.AUD") > 0 
				|| sistema.equals("FP") && Sys.pos(SysUtils.upperCase(extensao), ".ENV.CHE.RCS.CPT.EPT") > 0){
			return TTipoRelatorio.trLogica;
		}
		
		
		return TTipoRelatorio.trnormal;
	}

	/**
	 * Shifts a time of day given in minutes. Without aTruLim it moves horario by marAcc mod faixa,
	 * and with aTruLim by faixa itself, in the direction given by sinal.
	 */
	public static short calTruMar( boolean aTruLim, short marAcc, short horario, short faixa, char sinal ) {

		short xhoraux;

		if (!aTruLim) {
			if (sinal == '-'){
				if (Sys.unsigned(horario) - (Sys.unsigned(marAcc) % Sys.unsigned(faixa)) < 0){
					// A negative result wraps to the previous day. Example: horario 1, marAcc 17,
					// faixa 5 and '-' give 1 - 2 = -1, so the result is 1439.
					xhoraux = (short) (1440 + Sys.unsigned(horario) - (Sys.unsigned(marAcc) % Sys.unsigned(faixa))); //daintMar faixa negativa menos (-5 faixa) hrmar cai no dia anterior
				}else{
					xhoraux = (short) (Sys.unsigned(horario) - (Sys.unsigned(marAcc) % Sys.unsigned(faixa))); //daintMar faixa negativa menos (-5 faixa) hrmar cai no mesmo dia
				}//-- if
			} else {
				xhoraux = (short) (Sys.unsigned(horario) + (Sys.unsigned(marAcc) % Sys.unsigned(faixa)));
			}//-- if
		} else {
			if (sinal == '-'){
				// DaatMar faixa negativa menos (-5 faixa) hrlim cai no dia anterior
				if (Sys.unsigned(horario) - Sys.unsigned(faixa) < 0){
					xhoraux = (short) (1440 + Sys.unsigned(horario) - Sys.unsigned(faixa));
				}else{
					xhoraux = (short) (Sys.unsigned(horario) - Sys.unsigned(faixa));
				}//-- if
			} else{
				xhoraux = (short) (Sys.unsigned(horario) + Sys.unsigned(faixa));
			}// -- if
		}//-- if

		// A result past 1440 wraps to the next day. Example: 1438 + 5 = 1443 becomes 3. Exactly
		// 1440 is kept.
		if (xhoraux > 1440){
			xhoraux -= 1440;
		}//-- if

		// Anything still outside 0..1440 is forced to 0.
		if(xhoraux < 0 || xhoraux > 1440){
			xhoraux = 0; //operador de limite
		}
		return xhoraux;

	}//-- m

	/**
	 * Reads the punches of schedule codHor in SEQMAR order. It returns the first in batini, the
	 * last in batFim and the count in numbat, and it sets mudoudia when the schedule crosses
	 * midnight. With no rows, numbat is 0 and batini and batFim are left unchanged.
	 */
	public static void retBatidas( short codHor, VarShort batini, VarShort batFim, VarBoolean mudoudia, VarShort numbat ) {
		TAccSQL horMar;

		horMar = TAccSQL.create();
		numbat.set((short) 0);
		try {
			horMar.clearOut();
			horMar.setSQL(SysUtils.strPas("SELECT HORBAT,SEQMAR FROM R004MHR WHERE CODHOR = {codhor} ORDER BY SEQMAR"));
			TShort codHorRef = new TShort(codHor);
			horMar.addParam("codhor", TRtTSKind.fkWord, codHorRef);
			TShort batMar = new TShort();
			horMar.addOut("HorBat", TRtTSKind.fkTime, batMar);
			TByte xSeqMar = new TByte();
			horMar.addOut("SeqMar", TRtTSKind.fkByte, xSeqMar);
			horMar.openSQL();
			mudoudia.set(false);
			while (horMar.fetch())
			{
				// A punch at 0 is read as 1440, so midnight closes the day instead of starting it.
				if (Sys.unsigned(batMar.v) == 0)
					batMar.v = 1440;

				if (numbat.get() == 0)
					batini.set((short) Sys.unsigned(batMar.v));

				batFim.set((short) Sys.unsigned(batMar.v));

				// Any punch earlier than the first one means the schedule ran into the next day.
				if (batFim.get() < batini.get())
					mudoudia.set(true);

				numbat.set((short) (numbat.get() + 1));
			}//fim do while

			// Example: punches 1320 then 360 set mudoudia, so batFim becomes 360 + 1440 = 1800,
			// which lies after batini.
			if (mudoudia.get())
				batFim.set((short) (batFim.get() + 1440));
		}
		finally {
			horMar = SysUtils.freeAndNil(horMar);
		}//fim do finally
	}//-- m

	/**
	 * Runs on exit through the finalizeOnExit registration and releases the shared entry-field
	 * list.
	 */
	public static void finalization(){
		camposEntrada = SysUtils.freeAndNil(camposEntrada);
	}//-- m

}//-- fim do rhdefgrd
