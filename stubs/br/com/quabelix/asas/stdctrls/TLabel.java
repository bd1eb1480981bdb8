// Stand-in for the absent runtime library: Delphi TLabel over a Swing JLabel.
package br.com.quabelix.asas.stdctrls;

import br.com.quabelix.asas.controls.TControl;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class TLabel extends TControl {
  public String getCaption() {
    return super.getCaption();
  }
  public void setCaption(String a0) {
    super.setCaption(a0);
  }
  @Override
  protected JComponent createPeer() {
    return new JLabel();
  }
  @Override
  protected void captionChanged(String aCaption) {
    ((JLabel) getPeer()).setText(aCaption);
  }
}
