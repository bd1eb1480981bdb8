// Stand-in for the absent runtime library: Delphi TPanel, a Swing panel with a bevel border and its caption centred.
package br.com.quabelix.asas.extctrls;

import br.com.quabelix.asas.controls.TWinControl;

import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TPanel extends TWinControl {
  @Override
  protected JComponent createPeer() {
    JPanel panel = new JPanel(null) {
      @Override
      protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        String text = getCaption();
        if (!text.isEmpty())
          g.drawString(text, (getWidth() - g.getFontMetrics().stringWidth(text)) / 2,
              (getHeight() + g.getFontMetrics().getAscent()) / 2 - 2);
      }
    };
    panel.setBorder(BorderFactory.createEtchedBorder());
    return panel;
  }
  @Override
  protected void captionChanged(String aCaption) {
    getPeer().repaint();
  }
  @Override
  public boolean setProperty(String aName, Object aValue) {
    if (aName.equalsIgnoreCase("BevelOuter")) {
      // Only bvNone has an effect in this stub; other BevelOuter values keep the etched border,
      // while Delphi draws them as lowered or raised bevels.
      if ("bvNone".equalsIgnoreCase((String) aValue))
        getPeer().setBorder(null);
      return true;
    }
    return super.setProperty(aName, aValue);
  }
}
