/*
 * Report class that takes everything from TRondaReport, so its helper getters build the same kinds
 * of objects. It adds only a factory that runs runCreate and then afterConstruction, plus a
 * classType that returns its own descriptor.
 */
package br.com.quabelix.portaria.urreport;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.senrepor.TSReportClassClass;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;

public class TRHReport extends TRondaReport {

	public static TRHReport create(TComponent aOwner) {
		TRHReport result = new TRHReport();
		try {
			result.runCreate(aOwner);
			result.afterConstruction();
			return result;
		} catch (Throwable e) {
	        result.destroy();
			throw Sys.wrap(e);
		}
	}

	public static TSReportClassClass classOf() {
		return TClass.<TSReportClassClass>getInstance(TRHReport.class);
	}

	@Override
	public TSReportClassClass classType() {
		return classOf();
	}
}
