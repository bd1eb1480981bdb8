/*
 * Searches the HR system's rule sources (.lsp) for the search strings held by the diagnostics form
 * and lists each hit in its rule tree. trataRegrasLsp is the entry point. It registers a rule
 * configuration for each folder kind and fills the parallel lists fListDir (working folders) and
 * fListDirOri (source folders) in the same order. It then counts the source rules and calls
 * converter, which copies each source folder into its working folder, reloads the rules from the
 * copy and searches them with converteRegras. All state lives in static fields, so trataRegrasLsp
 * must create the lists before converter or criaListaRegras run, and destroyCheck releases them.
 */
package br.com.quabelix.portaria.diagnostico_regras;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.dialogs.Dialogs;
import br.com.quabelix.asas.filectrl.FileCtrl;
import br.com.quabelix.asas.globalrules.TGlobalRuleInfo;
import br.com.quabelix.asas.globalrules.TGlobalRuleList;
import br.com.quabelix.asas.rtbaseutil.RtBaseUtil;
import br.com.quabelix.asas.rtbaseutil.TSystemInstanceInfo;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.senbin.TSBinary;
import br.com.quabelix.asas.senblx.ERuleVersion;
import br.com.quabelix.asas.senblx.Senblx;
import br.com.quabelix.asas.sencon.SenCon;
import br.com.quabelix.asas.sencon.TSendMessage;
import br.com.quabelix.asas.senuti.SENUTI;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.asas.sysutils.TSearchRec;
import br.com.quabelix.asas.windows.KERNEL32Api;
import br.com.quabelix.asas.windows.VERSIONApi;
import br.com.quabelix.portaria.diagnostico.Diagnostico;
import br.com.quabelix.portaria.montaselects.MontaSelects;
import br.com.quabelix.portaria.rhcnfreg.TConfiguracaoRegra;
import br.com.quabelix.portaria.rhcnfreg.rhcnfreg;
import br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig;

public class diagnostico_regras {

	public static double dhi;

	public static double dhf;

	/**
	 * Reset to false at the start of each run by trataRegrasLsp.
	 */
	public static boolean ativou_cancelar;

	/**
	 * Full paths of model files matched by carregaListaArquivos; each entry is the folder plus the
	 * file name.
	 */
	public static TStringList lista_arqs;

	/**
	 * A single rule list reused for every folder; criaListaRegras reloads it from each directory
	 * in turn before it is counted or searched.
	 */
	public static TGlobalRuleList lista_regras;

	/**
	 * Working folders, paired by index with fListDirOri: converter reads both lists with the same
	 * index, so entry i of one must belong with entry i of the other.
	 */
	public static TStringList fListDir;

	public static TStringList fListDirOri;

	/**
	 * Total rules counted in the source folders before conversion; a total of zero or less makes
	 * trataRegrasLsp stop with a message.
	 */
	public static short xtotalcontador;

	/**
	 * Configuration identifiers for the typed rule folders, registered in carregaRegrasDiretorio
	 * and scanned by carregaRegrasDoArquivo.
	 */
	public static final  byte cRegrasApuracao = 2;
	public static final  byte cRegrasIntegracao = 3;
	public static final  byte cRegrasAcerto = 4;

	public static void trataRegrasLsp() {
		xtotalcontador = 0;
		ativou_cancelar = false;
		lista_arqs = TStringList.create();
		lista_regras = TGlobalRuleList.create();
		fListDir = TStringList.create();
		fListDirOri = TStringList.create();
		// Index 0 of both lists is the general rules pair: the current rules folder is the working
		// copy and the rules folder is the source.
		fListDir.add(TRHSystemConfig.classOf().getInstance().getCurrentRulesDirectory());
		fListDirOri.add(TRHSystemConfig.classOf().getInstance().getRulesDirectory());
		final TConfiguracaoRegra configuracaoGerais = rhcnfreg.configuradorDeRegras().adiciona(rhcnfreg.cRegrasGerais);
		// General rules come from the LSP subfolder of the folder typed in the form and compile to
		// HRRGLSP.BIN in the folder chosen by retDirBinReg, which throws if that folder is
		// missing.
		configuracaoGerais.setDiretorioOrigem((Diagnostico.fDiagnostico.edtPasta.getText() + "\\LSP"));
		configuracaoGerais.setDiretorioDestino(retDirBinReg());
		configuracaoGerais.setArquivoBinario("HRRGLSP.BIN");
		// Each enabled folder kind appends one more pair to both lists, in this order.
		if (TRHSystemConfig.classOf().getInstance().hasTimeEvaluationRulesDirectory()) {
			carregaRegrasDiretorio("RegrasApuracao");
		}
		if (TRHSystemConfig.classOf().getInstance().hasIntegrationRulesDirectory()) {
			carregaRegrasDiretorio("RegrasIntegracao");
		}
		if (TRHSystemConfig.classOf().getInstance().hasAdjustsRulesDirectory()) {
			carregaRegrasDiretorio("RegrasAcerto");
		}
		// Counting loads the source folders, not the working copies; for example, 40 general rules
		// and 12 time-evaluation rules give a total of 52.
		for ( int iStop = Sys.<Integer>pred(fListDirOri.getCount()), i = 0; i <= iStop; i++ ) {
			criaListaRegras((fListDirOri.getStrings(i)),true);
		}
		if (xtotalcontador<=0) {
			Dialogs.showMessage(("Não há regras (.lsp) para processar."));
			return;
		}
		// The tree is cleared only when there is work to do, so a run with no rules leaves the
		// previous results on screen.
		Diagnostico.fDiagnostico.dTVRegras.getItems().clear();
		converter();
	}

