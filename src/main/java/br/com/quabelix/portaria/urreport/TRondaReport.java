/*
 * Report class that supplies two helpers a report run asks for: a TSystemVar for system variables
 * and a TSGenRonda for generator events. Each helper is created with this report as its owner.
 */
package br.com.quabelix.portaria.urreport;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.sengrdev.TSGeneratorEvents;
import br.com.quabelix.asas.senrepor.TSReportClass;
import br.com.quabelix.asas.senrepor.TSReportClassClass;
import br.com.quabelix.asas.sensisvr.TSSysVar;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.portaria.urdefgrd.TSGenRonda;
import br.com.quabelix.portaria.urvarsis.TSystemVar;

public class TRondaReport extends TSReportClass {

    public static TRondaReport create(TComponent aOwner) {
        // Runs runCreate and then afterConstruction. If either throws, the half-built object is
        // destroyed and the error is rethrown through Sys.wrap.
        TRondaReport result = new TRondaReport();
        try {
            result.runCreate(aOwner);
            result.afterConstruction();
            return result;
        } catch (Throwable e) {
            result.destroy();
            throw Sys.wrap(e);
        }
    }

    public TSSysVar getSystemVarClass() {
        // A new TSystemVar is created on every call, not cached, so each caller gets a distinct
        // instance.
        return TSystemVar.create(this);
    }

    public TSGeneratorEvents getGeneratorEvents() {
        // Likewise, a new TSGenRonda is built on every call.
        return TSGenRonda.create(this);
    }

    public static TSReportClassClass classOf() {
        return TClass.<TSReportClassClass>getInstance(TRondaReport.class);
    }

    @Override
    public TSReportClassClass classType() {
        return classOf();
    }
}
