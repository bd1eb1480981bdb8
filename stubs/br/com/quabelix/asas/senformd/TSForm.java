// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senformd;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.forms.TForm;
import br.com.quabelix.asas.menus.TMenuItem;
import br.com.quabelix.asas.classes.TNotifyEvent;
import br.com.quabelix.asas.controls.TWinControl;
import br.com.quabelix.asas.sys.VarRef;

public class TSForm extends TForm {
  public void showModal() {
    throw new UnsupportedOperationException("stub");
  }
  public void runCreateWithInstance(TWinControl a0, TComponent a1, TComponent a2, VarRef<TForm> a3, String a4, TMenuItem a5, String a6, Object[] a7, TNotifyEvent a8, boolean a9) {
    throw new UnsupportedOperationException("stub");
  }
  public void runCreateWithParams(TComponent a0, Object[] a1, TNotifyEvent a2, boolean a3) {
    throw new UnsupportedOperationException("stub");
  }
}
