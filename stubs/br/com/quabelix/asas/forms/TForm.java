// Stand-in for the absent runtime library: Delphi TForm, a Swing window built from the Delphi text form file (<Class>.dfm) next to its class.
package br.com.quabelix.asas.forms;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.controls.TWinControl;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class TForm extends TWinControl {
  private Window fWindow;
  private int fClientWidth, fClientHeight;

  /** Creates the form and, when its class has a form file, the components the file describes. */
  @Override
  public void runCreate(TComponent aOwner) {
    super.runCreate(aOwner);
    InputStream dfm = getClass().getResourceAsStream(getClass().getSimpleName() + ".dfm");
    if (dfm != null)
      DfmReader.read(this, dfm);
  }
  public void close() {
    if (fWindow != null)
      fWindow.dispose();
    else
      closed();
  }
  /** Repaints the form at once, also while an event handler runs. */
  public void refresh() {
    JComponent peer = getPeer();
    peer.paintImmediately(0, 0, peer.getWidth(), peer.getHeight());
  }
  public String getCaption() {
    return super.getCaption();
  }
  /** Shows the form as a modal window and returns when it closes. */
  public void showModal() {
    JDialog dialog = new JDialog(Forms.application.mainWindow(), getCaption(), Dialog.ModalityType.APPLICATION_MODAL);
    open(dialog);
  }

  // ---- runtime-internal ----

  @Override
  protected void captionChanged(String aCaption) {
    if (fWindow instanceof JFrame)
      ((JFrame) fWindow).setTitle(aCaption);
    else if (fWindow instanceof JDialog)
      ((JDialog) fWindow).setTitle(aCaption);
  }
  @Override
  public boolean setProperty(String aName, Object aValue) {
    switch (aName.toLowerCase()) {
      case "clientwidth": fClientWidth = (Integer) aValue; return true;
      case "clientheight": fClientHeight = (Integer) aValue; return true;
      case "left": case "top": case "position": return true;
      default: return super.setProperty(aName, aValue);
    }
  }
  /** The form's window while it is shown. */
  Window getWindow() {
    return fWindow;
  }
  /** Shows the form as the application's main window. */
  void showMain() {
    open(new JFrame(getCaption()));
  }
  private void open(Window aWindow) {
    fWindow = aWindow;
    JComponent content = getPeer();
    content.setPreferredSize(fClientWidth > 0 ? new Dimension(fClientWidth, fClientHeight) : content.getSize());
    if (aWindow instanceof JFrame) {
      ((JFrame) aWindow).setContentPane(content);
      ((JFrame) aWindow).setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    } else {
      ((JDialog) aWindow).setContentPane(content);
      ((JDialog) aWindow).setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }
    aWindow.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosed(WindowEvent e) {
        if (fWindow == e.getWindow())
          closed();
      }
    });
    aWindow.pack();
    aWindow.setLocationRelativeTo(null);
    // Delphi: OnShow runs just before the form becomes visible; a form it closed (disposed) is not shown.
    fire("OnShow", this);
    if (fWindow == aWindow && aWindow.isDisplayable())
      aWindow.setVisible(true);
  }
  private void closed() {
    fWindow = null;
    Forms.application.formClosed(this);
  }
}
