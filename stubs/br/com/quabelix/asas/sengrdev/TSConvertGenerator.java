// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sengrdev;

import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.senedit.TSUserEdt;

public class TSConvertGenerator extends TObject {
  public TSUserEdt fEditForm;
  public int getOldVerCon() {
    throw new UnsupportedOperationException("stub");
  }
  public int getOldVerIno() {
    throw new UnsupportedOperationException("stub");
  }
  public int getOldVerBas() {
    throw new UnsupportedOperationException("stub");
  }
  public int getOldVerCPL() {
    throw new UnsupportedOperationException("stub");
  }
}
