// Stand-in for the absent runtime library: Delphi TControl over a Swing component (plain placement: Left/Top/Width/Height), with events bound to handler methods.
package br.com.quabelix.asas.controls;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.forms.Forms;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class TControl extends TComponent {
  private JComponent fPeer;
  private TWinControl fParent;
  private int fLeft, fTop, fWidth = 80, fHeight = 24;
  private String fCaption = "";
  private boolean fEnabled = true, fVisible = true;
  private final Map<String, Object[]> fEvents = new HashMap<String, Object[]>();

  public TComponent getPropOwner() {
    return getComponentOwner();
  }
  public void setEnabled(boolean a0) {
    fEnabled = a0;
    if (fPeer != null)
      fPeer.setEnabled(a0);
  }
  public void setCaption(String a0) {
    fCaption = a0 == null ? "" : a0;
    if (fPeer != null)
      captionChanged(fCaption);
  }
  public String getCaption() {
    return fCaption;
  }
  /** Delphi TControl has no Checked; check boxes and radio buttons override it. */
  public boolean getChecked() {
    return false;
  }
  /** Delphi Text and Caption are the same text for a plain control; edits override it. */
  public void setText(String a0) {
    setCaption(a0);
  }
  public String getText() {
    return getCaption();
  }

  // ---- runtime-internal: the Swing peer, placement, form-file properties and events ----

  /** Builds the Swing component; controls override it. */
  protected JComponent createPeer() {
    return new JPanel(null);
  }
  /** Shows a new caption on the peer; controls with a visible caption override it. */
  protected void captionChanged(String aCaption) {
  }
  /** Internal: the Swing component, built on first use. */
  public JComponent getPeer() {
    if (fPeer == null) {
      fPeer = createPeer();
      fPeer.setBounds(fLeft, fTop, fWidth, fHeight);
      fPeer.setEnabled(fEnabled);
      fPeer.setVisible(fVisible);
      captionChanged(fCaption);
    }
    return fPeer;
  }
  /** Internal: the parent control (Delphi Parent). */
  public TWinControl getParentControl() {
    return fParent;
  }
  /** Internal: puts the control into its parent (Delphi Parent := ...). */
  public void setParentControl(TWinControl aParent) {
    fParent = aParent;
    aParent.insertControl(this);
  }
  /**
   * Internal: sets a property read from a form file; returns false if the control has no such property.
   * Values are Integer, Boolean, String (strings and identifiers) or List of String (lists and sets).
   */
  public boolean setProperty(String aName, Object aValue) {
    switch (aName.toLowerCase()) {
      case "left": fLeft = (Integer) aValue; break;
      case "top": fTop = (Integer) aValue; break;
      case "width": fWidth = (Integer) aValue; break;
      case "height": fHeight = (Integer) aValue; break;
      case "caption": setCaption((String) aValue); return true;
      case "text": setText((String) aValue); return true;
      case "enabled": setEnabled((Boolean) aValue); return true;
      case "visible":
        fVisible = (Boolean) aValue;
        if (fPeer != null)
          fPeer.setVisible(fVisible);
        return true;
      case "taborder": case "hint": case "showhint": case "parentshowhint": case "tabstop": return true;
      default: return false;
    }
    if (fPeer != null)
      fPeer.setBounds(fLeft, fTop, fWidth, fHeight);
    return true;
  }
  /** Internal: binds an event (e.g. "OnClick") to the handler method of aTarget. */
  public void bindEvent(String aEvent, Object aTarget, Method aHandler) {
    fEvents.put(aEvent.toLowerCase(), new Object[] {aTarget, aHandler});
  }
  /** Internal: whether a handler is bound to the event. */
  public boolean hasEvent(String aEvent) {
    return fEvents.containsKey(aEvent.toLowerCase());
  }
  /**
   * Internal: runs the event's handler with the given arguments and returns its result (null when none is
   * bound). As Delphi's Application.HandleException, an exception the handler raises is shown in a message
   * box, except EAbort, which is silent; Java errors pass on.
   */
  public Object fire(String aEvent, Object... aArgs) {
    Object[] handler = fEvents.get(aEvent.toLowerCase());
    if (handler == null)
      return null;
    try {
      return ((Method) handler[1]).invoke(handler[0], aArgs);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof Error)
        throw (Error) cause;
      if (!cause.getClass().getSimpleName().equals("EAbort"))
        Forms.application.showException(cause);
      return null;
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
  /** Internal: the owned controls whose parent is this one. */
  protected static boolean isChildOf(TComponent aComponent, TWinControl aParent) {
    return aComponent instanceof TControl && ((TControl) aComponent).fParent == aParent;
  }
  /** Internal: a list of strings from a form file value. */
  @SuppressWarnings("unchecked")
  protected static List<String> strings(Object aValue) {
    return (List<String>) aValue;
  }
}
