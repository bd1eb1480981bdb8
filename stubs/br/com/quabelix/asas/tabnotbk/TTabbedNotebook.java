// Stand-in for the absent runtime library: Delphi TTabbedNotebook over a Swing JTabbedPane; its pages are TTabPage objects of the form file.
package br.com.quabelix.asas.tabnotbk;

import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.controls.TWinControl;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class TTabbedNotebook extends TWinControl {
  public void setPageIndex(int a0) {
    ((JTabbedPane) getPeer()).setSelectedIndex(a0);
  }
  @Override
  protected JComponent createPeer() {
    return new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
  }
  @Override
  protected void insertControl(TControl aChild) {
    ((JTabbedPane) getPeer()).addTab(aChild.getCaption(), aChild.getPeer());
  }
  @Override
  public boolean setProperty(String aName, Object aValue) {
    // the page names come with the TTabPage objects
    return aName.equalsIgnoreCase("Pages.Strings") || super.setProperty(aName, aValue);
  }

  /** A page of the notebook (the form file's TTabPage). */
  public static class TTabPage extends TWinControl {
    @Override
    protected JComponent createPeer() {
      return new JPanel(null);
    }
  }
}
