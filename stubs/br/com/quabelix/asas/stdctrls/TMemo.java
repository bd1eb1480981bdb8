// Stand-in for the absent runtime library: Delphi TMemo, a Swing text area in a scroll pane (Lines.Strings, ReadOnly).
package br.com.quabelix.asas.stdctrls;

import br.com.quabelix.asas.controls.TWinControl;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class TMemo extends TWinControl {
  private final JTextArea fArea = new JTextArea();

  @Override
  protected JComponent createPeer() {
    fArea.setLineWrap(true);
    fArea.setWrapStyleWord(true);
    return new JScrollPane(fArea);
  }
  @Override
  public boolean setProperty(String aName, Object aValue) {
    switch (aName.toLowerCase()) {
      case "lines.strings": fArea.setText(String.join("\n", strings(aValue))); return true;
      case "readonly": fArea.setEditable(!(Boolean) aValue); return true;
      case "wordwrap": case "scrollbars": return true;
      default: return super.setProperty(aName, aValue);
    }
  }
}
