// Stand-in for the absent runtime library: the framework's check box over a Swing JCheckBox (Caption, Checked).
package br.com.quabelix.asas.costdp;

import br.com.quabelix.asas.controls.TWinControl;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class TSCheckBox extends TWinControl {
  @Override
  public boolean getChecked() {
    return ((JCheckBox) getPeer()).isSelected();
  }
  @Override
  protected JComponent createPeer() {
    return new JCheckBox();
  }
  @Override
  protected void captionChanged(String aCaption) {
    ((JCheckBox) getPeer()).setText(aCaption.replace("&", ""));
  }
  @Override
  public boolean setProperty(String aName, Object aValue) {
    if (!aName.equalsIgnoreCase("Checked"))
      return super.setProperty(aName, aValue);
    ((JCheckBox) getPeer()).setSelected((Boolean) aValue);
    return true;
  }
}
