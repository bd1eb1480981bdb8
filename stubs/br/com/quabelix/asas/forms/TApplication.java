// Stand-in for the absent runtime library: Delphi TApplication; creates forms, runs the main form's window until it closes, pumps events, shows exceptions.
package br.com.quabelix.asas.forms;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.dialogs.Dialogs;
import br.com.quabelix.asas.sys.Sys;

import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;

public class TApplication extends TComponent {
  private String fTitle = "";
  private TForm fMainForm;
  private CountDownLatch fRunning = new CountDownLatch(1);

  /** The program starts: no main form yet; the next form created becomes it. */
  public void initialize() {
    fMainForm = null;
    fRunning = new CountDownLatch(1);
    // plain (not bold) texts, closer to the Windows look the form files were laid out for
    javax.swing.UIManager.put("swing.boldMetal", Boolean.FALSE);
  }
  public void setTitle(String a0) {
    fTitle = a0;
  }
  /** Creates a form of that class, owned by the application; the first one becomes the main form. */
  public TForm createForm(TFormClass a0) {
    TForm[] form = new TForm[1];
    onEventThread(() -> {
      form[0] = (TForm) a0.getClassType().getConstructor().newInstance();
      try {
        form[0].runCreate(this);
        form[0].afterConstruction();
      } catch (Throwable e) {
        form[0].destroy();
        throw e;
      }
      return null;
    });
    if (fMainForm == null)
      fMainForm = form[0];
    return form[0];
  }
  /** Shows the main form and returns when it is closed. */
  public void run() {
    if (fMainForm == null)
      return;
    TForm main = fMainForm;
    EventQueue.invokeLater(main::showMain);
    try {
      fRunning.await();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
  /** The program file: diagnosticowin.exe (or the name in br.com.quabelix.exename) in the program's folder, the current directory. */
  public String getExeName() {
    return new File(System.getProperty("user.dir"), System.getProperty("br.com.quabelix.exename", "diagnosticowin.exe")).getPath();
  }
  /** Handles the pending events (paint, clicks) while a handler runs on the event thread. */
  public void processMessages() {
    if (!EventQueue.isDispatchThread())
      return;
    SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
    EventQueue.invokeLater(loop::exit);
    loop.enter();
  }

  // ---- runtime-internal ----

  /** Delphi Application.HandleException: shows the exception's message. */
  public void showException(Throwable aError) {
    Dialogs.showMessage(aError.getMessage() != null ? aError.getMessage() : aError.toString());
  }
  /** The main form's window, owner of dialogs. */
  Window mainWindow() {
    return fMainForm == null ? null : fMainForm.getWindow();
  }
  /** A closed main form ends the application's run. */
  void formClosed(TForm aForm) {
    if (aForm == fMainForm) {
      fMainForm = null;
      fRunning.countDown();
    }
  }
  /** The title given by setTitle. */
  public String getTitleText() {
    return fTitle;
  }
  interface Action {
    Object run() throws Throwable;
  }
  /** Runs the action on the event thread and waits for it, passing its exception on. */
  static Object onEventThread(Action aAction) {
    if (EventQueue.isDispatchThread()) {
      try {
        return aAction.run();
      } catch (Throwable e) {
        throw Sys.wrap(e instanceof InvocationTargetException ? e.getCause() : e);
      }
    }
    Object[] result = new Object[1];
    try {
      EventQueue.invokeAndWait(() -> {
        try {
          result[0] = aAction.run();
        } catch (Throwable e) {
          throw Sys.wrap(e instanceof InvocationTargetException ? e.getCause() : e);
        }
      });
    } catch (InvocationTargetException e) {
      throw Sys.wrap(e.getCause());
    } catch (InterruptedException e) {
      throw Sys.wrap(e);
    }
    return result[0];
  }
}
