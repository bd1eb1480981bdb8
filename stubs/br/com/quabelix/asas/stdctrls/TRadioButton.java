// Stand-in for the absent runtime library: Delphi TRadioButton over a Swing JRadioButton; checking one unchecks its siblings.
package br.com.quabelix.asas.stdctrls;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.controls.TWinControl;

import javax.swing.JComponent;
import javax.swing.JRadioButton;

public class TRadioButton extends TWinControl {
  public boolean getChecked() {
    return ((JRadioButton) getPeer()).isSelected();
  }
  private void setChecked(boolean aChecked) {
    ((JRadioButton) getPeer()).setSelected(aChecked);
    if (aChecked && getComponentOwner() != null)
      for (TComponent sibling : getComponentOwner().getComponentList())
        if (sibling != this && sibling instanceof TRadioButton && isChildOf(sibling, getParentControl()))
          ((JRadioButton) ((TRadioButton) sibling).getPeer()).setSelected(false);
  }
  @Override
  protected JComponent createPeer() {
    JRadioButton button = new JRadioButton();
    button.addActionListener(e -> {
      setChecked(true);
      fire("OnClick", this);
    });
    return button;
  }
  @Override
  protected void captionChanged(String aCaption) {
    ((JRadioButton) getPeer()).setText(aCaption.replace("&", ""));
  }
  @Override
  public boolean setProperty(String aName, Object aValue) {
    if (!aName.equalsIgnoreCase("Checked"))
      return super.setProperty(aName, aValue);
    // Here setting Checked to true through a property fires no OnClick, unlike the VCL, whose
    // SetChecked calls Click when a button becomes checked.
    setChecked((Boolean) aValue);
    return true;
  }
}
