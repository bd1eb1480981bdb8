/*
 * Execution model that ties a run to a TRondaReport, which getReportClass creates on first request
 * and then reuses. The create factory builds the object in two phases and destroys it if either
 * phase throws.
 */
package br.com.quabelix.portaria.urreport;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TComponentClass;
import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.senrepor.TSExecPrgModel;
import br.com.quabelix.asas.senrepor.TSReportClass;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;

public class TRondaExecReport extends TSExecPrgModel {

    protected TSReportClass getReportClass() {
        // The first call makes a TRondaReport owned by the application and sets fRepClassCreated.
        // Later calls return the held instance for as long as fRepClass stays non-null.
        if (fRepClass == null) {
            fRepClass = TRondaReport.create(Forms.application);
            fRepClassCreated = true;
        }
        return fRepClass;
    }

    public static TRondaExecReport create(TComponent aOwner) {
        TRondaExecReport result = new TRondaExecReport();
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
        return TClass.<TComponentClass>getInstance(TRondaExecReport.class);
    }

    @Override
    public TComponentClass classType() {
        return classOf();
    }
}
