/*
 * Runs grid definition reports and builds range filters for them. listar checks that the model
 * file exists in the configured report models directory, stores the caller's where text in the
 * static wherepro, and drives a TRondaReport whose execute-model callback reads wherepro back.
 * incluiWhere appends a range filter for a field to an existing where clause, quoting the range
 * first for CODCAR and CODCCU fields. The static initializer registers InicializarClassesGerador
 * with sengrdev.
 */
package br.com.quabelix.portaria.urdefgrd;

import br.com.quabelix.asas.db.TField;
import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.rtbaseutil.RtBaseUtil;
import br.com.quabelix.asas.rtimpersonatefileaccess.RtImpersonateFileAccess;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.senabr.TSEmbrance;
import br.com.quabelix.asas.senabr.TSEmbranceType;
import br.com.quabelix.asas.sencon.SenCon;
import br.com.quabelix.asas.sencon.TSendMessage;
import br.com.quabelix.asas.senglbpf.TSExecuteFormat;
import br.com.quabelix.asas.sengrdev.TOnCreateGeneratorEvent;
import br.com.quabelix.asas.sengrdev.TSGeneratorEvents;
import br.com.quabelix.asas.sengrdev.sengrdev;
import br.com.quabelix.asas.senuti.SENUTI;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhdefgrd.TTipoRelatorio;
import br.com.quabelix.portaria.rhdefgrd.rhDefGrd;
import br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig;
import br.com.quabelix.portaria.urreport.TRondaReport;

public class URDEFGRD extends Object 
{
	public static TSGeneratorEvents inicializarClassesGerador() {
		//Cria classes extendidas dos geradores
		return TSGenRonda.create(Forms.application);
	}
	/**
	 * Declared above the static initializer, so it is already assigned when that block registers
	 * it.
	 */
	public static final TOnCreateGeneratorEvent InicializarClassesGerador = new TOnCreateGeneratorEvent() {
		@Override
		public TSGeneratorEvents run() {
			return inicializarClassesGerador();
		}
	};
	/**
	 * Wraps each value around commas and hyphens in double quotes, e.g. 1,5-9 becomes "1","5"-"9".
	 * An empty input returns an empty string.
	 */
	private static String incluiWhere_IncluiAspasDuplas(String abrang) {
		String result = "";
 
		if (Sys.length(abrang) > 0) {
			// Forcing a leading quote means no separator sits at index 0, so the look-back at x-2
			// below stays in range.
			if (abrang.charAt(0) != '\"')
				abrang = '\"' + abrang;
			int xStop = Sys.length(abrang);
			for (short x = 1; x <= xStop; x++) {
				if (SetOf.create(new char[]{',','-' }).contains(abrang.charAt(x-1))) {
					if (abrang.charAt(x-1-1) != '\"')
						result = result + '\"';
					result = result +  abrang.charAt(x-1);
					// The x == xStop test keeps a trailing separator from reading past the end.
					if (x == xStop || abrang.charAt(x) != '\"')
						result = result +  '\"';
				} else {
					result = result + abrang.charAt(x-1);
				}
			} //fim for
			if (result.charAt(Sys.length(result)-1) != '\"')
				result = result + '\"';
		}
		return result;
	}

	public static final byte MAXTOTREF = ((byte)3);
	static TField fNumCad;
	static TField fNumEmp;
	static TField fTipCol;
	static int fNumCadVlr;
	static int fNumEmpVlr;
	static int fTipColVlr;
	public static String incluiWhere(final String where, final String campo, String abrang) {
		String result = where;
 
		// A blank field or range returns the where clause unchanged.
		if (SENUTI.isBlank(campo) || SENUTI.isBlank(abrang)) {
			return result;
		}
		final TSEmbrance abrangencia = TSEmbrance.create();
		try {
			// Other fields keep the TSEmbrance default type and get no extra quoting.
			if (Sys.pos("CODCAR", campo)>0 || Sys.pos("CODCCU", campo)>0) {
				abrangencia.setEmbranceType(TSEmbranceType.tetString);
				abrang = incluiWhere_IncluiAspasDuplas(abrang);
			}
			abrangencia.embrance(abrang);
			if (!SENUTI.isBlank(abrangencia.getWhereClause(campo))) {
				if (!SENUTI.isBlank(result)) {
					// E.g. where "A=1" with clause C gives "A=1 AND  (C) ".
					result = result + " AND ";
				}
				result = result + " (" + abrangencia.getWhereClause(campo) + ") ";
			}
		} finally {
			// Runs even if parsing throws, so the TSEmbrance is always released.
			abrangencia.destroy();
		}
		return result;
	}


