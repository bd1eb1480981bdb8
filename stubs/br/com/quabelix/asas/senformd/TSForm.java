// Plain stand-in for the form host: a form whose behaviour lives in its check class (TSFormClass.setCheckClass).
// After its components the form creates the check and dispatches to it: OnShow -> checkShowForm, OnActivate ->
// checkActivateForm (when its window opens), a component's OnClick -> click<Component>, destroy -> destroyCheck
// (names case ignored).
package br.com.quabelix.asas.senformd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import br.com.quabelix.asas.classes.Classes;
import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TComponentClass;
import br.com.quabelix.asas.coaddp.TSBitBtn;
import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.costdp.TSCheckBox;
import br.com.quabelix.asas.costdp.TSGroupBox;
import br.com.quabelix.asas.costdp.TSLabel;
import br.com.quabelix.asas.costdp.TSPanel;
import br.com.quabelix.asas.forms.TForm;
import br.com.quabelix.asas.menus.TMenuItem;
import br.com.quabelix.asas.classes.TNotifyEvent;
import br.com.quabelix.asas.controls.TWinControl;
import br.com.quabelix.asas.sencon.TCheck;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.VarRef;

public class TSForm extends TForm {
  static {
    // The framework's controls that these forms' files name.
    Classes.registerComponents("Senior", new TComponentClass[] {TClass.getInstance(TSPanel.class),
        TClass.getInstance(TSBitBtn.class), TClass.getInstance(TSLabel.class), TClass.getInstance(TSGroupBox.class),
        TClass.getInstance(TSCheckBox.class)});
  }
  private TCheck fCheck;

  /** Creates the form owned by a1, hands it back through a3 and raises a8; the other arguments place it in the host's menus and pages, which this program has not. */
  public void runCreateWithInstance(TWinControl a0, TComponent a1, TComponent a2, VarRef<TForm> a3, String a4, TMenuItem a5, String a6, Object[] a7, TNotifyEvent a8, boolean a9) {
    runCreate(a1);
    if (a3 != null)
      a3.set(this);
    if (a8 != null)
      a8.run(this);
  }
  /** Creates the form owned by a0 and raises a2. */
  public void runCreateWithParams(TComponent a0, Object[] a1, TNotifyEvent a2, boolean a3) {
    runCreate(a0);
    if (a2 != null)
      a2.run(this);
  }

  @Override
  public void runCreate(TComponent aOwner) {
    super.runCreate(aOwner);
    TSFormClass formClass = TClass.getInstance(getClass());
    if (formClass.fCheckClass == null)
      return;
    try {
      fCheck = (TCheck) formClass.fCheckClass.getClassType().getConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw Sys.wrap(e);
    }
    fCheck.runCreate(this);
    fCheck.afterConstruction();
    bind(this, "OnShow", "checkShowForm");
    bind(this, "OnActivate", "checkActivateForm");
    // OnActivate is raised when the form's window opens (not again when the focus comes back).
    getPeer().addHierarchyListener(e -> {
      Window w = SwingUtilities.getWindowAncestor(getPeer());
      if ((e.getChangeFlags() & HierarchyEvent.PARENT_CHANGED) != 0 && w != null)
        w.addWindowListener(new WindowAdapter() {
          @Override
          public void windowOpened(WindowEvent we) {
            fire("OnActivate", TSForm.this);
          }
        });
    });
    for (TComponent c : getComponentList())
      if (c instanceof TControl)
        bind((TControl) c, "OnClick", "click" + c.getComponentName());
  }

  private void bind(TControl aControl, String aEvent, String aCheckMethod) {
    Method m = checkMethod(aCheckMethod);
    if (m != null)
      try {
        Method run = Handler.class.getDeclaredMethod("run", Object.class);
        run.setAccessible(true);
        aControl.bindEvent(aEvent, new Handler(fCheck, m), run);
      } catch (NoSuchMethodException e) {
        throw Sys.wrap(e);
      }
  }

  private Method checkMethod(String aName) {
    for (Method m : fCheck.getClass().getMethods())
      if (m.getName().equalsIgnoreCase(aName) && m.getParameterCount() == 0)
        return m;
    return null;
  }

  @Override
  protected void runDestroy() {
    if (fCheck != null) {
      Method m = checkMethod("destroyCheck");
      if (m != null)
        new Handler(fCheck, m).run(this);
      fCheck.destroy();
      fCheck = null;
    }
    super.runDestroy();
  }

  /** A form or component event that runs a method of the check (the sender is not passed on). */
  private static final class Handler {
    private final TCheck fTarget;
    private final Method fMethod;

    Handler(TCheck aTarget, Method aMethod) {
      fTarget = aTarget;
      fMethod = aMethod;
    }
    void run(Object aSender) {
      try {
        fMethod.invoke(fTarget);
      } catch (InvocationTargetException e) {
        throw Sys.wrap(e.getCause());
      } catch (IllegalAccessException e) {
        throw Sys.wrap(e);
      }
    }
  }
}
