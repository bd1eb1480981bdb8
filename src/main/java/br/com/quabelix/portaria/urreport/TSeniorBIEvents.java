/*
 * Event-handler component that takes all its behaviour from TBiEvents and adds only a factory and
 * its class identity. create calls runCreate and then afterConstruction, and destroys the object
 * before rethrowing if either call fails.
 */
package br.com.quabelix.portaria.urreport;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TComponentClass;
import br.com.quabelix.asas.senbievents.TBiEvents;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;

public class TSeniorBIEvents extends TBiEvents {

	public static TSeniorBIEvents create(TComponent aOwner) {
		TSeniorBIEvents result = new TSeniorBIEvents();
		try {
			result.runCreate(aOwner);
			result.afterConstruction();
			return result;
		} catch (Throwable e) {
	        result.destroy();
			throw Sys.wrap(e);
		}
	}

	public static TComponentClass classOf() {
		return TClass.<TComponentClass>getInstance(TSeniorBIEvents.class);
	}

	@Override
	public TComponentClass classType() {
		return classOf();
	}
}
