/*
 * Registers TDiagTreeView's metaclass in the component registry under the "Win32" group when
 * register is called.
 */
package br.com.quabelix.portaria.udiagtreeview;

import br.com.quabelix.asas.classes.Classes;
import br.com.quabelix.asas.classes.TComponentClass;

public class UDiagTreeView {

	public static void register() {
		Classes.registerComponents("Win32", new TComponentClass[] {TDiagTreeView.classOf()});
	}

}
