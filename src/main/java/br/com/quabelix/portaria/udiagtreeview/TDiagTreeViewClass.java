/*
 * Metaclass for TDiagTreeView, returned by its classOf and classType; it only forwards the Java
 * class.
 */
package br.com.quabelix.portaria.udiagtreeview;

import br.com.quabelix.asas.comctrls.TTreeViewClass;

public class TDiagTreeViewClass extends TTreeViewClass
{
	public TDiagTreeViewClass(Class<? extends TDiagTreeView> clazzParam) {
		super(clazzParam);
	}

}
