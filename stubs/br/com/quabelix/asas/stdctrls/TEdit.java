// Stand-in for the absent runtime library: Delphi TEdit over a Swing JTextField; losing the focus fires OnExit.
package br.com.quabelix.asas.stdctrls;

import br.com.quabelix.asas.controls.TWinControl;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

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
        if (!e.isTemporary())
          fire("OnExit", TEdit.this);
      }
    });
    return field;
  }
}
