// Stand-in for the absent runtime library: Delphi ShowMessage and InputQuery as Swing option panes (titled with the application title).
package br.com.quabelix.asas.dialogs;

import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.sys.VarRef;

import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.JOptionPane;

public class Dialogs {
  public static void showMessage(String a0) {
    onEventThread(() -> JOptionPane.showMessageDialog(owner(), a0, Forms.application.getTitleText(), JOptionPane.INFORMATION_MESSAGE));
  }
  /** Asks for a value, starting from the variable's; OK stores the answer, Cancel leaves it. */
  public static void inputQuery(String a0, String a1, VarRef<String> a2) {
    onEventThread(() -> {
      Object answer = JOptionPane.showInputDialog(owner(), a1, a0, JOptionPane.QUESTION_MESSAGE, null, null, a2.get());
      if (answer != null)
        a2.set(answer.toString());
    });
  }
  private static Window owner() {
    for (Window window : Window.getWindows())
      if (window.isActive())
        return window;
    return null;
  }
  private static void onEventThread(Runnable aDialog) {
    if (EventQueue.isDispatchThread()) {
      aDialog.run();
      return;
    }
    try {
      EventQueue.invokeAndWait(aDialog);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
