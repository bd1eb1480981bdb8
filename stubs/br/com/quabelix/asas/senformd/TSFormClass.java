// Plain stand-in for the form host: the metaclass of a TSForm form; it knows the form's check class.
package br.com.quabelix.asas.senformd;

import br.com.quabelix.asas.forms.TFormClass;
import br.com.quabelix.asas.senvars.TCheckClass;

public class TSFormClass extends TFormClass {
  TCheckClass fCheckClass;

  public TSFormClass(Class<?> a0) {
    super(a0);
  }
  /** Joins the form class to its check class (a unit does it at start). */
  public void setCheckClass(TCheckClass aCheckClass) {
    fCheckClass = aCheckClass;
  }
}
