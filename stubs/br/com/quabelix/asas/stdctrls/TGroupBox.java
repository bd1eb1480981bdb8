// Stand-in for the absent runtime library: Delphi TGroupBox, a Swing panel with a titled border.
package br.com.quabelix.asas.stdctrls;

import br.com.quabelix.asas.controls.TWinControl;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TGroupBox extends TWinControl {
  @Override
  protected JComponent createPeer() {
    return new JPanel(null);
  }
  @Override
  protected void captionChanged(String aCaption) {
    getPeer().setBorder(BorderFactory.createTitledBorder(aCaption));
  }
}
