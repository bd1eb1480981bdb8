// Stand-in for the absent runtime library: Delphi TButton over a Swing JButton; a click fires OnClick.
package br.com.quabelix.asas.stdctrls;

import br.com.quabelix.asas.controls.TWinControl;

import javax.swing.JButton;
import javax.swing.JComponent;

public class TButton extends TWinControl {
  public void setEnabled(boolean a0) {
    super.setEnabled(a0);
  }
  @Override
  protected JComponent createPeer() {
    JButton button = new JButton();
    button.setMargin(new java.awt.Insets(2, 2, 2, 2));
    button.addActionListener(e -> fire("OnClick", this));
    return button;
  }
  @Override
  protected void captionChanged(String aCaption) {
    ((JButton) getPeer()).setText(aCaption.replace("&", ""));
  }
}
