// Stand-in for the absent runtime library: Delphi TBitBtn, a button (no glyph shown).
package br.com.quabelix.asas.buttons;

import br.com.quabelix.asas.stdctrls.TButton;

public class TBitBtn extends TButton {
  @Override
  public boolean setProperty(String aName, Object aValue) {
    return aName.equalsIgnoreCase("Kind") || super.setProperty(aName, aValue);
  }
}
