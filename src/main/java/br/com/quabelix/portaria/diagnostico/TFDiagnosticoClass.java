/*
 * Class-reference type that can only be built for TFDiagnostico or its subclasses.
 */
package br.com.quabelix.portaria.diagnostico;

import br.com.quabelix.asas.forms.TFormClass;

public class TFDiagnosticoClass extends TFormClass {

	public TFDiagnosticoClass(Class<? extends TFDiagnostico> clazz) {
		super(clazz);
	}

}
