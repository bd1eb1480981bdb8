/*
 * Report-execution component that takes all its behaviour from TRondaExecReport, including the
 * report class that getReportClass builds. It adds only its own guarded factory and a classType
 * that returns its own class descriptor.
 */
package br.com.quabelix.portaria.urreport;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TComponentClass;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;

public class TRHExecReport extends TRondaExecReport {

	public static TRHExecReport create(TComponent aOwner) {
		TRHExecReport result = new TRHExecReport();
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
		return TClass.<TComponentClass>getInstance(TRHExecReport.class);
	}

	@Override
	public TComponentClass classType() {
		return classOf();
	}
}
