// Stand-in for the absent runtime library: Delphi TMaskEdit, an edit whose EditMask is kept but not enforced.
package br.com.quabelix.asas.mask;

import br.com.quabelix.asas.stdctrls.TEdit;

public class TMaskEdit extends TEdit {
  public String getTCustomMaskEditTCustomMaskEditText() {
    return getText();
  }
  public void setTCustomMaskEditTCustomMaskEditText(String a0) {
    setText(a0);
  }
  @Override
  public boolean setProperty(String aName, Object aValue) {
    return aName.equalsIgnoreCase("EditMask") || aName.equalsIgnoreCase("MaxLength") || super.setProperty(aName, aValue);
  }
}
