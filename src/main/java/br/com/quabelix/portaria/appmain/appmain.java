/*
 * Launches the diagnostic desktop application: main records an executable name and the startup
 * arguments, registers the needed modules, then builds the main diagnostic form and runs the
 * application, finalizing the runtime whether or not the run ends in an exception.
 */
package br.com.quabelix.portaria.appmain;

import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.portaria.diagnostico.Diagnostico;
import br.com.quabelix.portaria.diagnostico.TFDiagnostico;
import br.com.quabelix.portaria.rhcnvimpexp.rhcnvimpexp;
import br.com.quabelix.portaria.rhsystemconfig.rhSystemConfig;
import br.com.quabelix.portaria.uccplusu.uccplusu;
import br.com.quabelix.portaria.udiagtreeview.UDiagTreeView;

/**
 * Classe main necessária para executar aplicações, o método main chama os métodos initializeUsedClasses e run
 */
public class appmain {
	/**
	 * Called from main before run, so these classes are initialized before any form is created.
	 */
	private static void initializeUsedClasses(){
		{
			Sys.initialize(rhSystemConfig.class);
			Sys.initialize(rhcnvimpexp.class);
			UDiagTreeView.register();
			Sys.initialize(uccplusu.class);
		}
	}
	
	private static void run(){
		Forms.application.initialize();
		Forms.application.setTitle("Gestão de Pessoas - Plano de Aderência à Portaria 1.510");

		// Keeps the created main form in the public static Diagnostico.fDiagnostico before the
		// application loop starts.
		Diagnostico.fDiagnostico = (TFDiagnostico)Forms.application.createForm(TFDiagnostico.classOf());
		Forms.application.run();
	}

	public static void main(String... strArgs) {
		System.setProperty("br.com.quabelix.exename", "diagnosticowin.exe");
		Sys.initParamStr(appmain.class, strArgs); // o 1o. parâmetro é a classe principal
		initializeUsedClasses();

		try
		{
			run();
		}
		finally
		{
			// Inside finally, so finalization happens whether run returns or throws.
			Sys.doFinalization();
		}
	}
}
