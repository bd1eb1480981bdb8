// Plain stand-in for the form host: a form's check class, which holds the form's behaviour apart from its
// layout; the form (senformd.TSForm) creates it and dispatches its events to it.
package br.com.quabelix.asas.sencon;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.forms.TForm;
import br.com.quabelix.asas.senvars.TCheckClass;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sysutils.BaseException;

public class TCheck extends TObject {
  static {
    TClass.registerMetaclass(TCheck.class, TCheckClass.class);
  }
  private TForm fForm;

  /** The form's component of that name, case ignored. */
  public TControl ctrl(String a0) {
    TComponent c = fForm.findComponent(a0);
    if (!(c instanceof TControl))
      throw BaseException.create("Componente " + a0 + " não encontrado em " + fForm.getComponentName());
    return (TControl) c;
  }
  public void closeForm() {
    fForm.close();
  }
  public void runCreate(TForm a0) {
    runCreate();
    fForm = a0;
  }
}
