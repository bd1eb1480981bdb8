// Stand-in for the absent runtime library: Delphi TRadioGroup, a titled Swing panel of radio buttons (Items.Strings); a changed ItemIndex fires OnClick, as in the VCL.
package br.com.quabelix.asas.extctrls;

import br.com.quabelix.asas.controls.TWinControl;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class TRadioGroup extends TWinControl {
  private final List<JRadioButton> fButtons = new ArrayList<JRadioButton>();
  private final ButtonGroup fGroup = new ButtonGroup();
  private List<String> fItems = new ArrayList<String>();
  private int fItemIndex = -1;
  private boolean fLoading = true;

  public void setItemIndex(int a0) {
    if (fLoading) {
      fItemIndex = a0;
      return;
    }
    // A value below -1 selects the last button in this stub, while Delphi sets such a value to -1.
    if (a0 < -1 || a0 >= fButtons.size())
      a0 = fButtons.size() - 1;
    if (a0 == fItemIndex)
      return;
    fItemIndex = a0;
    if (a0 < 0)
      fGroup.clearSelection();
    else
      fButtons.get(a0).setSelected(true);
    fire("OnClick", this);
  }
  public int getItemIndex() {
    return fItemIndex;
  }
  @Override
  protected JComponent createPeer() {
    return new JPanel(null);
  }
  @Override
  protected void captionChanged(String aCaption) {
    getPeer().setBorder(BorderFactory.createTitledBorder(aCaption));
  }
  @Override
  public boolean setProperty(String aName, Object aValue) {
    switch (aName.toLowerCase()) {
      // Items given after loaded() build no buttons in this stub, while Delphi rebuilds the
      // buttons whenever Items change.
      case "items.strings": fItems = strings(aValue); return true;
      case "itemindex": setItemIndex((Integer) aValue); return true;
      default: return super.setProperty(aName, aValue);
    }
  }
  /** Runtime-internal: the form file is read; builds the buttons, and from now on a changed ItemIndex fires OnClick. */
  protected void loaded() {
    int height = Math.max(18, (getPeer().getHeight() - 24) / Math.max(1, fItems.size()));
    for (String item : fItems) {
      JRadioButton button = new JRadioButton(item.replace("&", ""));
      int index = fButtons.size();
      button.setBounds(8, 18 + index * height, getPeer().getWidth() - 16, height);
      button.setSelected(index == fItemIndex);
      button.addActionListener(e -> setItemIndex(index));
      fButtons.add(button);
      fGroup.add(button);
      getPeer().add(button);
    }
    fLoading = false;
  }
}
