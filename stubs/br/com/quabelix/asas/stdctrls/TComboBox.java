// Stand-in for the absent runtime library: Delphi TComboBox over a Swing JComboBox (Items.Strings, ItemIndex; Style csDropDownList is not editable).
package br.com.quabelix.asas.stdctrls;

import br.com.quabelix.asas.controls.TWinControl;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class TComboBox extends TWinControl {
  @SuppressWarnings("unchecked")
  private JComboBox<String> box() {
    return (JComboBox<String>) getPeer();
  }
  /**
   * Here an index below -1 or at or past the item count throws IllegalArgumentException from
   * JComboBox, where Delphi's TComboBox just ignores it.
   */
  public void setItemIndex(int a0) {
    box().setSelectedIndex(a0);
  }
  public int getItemIndex() {
    return box().getSelectedIndex();
  }
  @Override
  protected JComponent createPeer() {
    return new JComboBox<String>();
  }
  @Override
  public boolean setProperty(String aName, Object aValue) {
    switch (aName.toLowerCase()) {
      case "items.strings":
        box().removeAllItems();
        for (String item : strings(aValue))
          box().addItem(item);
        box().setSelectedIndex(-1);
        return true;
      case "itemindex": setItemIndex((Integer) aValue); return true;
      case "style": box().setEditable(!"csDropDownList".equalsIgnoreCase((String) aValue)); return true;
      default: return super.setProperty(aName, aValue);
    }
  }
}