	/**
	 * For each folder pair, copies the sources into the working folder, loads the rules from the
	 * copy and searches them; xCount carries the running rule count from one folder to the next.
	 */
	public static void converter() {
		int xCount=0;
		xCount = 0;
		for ( int iStop = Sys.<Integer>pred(fListDir.getCount()), i = 0; i <= iStop; i++ ) {
			criaBackupRegras((fListDir.getStrings(i)),(fListDirOri.getStrings(i)));
			criaListaRegras((fListDir.getStrings(i)));
			xCount = converteRegras(xCount);
		}
	}

	/**
	 * Frees the four lists and sets the fields to null; criaListaRegras and converter need
	 * trataRegrasLsp to create them again before they are used.
	 */
	public static void destroyCheck() {
		lista_arqs = SysUtils.<TStringList>freeAndNil(lista_arqs);
		lista_regras = SysUtils.<TGlobalRuleList>freeAndNil(lista_regras);
		fListDir = SysUtils.<TStringList>freeAndNil(fListDir);
		fListDirOri = SysUtils.<TStringList>freeAndNil(fListDirOri);
	}

	/**
	 * aDir must end with a path separator, because each file name is appended to it directly. A
	 * missing folder raises a translated error, and a failure midway frees the partly filled list
	 * before the error is passed on.
	 */
	private static TStringList carregaListaArquivos_GetFilesFromDir(String aDir, TStringList aMasks) {
		TStringList result = null;
		if (!RtBaseUtil.directoryExists(aDir)) {
			throw BaseException.createFmt(RtStringTranslator.transStr("VT8176", "Diretório %s não existe", true), new Object[]{ aDir });
		}
		result = TStringList.create();
		try {
			final TSearchRec xSearchRec = new TSearchRec();
			for ( int iStop = Sys.<Integer>pred(aMasks.getCount()), i = 0; i <= iStop; i++ ) {
				final String xMask = aMasks.getStrings(i);
				int xRet;
				// Each mask gets its own findFirst/findNext pass closed by findClose, so a file
				// that matches two masks is listed twice.
				xRet = SysUtils.findFirst(aDir + xMask, SysUtils.faAnyFile, xSearchRec);
				while (xRet == 0) {
					result.add(aDir + xSearchRec.name);
					xRet = SysUtils.findNext(xSearchRec);
				}
				SysUtils.findClose(xSearchRec);
			}
			return result;
		}
		catch (Throwable any) {
			result = SysUtils.<TStringList>freeAndNil(result);
			throw Sys.wrap(any);
		}
	}

	/**
	 * Builds nine masks per extension, with the extension in the outer loop and the digit in the
	 * inner one. With sigla HR and extension GER the masks run from HR??1??.GER to HR??9??.GER, so
	 * four extensions give 36 masks; each ? is a wildcard.
	 */
	private static TStringList carregaListaArquivos_Mascaras(String sigla, String... mascaras) {
		TStringList result = null;
		result = TStringList.create();
		try {
			int iStop = Sys.high(mascaras);
			for ( byte i = (byte) Sys.low(mascaras); Sys.unsigned(i) <= iStop; i++ ) {
				for ( byte ii = (byte)(1); Sys.unsigned(ii) <= 9; ++ii ) {
					result.add((sigla + "??" + SysUtils.intToStr(Sys.unsigned(ii)) + "??." + mascaras[Sys.unsigned(i)]));
				}
			}
			return result;
		}
		catch (Throwable any) {
			result = SysUtils.<TStringList>freeAndNil(result);
			throw Sys.wrap(any);
		}
	}

