/*
 * Shared global state for the diagnostic application: version constants, rule and import/export
 * strings, saved tree-view state values, the client code and a property file name, plus the main
 * form reference set at startup. Its static initializer registers the system-variable table on
 * first use of the class. getVarFNomArqPrp exposes fNomArqPrp as a read-write reference for code
 * that takes a VarRef.
 */
package br.com.quabelix.portaria.diagnostico;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.rtbaseutil.TGetModuleDescriptionEvent;
import br.com.quabelix.asas.sendat.SenDat;
import br.com.quabelix.asas.sensisvr.SenSisVr;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.VarRef;

public class Diagnostico {
	public static final char cEOL = '\r';
	public static final byte vervar = (byte) 16;
	public static final byte cVerConSysAtual = 6;
	public static final byte cVerInoSysAtual = 10;
	public static final byte cVerBasSysAtual = 1;
	public static final String cVerLetSysAtual = "";
	public static TFDiagnostico fDiagnostico;
	/**
	 * Fills size bytes at addr with the low byte of i; for example, i = 256 becomes 0 after the
	 * cast.
	 */
	public static void initMem(Object addr, int i, int size){
		Sys.fillChar(addr, size, (byte)i);
	}

	public static String xmodimpexp="";
	public static String xruleapu = "";
	public static String xruleace = "";
	public static String xruleint = "";
	public static String fRazSoc = "";                        // Variável para armazenar a Razão Social
	public static TStringList tProcuraString;

	public static TStringList xItensHints;

	public static int xxVerConSys;
	public static int xxVerInoSys;
	public static int xxVerBasSys;
	public static int xxVerBuiSys;

	public static int fStateSelAntBase;
	public static int fStateExpAntBase;
	public static int fStateSelAntReg;
	public static int fStateExpAntReg;
	public static int fStateSelAntRel;
	public static int fStateExpAntRel;
	
	public static int fCodCli;
	public static String fNomArqPrp="";

	/**
	 * Each call returns a new wrapper whose get and set go straight to the static field, so a
	 * write through any wrapper is seen by all of them.
	 */
	public static VarRef<String> getVarFNomArqPrp(){
		return new VarRef<String>() {
			@Override
			public void set(String value) {
				Diagnostico.fNomArqPrp = value;
			}
			@Override
			public String get() {
				return Diagnostico.fNomArqPrp;
			}
		};
	}

	static private short returnDateServer()
	{
		return SenDat.sDateTimeToDate(SenDat.getDBDateTime());
	}

	/**
	 * Ignores the module id and gives the same label for every module.
	 */
	static private String getModuleAbrDescription_Vetorh(int aModuleId)
	{
		return "Diagnostico";
	}

	static final TGetModuleDescriptionEvent GetModuleAbrDescription_Vetorh = new TGetModuleDescriptionEvent()
	{
		@Override
		public String run(int aModuleCode) 
		{
			return Diagnostico.getModuleAbrDescription_Vetorh(aModuleCode);
		}
	};
	
	/**
	 * registra o objeto de variáveis de sistema: the fuller urvarsis table, which URVARSIS's static
	 * block registers as SenSisVr.systemVariable (this package's TSystemVar holds no variables)
	 */
	static {
		Sys.initialize(br.com.quabelix.portaria.urvarsis.URVARSIS.class);
	}
}