	public static void listar(final String nommod, final String gerarq, final String where) {
		//Se o modelo nao existe, avisa e sai
		String xFile = RtBaseUtil.slashDir(TRHSystemConfig.classOf().getInstance().getCurrentReportModelsDirectory()) + SysUtils.extractFileName(nommod);
		if (!RtImpersonateFileAccess.getImpFilAcc().existsFile(xFile)) {
			SenCon.sMessage(TSendMessage.smReturn, RtStringTranslator.transStr("VT3757", "Modelo de Relatório Não Existe.[&Ok]", true));
			return;
		}
		boolean xRepeat = false;

		do {
			// Must be set before the model executes, because the callback reads it from this
			// static field rather than receiving it as a parameter.
			URDEFGRD.wherepro = where;
			final TRondaReport repclass = TRondaReport.create(Forms.application); //classe do relatório
			try {
				// The model is named by its uppercased file name without a path.
				repclass.getExecGen().setModelName(SysUtils.upperCase(SysUtils.extractFileName(nommod)));
				repclass.setExecRepeat(true);//Verifica se mantém janela de entradas de parametros
				repclass.getExecGen().setFormStatus(false); //Faz com que não abra janela de mensagem somente processar
				repclass.getExecGen().startReport();//Inicializa gerador de relatório
				// A non-blank gerarq sends the report output to that file instead of the default
				// format.
				if (!SENUTI.isBlank(gerarq)) {
					repclass.getExecGen().setFileName(gerarq);
					repclass.getExecGen().setExecuteFormat(TSExecuteFormat.tefFile);
				}
				TSExecuteModelo executaModelo = TSExecuteModelo.create();
				try {
					repclass.getExecGen().setOnExecuteModel(executaModelo.executaModelo);
					// Models classed as trLogica run through executeProgramerModel; all others run
					// through executeModel.
					if (rhDefGrd.verTipRel(SysUtils.upperCase(SysUtils.extractFileName(nommod))) == TTipoRelatorio.trLogica) {
						repclass.getExecGen().executeProgramerModel(RtStringTranslator.transStr("", "Definições de grid do Portaria 1510 com modelo 'programer'"),
							"");
					} else {
						repclass.getExecGen().executeModel(RtStringTranslator.transStr("", "Definições de grid do Portaria 1510"));
					}
				} finally {
					// Read before repclass is freed; after execRepeat was set to true above, the
					// loop runs again only when the report reports it as false.
					xRepeat = !repclass.getExecRepeat();
					executaModelo = SysUtils.freeAndNil(executaModelo);
				}
			} finally {
				// A new TRondaReport is created and freed on each pass of the loop.
				SysUtils.freeAndNil(repclass);
			}

		} while (xRepeat);
	}

	public static String selecionamodelo(final String repext, final String repcat) {
		String result = "";

		try {
			Forms.screen.setCursor(((short)-11));
		} finally {
			Forms.screen.setCursor(((short)0));
		}
		return result;
	}

   /**
    * Written by listar and read by TSExecuteModelo.executaModelo, where the value CALAPU hides the
    * date entrances instead of becoming a where clause.
    */
   static String wherepro = "";
    	
   static boolean eatuger = false;
	static boolean eatutel = false;
	static boolean eatutab = false;
	static boolean eatupro = false;
	static boolean eatumod = false;
	static boolean vInitializedGenEve=false;
	static {
		// Runs on first use of URDEFGRD, so the hook is registered only once this class has been
		// loaded.
		sengrdev.setOnCreateGeneratorEvent(InicializarClassesGerador);
	}
}
