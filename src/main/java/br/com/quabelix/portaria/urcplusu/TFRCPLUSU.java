/*
 * A form class whose public fields name its panels, group boxes, labels, check boxes and buttons.
 * Four group boxes each pair one check box with labels. Nothing in this class assigns those
 * fields. Each static factory builds an instance, runs the matching runCreate initializer and then
 * afterConstruction. If either step throws, the partly built form is destroyed and the error is
 * rethrown wrapped by Sys.wrap. classOf and classType hand out the form's registered metaclass.
 */
package br.com.quabelix.portaria.urcplusu;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TNotifyEvent;
import br.com.quabelix.asas.coaddp.TSBitBtn;
import br.com.quabelix.asas.controls.TWinControl;
import br.com.quabelix.asas.costdp.TSCheckBox;
import br.com.quabelix.asas.costdp.TSGroupBox;
import br.com.quabelix.asas.costdp.TSLabel;
import br.com.quabelix.asas.costdp.TSPanel;
import br.com.quabelix.asas.forms.TForm;
import br.com.quabelix.asas.menus.TMenuItem;
import br.com.quabelix.asas.senformd.TSForm;
import br.com.quabelix.asas.senformd.TSFormClass;
import br.com.quabelix.asas.stdctrls.TLabel;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.VarRef;

public class TFRCPLUSU extends TSForm {
  public TSPanel sPanel1;
  public TSBitBtn btnCancelar;
  public TSBitBtn btnSair;
  public TSBitBtn btnCompilar;
  public TSPanel sPanel2;
  public TSGroupBox sGroupBox2;
  public TSLabel sLabel1;
  public TSLabel sLabel2;
  public TSLabel sLCplRel;
  public TSLabel sLTotRel;
  public TSCheckBox cbCplRel;
  public TSGroupBox sGroupBox3;
  public TSLabel sLabel3;
  public TSLabel sLTotImp;
  public TSLabel sLCplImp;
  public TSLabel sLabel5;
  public TSCheckBox cbCplImp;
  public TSPanel sPanel3;
  public TSLabel sLDesMod;
  public TSGroupBox sGroupBox1;
  public TSLabel sLabel4;
  public TSLabel sLTotCon;
  public TSLabel sLCplCon;
  public TSLabel sLabel10;
  public TSCheckBox cbCplCon;
  public TSGroupBox sGroupBox4;
  public TSLabel sLabel8;
  public TSLabel sLTotExp;
  public TSLabel sLCplExp;
  public TSLabel sLabel13;
  public TSCheckBox cbCplExp;
  public TLabel lbDesMod;
  public TLabel lbModelo;

  /**
   * Plain owned creation. afterConstruction runs only once runCreate has succeeded.
   */
  public static TFRCPLUSU create(TComponent aOwner) {
    TFRCPLUSU result = new TFRCPLUSU();
    try {
      result.runCreate(aOwner);
      result.afterConstruction();
      return result;
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  /**
   * Creates the form inside an existing window given by its handle instead of under an owner
   * component.
   */
  public static TFRCPLUSU createParented(int hWnd) {
    TFRCPLUSU result = new TFRCPLUSU();
    try {
      result.runCreateParented(hWnd);
      result.afterConstruction();
      return result;
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  /**
   * Passes all ten arguments unchanged to runCreateWithInstance, which decides what each one does.
   * aInstance is a VarRef, so the callee can write a form reference back to the caller through it.
   */
  public static TFRCPLUSU createWithInstance(
      TWinControl aParent,
      TComponent aOwnerComponent,
      TComponent aCheckOwner,
      VarRef<TForm> aInstance,
      String aSourceForm,
      TMenuItem aMenuItemCalled,
      String aPageToFocus,
      Object[] aKeyValues,
      TNotifyEvent aOnCreate,
      boolean aModal) {
    TFRCPLUSU result = new TFRCPLUSU();
    try {
      result.runCreateWithInstance(
          aParent,
          aOwnerComponent,
          aCheckOwner,
          aInstance,
          aSourceForm,
          aMenuItemCalled,
          aPageToFocus,
          aKeyValues,
          aOnCreate,
          aModal);
      result.afterConstruction();
      return result;
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  /**
   * Shorter variant that takes only an owner, key values, an on-create event and the modal flag,
   * and forwards them to runCreateWithParams.
   */
  public static TFRCPLUSU createWithParams(
      TComponent aOwner, Object[] aKeyValues, TNotifyEvent aOnCreate, boolean aModal) {
    TFRCPLUSU result = new TFRCPLUSU();
    try {
      result.runCreateWithParams(aOwner, aKeyValues, aOnCreate, aModal);
      result.afterConstruction();
      return result;
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  /**
   * The cast throws if the metaclass registered for TFRCPLUSU is not a TSFormClass.
   */
  public static TSFormClass classOf() {
    return (TSFormClass) TClass.getInstance(TFRCPLUSU.class);
  }

  @Override
  public TSFormClass classType() {
    return classOf();
  }
}
