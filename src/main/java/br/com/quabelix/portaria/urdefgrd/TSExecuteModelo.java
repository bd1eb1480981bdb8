/*
 * Supplies the model-execution callback used by URDEFGRD.listar. The executaModelo field wraps the
 * method of the same name as a TSOnExecuteModel so it can be handed to the report generator. The
 * method reads the static URDEFGRD.wherepro, which listar sets before each run, and either hides
 * two date entrances or passes the text on as the where clause. Instances come from create, which
 * runs runCreate and then afterConstruction.
 */
package br.com.quabelix.portaria.urdefgrd;

import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sengener.TSEntranceDef;
import br.com.quabelix.asas.sengener.TSEntranceList;
import br.com.quabelix.asas.senprint.TSOnExecuteModel;
import br.com.quabelix.asas.senqrp.TFQrpMaker;
import br.com.quabelix.asas.senuti.SENUTI;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sysutils.SysUtils;

public class TSExecuteModelo extends TObject {

    public final void executaModelo( final TObject sender, final TFQrpMaker fmaker,
        final TSUserEdt fuser, final int execnumber) {
  		// Para CALAPU, zera e oculta as entradas de data; senão aplica o where ao modelo
  		if (SysUtils. upperCase(URDEFGRD.wherepro).equals("CALAPU")) {
  			TSEntranceList entExeMod = fuser.getSEntrance();
  			if (entExeMod != null) {
  				// posvar only receives the position found by findEntrance; it is reused for the
  				// second lookup and never read here.
  				TInt posvar = new TInt();
  				TSEntranceDef entDef = entExeMod.findEntrance("EDatInR", posvar);
  			    if (entDef!=null) {
  			    	entDef.setValNum(0);
  			    	entDef.setVisible(false);
  			    }
  			    entDef = entExeMod.findEntrance("EDatFiR", posvar);
  			    if (entDef!=null) {
  			    	entDef.setValNum(0);
  			    	entDef.setVisible(false);
  			    }
  			}
  		}else {
  			// A blank wherepro leaves the model's own where clause untouched.
  			if (! SENUTI.isBlank(URDEFGRD.wherepro))  {
  	  			fmaker.setWhereClause(URDEFGRD.wherepro);
  	  		}
  		}
	}
    public final TSOnExecuteModel executaModelo = new TSOnExecuteModel() {
		@Override
		public void run(TObject sender, TFQrpMaker fmaker, TSUserEdt fuser, int execnumber) {
			executaModelo(sender, fmaker, fuser, execnumber);
			
		}
	};

    public static TSExecuteModelo create() {
        TSExecuteModelo result = new TSExecuteModelo();
        try {
            result.runCreate();
            result.afterConstruction();
        } catch (Throwable e) {
            result.destroy();
            throw Sys.wrap(e);
        }
        return result;
    }

    public static TClass classOf() {
        return TClass.getInstance(TSExecuteModelo.class);
    }

    public TClass classType() {
        return classOf();
    }
}
