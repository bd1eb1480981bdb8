// Stand-in for the absent runtime library: Delphi TEdit over a Swing JTextField; the focus moving to another control of the form fires OnExit.
package br.com.quabelix.asas.stdctrls;

import br.com.quabelix.asas.controls.TWinControl;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class TEdit extends TWinControl {
  public String getText() {
    return ((JTextField) getPeer()).getText();
  }
  public void setText(String a0) {
    ((JTextField) getPeer()).setText(a0);
  }
  @Override
  protected JComponent createPeer() {
    JTextField field = new JTextField();
    field.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        // as the VCL: only when the focus moves to another control of the same form
        if (!e.isTemporary() && e.getOppositeComponent() != null
            && SwingUtilities.getWindowAncestor(e.getOppositeComponent()) == SwingUtilities.getWindowAncestor(e.getComponent()))
          fire("OnExit", TEdit.this);
      }
    });
    return field;
  }
}
