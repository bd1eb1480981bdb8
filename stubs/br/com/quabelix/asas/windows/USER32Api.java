// Stand-in for the absent runtime library: the Windows user API (the mouse position; windows found by class name).
package br.com.quabelix.asas.windows;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.forms.TForm;

public class USER32Api {
  public static void GetCursorPos(TPoint a0) {
    java.awt.PointerInfo pointer = java.awt.GraphicsEnvironment.isHeadless() ? null : java.awt.MouseInfo.getPointerInfo();
    a0.x = pointer == null ? 0 : pointer.getLocation().x;
    a0.y = pointer == null ? 0 : pointer.getLocation().y;
  }
  /** A handle (non-zero) of a shown form of class a0 (and caption a1 unless null), or 0 when there is none. */
  public static int FindWindowA(String a0, Object a1) {
    TForm form = findForm(Forms.application, a0, a1);
    return form == null ? 0 : System.identityHashCode(form) | 1;
  }
  private static TForm findForm(TComponent aOwner, String aClass, Object aCaption) {
    for (TComponent c : aOwner.getComponentList()) {
      if (c instanceof TForm && ((TForm) c).getPeer().isShowing() && c.getClass().getSimpleName().equalsIgnoreCase(aClass)
          && (aCaption == null || aCaption.equals(((TForm) c).getCaption())))
        return (TForm) c;
      TForm f = findForm(c, aClass, aCaption);
      if (f != null)
        return f;
    }
    return null;
  }
}