	/**
	 * Uses the upper-cased module name as the prefix and adds a trailing backslash to the default
	 * model folder when it lacks one, so the search helper can append file names directly.
	 */
	public static void carregaListaArquivos() {
		final TSystemInstanceInfo xInfo = TSystemInstanceInfo.getInstance();
		String diretorio = "";
		if ((Sys.length(SENVARS.defaultModelDirectory)>0) && (SENVARS.defaultModelDirectory.charAt((Sys.length(SENVARS.defaultModelDirectory) - 1)) == '\\')) {
			diretorio = SENVARS.defaultModelDirectory;
		}
		else {
			diretorio = SENVARS.defaultModelDirectory + '\\';
		}
		lista_arqs = carregaListaArquivos_GetFilesFromDir(diretorio, carregaListaArquivos_Mascaras(SysUtils.upperCase(xInfo.getModuleName()), "GER", "APU", "REF", "LIE"));
	}

	/**
	 * With aSoma true, the rule count of this load is added to xtotalcontador, and the sum is
	 * narrowed to short when stored.
	 */
	public static void criaListaRegras(String aDirectory, boolean aSoma) {
		lista_regras.setSystem("HR");
		lista_regras.loadRulesFrom(aDirectory);
		if (aSoma) {
				int xCount = 0;
				xCount = lista_regras.getRuleCount();
				xCount += xtotalcontador;
				xtotalcontador = (short) xCount;
		}
	}

	public static void criaListaRegras(String aDirectory) {
		criaListaRegras(aDirectory,false);
	}

	/**
	 * Adds one root node per folder, then one child for every pair of rule and search string where
	 * the string occurs in the rule source, ignoring case. A rule matching three strings gets
	 * three children and adds three to the folder total. aCount grows by one per rule whether or
	 * not it matched, so with aCount 10 and 5 rules the method returns 15.
	 */
	public static int converteRegras(int aCount) {
		MontaSelects.xTNodeTabRegras = Diagnostico.fDiagnostico.dTVRegras.getItems().add(null, "Regras Pasta : " + lista_regras.getDirectory());
		int xcount=0;
		for ( int iStop = Sys.<Integer>pred(lista_regras.getRuleCount()), i = 0; i <= iStop; i++ ) {
			TGlobalRuleInfo xRegra = (TGlobalRuleInfo) lista_regras.getRules(i);
			// A rule whose source cannot be read or searched is skipped silently, so one bad rule
			// does not stop the scan of the rest.
			try {
					String xstr = null;
					xstr = xRegra.getSource();
					if (Diagnostico.tProcuraString.getCount()>0) {
						for ( int xStop = (Diagnostico.tProcuraString.getCount() - 1), x = 0; x <= xStop; x++ ) {
							// Sys.pos is 1-based and returns 0 when the string is absent, so any
							// nonzero value means a hit.
							if (Sys.pos(SysUtils.upperCase(Diagnostico.tProcuraString.getStrings(x)), SysUtils.upperCase(xstr))!=0) {
								Diagnostico.fDiagnostico.dTVRegras.getItems().addChild(MontaSelects.xTNodeTabRegras, "Regra : " + SysUtils.intToStr(xRegra.getCode()) + ". String : " + Diagnostico.tProcuraString.getStrings(x));
									MontaSelects.xAuxNode = MontaSelects.xTNodeTabRegras.getLastChild();
									if (MontaSelects.xAuxNode != null) {
										MontaSelects.xAuxNode.setImageIndex(0);
										MontaSelects.xAuxNode.setSelectedIndex(2);
										MontaSelects.xAuxNode.setStateIndex(2);
									}
								xcount++;
							}
						}
					}
			}
			catch (Throwable e) {
			}
			++aCount;
		}
		// The root node is found again by its text before the total is appended, so this text must
		// match the one used when the node was added.
		MontaSelects.xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVRegras,"Regras Pasta : " +  lista_regras.getDirectory() );
		MontaSelects.xAuxNode.setText(MontaSelects.xAuxNode.getText()+ " Total Ocorrências: " + SysUtils.intToStr(xcount) );
		return aCount;
	}

	/**
	 * Copies every HR*.LSP source file into the working folder, replacing existing copies because
	 * CopyFileA is called with its fail-if-exists flag false. The _BKP_ORIGINAIS folder is filled
	 * only on the run that creates it, so it keeps the files as they were on that run and later
	 * runs leave it untouched.
	 */
	public static void criaBackupRegras(String aDirectory, String aDirectoryOri) {
		String xAux;
		boolean xcrioubkp;
		xAux = aDirectory;
		xcrioubkp = false;
		if (!RtBaseUtil.directoryExists(xAux)) {
			FileCtrl.forceDirectories(xAux);
		}
		if (!RtBaseUtil.directoryExists(xAux + "_BKP_ORIGINAIS")) {
			xcrioubkp = true;
			FileCtrl.forceDirectories(xAux + "_BKP_ORIGINAIS");
		}
		final TSearchRec sr = new TSearchRec();
		if (SysUtils.findFirst(aDirectoryOri + "\\HR*.LSP", SysUtils.faAnyFile, sr) == 0) {
			do {
					// Entries whose attribute is exactly the directory flag are skipped; every
					// other entry is copied.
					if (sr.attr != SysUtils.faDirectory) {
						KERNEL32Api.CopyFileA(Sys.getPChar(aDirectoryOri + '\\' + sr.name), Sys.getPChar(xAux + '\\' + sr.name), false);
						if (xcrioubkp) {
							KERNEL32Api.CopyFileA(Sys.getPChar(aDirectoryOri + '\\' + sr.name), Sys.getPChar((xAux + "_BKP_ORIGINAIS") + '\\' + sr.name), false);
						}
					}
			}
			while (!(SysUtils.findNext(sr) != 0));
			SysUtils.findClose(sr);
		}
	}

	/**
	 * Registers the configuration for one folder kind and appends its working folder and source
	 * folder to the two lists. The working folder is a fixed subfolder of the LSP folder in the
	 * form, and the source folder comes from Diagnostico. On a missing-key error the method
	 * returns before adding anything, so both lists keep the same length.
	 */
	public static void carregaRegrasDiretorio(String atipreg) {
		String xdirreg="";
		String xdirregori="";
		try {
			xdirreg = (Diagnostico.fDiagnostico.edtPasta.getText() + "\\LSP");
			if (!xdirreg.equals("")) {
				if (atipreg.equals("RegrasApuracao")) {
					xdirreg = (Diagnostico.fDiagnostico.edtPasta.getText() + "\\LSP\\APURA");
					xdirregori = Diagnostico.xruleapu;
					final TConfiguracaoRegra configuracaoApuracao = rhcnfreg.configuradorDeRegras().adiciona(cRegrasApuracao);
					configuracaoApuracao.setDiretorioOrigem(xdirreg);
					configuracaoApuracao.setDiretorioDestino(retDirBinReg());
					configuracaoApuracao.setArquivoBinario("HRAPLSP.BIN");
				}
				if (atipreg.equals("RegrasIntegracao")) {
					xdirreg = (Diagnostico.fDiagnostico.edtPasta.getText() + "\\LSP\\INTEGRA");
					xdirregori = Diagnostico.xruleint;
					final TConfiguracaoRegra configuracaoIntegracao = rhcnfreg.configuradorDeRegras().adiciona(cRegrasIntegracao);
					configuracaoIntegracao.setDiretorioOrigem(xdirreg);
					configuracaoIntegracao.setDiretorioDestino(retDirBinReg());
					configuracaoIntegracao.setArquivoBinario("HRINLSP.BIN");
				}
				if (atipreg.equals("RegrasAcerto")) {
					xdirreg = (Diagnostico.fDiagnostico.edtPasta.getText() + "\\LSP\\ACERTO");
					xdirregori = Diagnostico.xruleace;
					final TConfiguracaoRegra configuracaoAcerto = rhcnfreg.configuradorDeRegras().adiciona(cRegrasAcerto);
					configuracaoAcerto.setDiretorioOrigem(xdirreg);
					configuracaoAcerto.setDiretorioDestino(retDirBinReg());
					configuracaoAcerto.setArquivoBinario("HRACLSP.BIN");
				}
			}
		}
		catch (EKeyDoesNotExists any) {
			return;
		}
		catch (Throwable any_) {
			throw Sys.wrap(any_);
		}
		fListDir.add(xdirreg);
		fListDirOri.add(xdirregori);
	}

	/**
	 * Finds the configured rule kind whose source folder matches xPastaLspCfg and loads that
	 * kind's binary with rule codes shown; when none matches, it loads the general binary instead.
	 * The incoming xTipoRegra is first replaced by the general identifier, so the result is either
	 * the matched identifier or the general one.
	 */
	public static int carregaRegrasDoArquivo(String xPastaLspCfg, int xTipoRegra) {
		boolean xachou;
		TSBinary aBin = null;
		xTipoRegra = rhcnfreg.cRegrasGerais;
		xachou = false;
		aBin = TSBinary.create();
		try {
			try {
				aBin.setShowRuleCode(true);
				// Configuration identifiers run from 1 for the general rules to 2 to 4 for the typed
				// folders; a typed folder that is not configured has no identifier and is passed
				// over. If several match, the last match decides which binary stays loaded.
				for ( int jStop = cRegrasAcerto, j = rhcnfreg.cRegrasGerais; j <= jStop; j++ ) {
					if (rhcnfreg.configuradorDeRegras().retConfiguracao(j) == null) {
						continue;
					}
					final int xtam = Sys.length(rhcnfreg.configuradorDeRegras().configuracao(j).getDiretorioOrigem()) - 1;
					// Compares against the source folder without its last character, with both
					// sides upper-cased: for D:\REG\LSP\ (11 characters), copy takes 10 characters
					// from position 1 and gives D:\REG\LSP.
					if (SysUtils.upperCase(xPastaLspCfg).equals(Sys.<String>copy(SysUtils.upperCase(rhcnfreg.configuradorDeRegras().configuracao(j).getDiretorioOrigem()), 1, xtam))) {
						xTipoRegra = j;
						xachou = true;
						aBin.loadBinaryFromFile(rhcnfreg.configuradorDeRegras().configuracao(j).caminhoArquivoBinario(), Senblx.getDefaultEnvVersion());
					}
				}
				if (!xachou) {
					aBin.loadBinaryFromFile(rhcnfreg.configuradorDeRegras().configuracao(rhcnfreg.cRegrasGerais).caminhoArquivoBinario(), Senblx.getDefaultEnvVersion());
				}
			}
			catch (ERuleVersion e) {
			}
			catch (Throwable any) {
				// A missing-configuration error returns the identifier found so far, a
				// rule-version error is ignored, and any other error is re-raised through SenCon.
				if (Sys.pos("Configurador de regras para o Identificador", RtBaseUtil.exceptionMessage(any)) != 0) {
					return xTipoRegra;
				}
				SenCon.sMessage(TSendMessage.smRaise, SenCon.sExceptionMsg(any));
			}
		}
		finally {
			// The binary is freed on every path, including the early return.
			aBin = SysUtils.<TSBinary>freeAndNil(aBin);
		}
		return xTipoRegra;
	}

	/**
	 * Picks the folder for compiled binaries: the configured binary folder, else the rules folder,
	 * else the folder typed in the form. It raises if the chosen folder does not exist, so
	 * trataRegrasLsp stops while it is still registering configurations.
	 */
	public static String retDirBinReg() {
		String result = null;
		result = TRHSystemConfig.classOf().getInstance().getBinaryDirectory();
		if (SENUTI.sIsNull(result,TRtTSKind.fkString)) {
			result = TRHSystemConfig.classOf().getInstance().getRulesDirectory();
		}
		if (SENUTI.sIsNull(result,TRtTSKind.fkString)) {
			result = Diagnostico.fDiagnostico.edtPasta.getText();
		}
		if (!RtBaseUtil.directoryExists(result)) {
			throw BaseException.create(RtStringTranslator.transStrFmt("", "O diret\u00f3rio (%s) de regra n\u00e3o existe.", new Object[]{ result }));
		}
		return result;
	}

	/**
	 * Returns the file's version resource as a byte array, or null when the file has none or
	 * reading it fails. The size is queried first because the buffer must be allocated to that
	 * size before the data can be read.
	 */
	private static Object getVersionLevel4_GetInfoVersionBuffer(String fileName) {
		byte[] result = null;
		int[] nothing = null;
		nothing = new int[1];
		final int xInfoSize = VERSIONApi.GetFileVersionInfoSizeA(fileName, nothing);
		result = null;
		if (Sys.unsigned(xInfoSize)>0) {
			result = new byte[xInfoSize];
			if (!VERSIONApi.GetFileVersionInfoA(fileName, nothing[0] , xInfoSize, result)) {
				result = (byte[]) Sys.freeMem(result);
				result = null;
			}
		}
		else {
			result = null;
		}
		return result;
	}

}
