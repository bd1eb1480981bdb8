/*
 * Drives the whole program start in a real Swing session. Each test writes a settings file into a
 * fresh temporary folder, points user.dir at it, runs appmain.main on a daemon thread, and then
 * watches the windows and message boxes it opens. A SecurityManager installed for the class turns
 * System.exit into an Exited error and records the status in exitStatus, so tests can check the
 * exit code without the JVM ending. waitFor and onEdt poll conditions and read Swing state on the
 * event thread, and dialog and answer find and close the option pane the program shows.
 */
package br.com.quabelix.portaria.appmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.diagnostico.Diagnostico;
import br.com.quabelix.portaria.diagnostico.TFDiagnostico;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The start (appmain → TFDiagnostico.formShow), the version gate, leaving edtPasta and btnSair; opens windows (run under xvfb-run). */
public class StartJobTest {
  /**
   * The rule gives each test its own root, so the fixed "prog" and "db" names used by start do not
   * clash as long as each test calls start once.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** Sys.halt ends with System.exit: the trap records the status and stops the exit. */
  static class Exited extends Error {
  }
  /**
   * Volatile because System.exit is called on the program or event thread while the test thread
   * polls this; start resets it to null before each run.
   */
  static volatile Integer exitStatus;
  /**
   * Saved before any test repoints user.dir, so releaseExit can restore it.
   */
  static String userDir;

  @BeforeClass
  @SuppressWarnings("removal")
  public static void trapExit() {
    userDir = System.getProperty("user.dir");
    // Exited unwinds the thread that called System.exit; this handler keeps those expected unwinds
    // quiet and still prints every other uncaught error.
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
      if (!(e instanceof Exited))
        e.printStackTrace();
    });
    // checkExit records the status and throws, and the throw is what stops the exit;
    // checkPermission is overridden empty so installing the manager denies nothing else.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkExit(int status) {
        exitStatus = status;
        throw new Exited();
      }
      @Override
      public void checkPermission(Permission perm) {
      }
    });
  }

  @AfterClass
  @SuppressWarnings("removal")
  public static void releaseExit() {
    // With the manager removed, later test classes and the JVM itself can exit normally.
    System.setSecurityManager(null);
    System.setProperty("user.dir", userDir);
  }

  /** Starts the program from a new folder whose settings name an H2 database and that version. */
  private File start(String version) throws Exception {
    // Passes the one extra setting, so the file holds db.url, db.user, db.version and
    // proprietary_file=empresa.prp.
    return start(version, "proprietary_file=empresa.prp\n");
  }

  /** Starts the program from a new folder; with a null version the folder has no settings file. */
  private File start(String version, String more) throws Exception {
    File folder = tmp.newFolder("prog");
    File db = tmp.newFolder("db");
    // A null version skips the file, which is how the missing-settings test starts. Backslashes in
    // the H2 path become forward slashes, and INIT runs schema.sql from the classpath when the
    // database is opened.
    if (version != null)
      Files.writeString(new File(folder, "diagnostico.properties").toPath(),
          "db.url=jdbc:h2:" + db.getPath().replace('\\', '/') + "/rh;INIT=RUNSCRIPT FROM 'classpath:schema.sql'\n"
              + "db.user=sa\ndb.version=" + version + "\n" + more);
    // The program looks for its settings through user.dir, so this must be set before the thread
    // starts.
    System.setProperty("user.dir", folder.getPath());
    exitStatus = null;
    // Cleared so that started() and the asserts only see the form created by this run, never one
    // left by an earlier test.
    Diagnostico.fDiagnostico = null;
    program = new Thread(() -> appmain.main());
    // Daemon, so a program thread still blocked in a dialog cannot keep the JVM alive after the
    // tests.
    program.setDaemon(true);
    program.start();
    return folder;
  }

  private Thread program;

  /** The message box (option pane) the program shows. */
  private static JOptionPane dialog() throws Exception {
    // A one-element array lets the lambda, which runs on the event thread, hand the pane back to
    // the test thread.
    JOptionPane[] pane = new JOptionPane[1];
    // Any showing JDialog is taken to hold a JOptionPane as its first content component; if it
    // does not, the cast fails inside onEdt.
    waitFor(() -> {
      for (Window window : Window.getWindows())
        if (window.isShowing() && window instanceof JDialog)
          pane[0] = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
      return pane[0] != null;
    });
    return pane[0];
  }

  /** Answers the message box: OK, or the text typed into an input box. */
  private static void answer(JOptionPane pane, String text) throws Exception {
    // The input value is set before setValue, because setValue closes the dialog and an input box
    // reads its value once it has closed.
    onEdt(() -> {
      if (text != null)
        pane.setInputValue(text);
      pane.setValue(JOptionPane.OK_OPTION);
      return null;
    });
  }

  private static void waitFor(Callable<Boolean> condition) throws Exception {
    // Polls up to 300 times with 100 ms sleeps, about 30 seconds, always evaluating on the event
    // thread; the final assert checks once more, so a condition met during the last sleep still
    // passes.
    for (int i = 0; i < 300 && !onEdt(condition); i++)
      Thread.sleep(100);
    assertTrue("timed out", onEdt(condition));
  }

  private static <T> T onEdt(Callable<T> action) throws Exception {
    Object[] result = new Object[1];
    // invokeAndWait blocks until the action has run; a checked exception is wrapped in
    // IllegalStateException, and invokeAndWait then throws it as an InvocationTargetException.
    EventQueue.invokeAndWait(() -> {
      try {
        result[0] = action.call();
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    @SuppressWarnings("unchecked")
    T t = (T) result[0];
    return t;
  }

  /** The focus leaves edtPasta for mEDataBase (told to the field's focus listeners: the window may lack the focus). */
  private static void leave(TFDiagnostico form) {
    // getPeer gives the Swing component behind the field; each focus listener registered on it
    // gets the same permanent FOCUS_LOST event.
    java.awt.Component field = form.edtPasta.getPeer();
    for (java.awt.event.FocusListener listener : field.getFocusListeners())
      listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST, false, form.mEDataBase.getPeer()));
  }

  private static TFDiagnostico started() throws Exception {
    // Waits until the form exists and its caption also ends with the program version, not merely
    // until fDiagnostico has been assigned.
    waitFor(() -> Diagnostico.fDiagnostico != null && Diagnostico.fDiagnostico.getCaption().endsWith(" - 6.10.1"));
    return Diagnostico.fDiagnostico;
  }

  private static void closeWindow(TFDiagnostico form) throws Exception {
    onEdt(() -> {
      form.close();
      return null;
    });
  }

  @Test
  public void startShowsTheFormConnected() throws Exception {
    start("6.10.1.7");
    TFDiagnostico form = started();
    // The base date shown is expected to be 90 days before today, written as dd/MM/yyyy.
    String expectedDate = LocalDate.now().minusDays(90).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    onEdt(() -> {
      JFrame frame = (JFrame) form.getPeer().getTopLevelAncestor();
      assertEquals("Gestão de Pessoas - Plano de Aderência à Portaria 1.510 - 6.10.1", frame.getTitle());
      assertEquals("Versão da base: 6.10.1.7", form.lbVersao.getCaption());
      assertEquals(expectedDate, form.mEDataBase.getTCustomMaskEditTCustomMaskEditText());
      assertEquals(0, form.cBTipCol.getItemIndex());
      assertEquals("3 - Parceiro", ((JComboBox<?>) form.cBTipCol.getPeer()).getItemAt(3));
      assertEquals(0, form.cBDemitido.getItemIndex());
      assertEquals(0, form.pCResultados.getActivePageIndex());
      for (JButton button : new JButton[] {(JButton) form.btnSelects.getPeer(), (JButton) form.btnRegras.getPeer(),
          (JButton) form.btnRelatorios.getPeer()})
        assertTrue(button.isEnabled());
      assertEquals("empresa.prp", Diagnostico.fNomArqPrp);
      return null;
    });
    closeWindow(form);
  }

  @Test
  public void newerDatabaseVersionEndsTheProgram() throws Exception {
    start("6.10.2.0");
    JOptionPane pane = dialog();
    assertEquals("Favor utilizar a última versão do aplicativo Diagnóstico. Versão Atual: 6.10.1", pane.getMessage());
    answer(pane, null);
    waitFor(() -> exitStatus != null);
    assertEquals(Integer.valueOf(0), exitStatus);
    assertFalse(Diagnostico.fDiagnostico.CON.isConnected());
    assertNull(Diagnostico.tProcuraString);
  }

  @Test
  public void leavingTheFolderPutsTheProgramFolderBack() throws Exception {
    File folder = start("6.10.1.0");
    TFDiagnostico form = started();
    // The folder held only the settings file, so deleting that file first lets Files.delete remove
    // the folder, which must be empty.
    Files.delete(new File(folder, "diagnostico.properties").toPath());
    Files.delete(folder.toPath());
    onEdt(() -> {
      form.edtPasta.setText("/outra/pasta");
      leave(form);
      return null;
    });
    // The field should show the program folder as extractFilePath derives it from a file inside
    // it, and the removed folder should exist again.
    assertEquals(SysUtils.extractFilePath(new File(folder, "diagnosticowin.exe").getPath()), onEdt(() -> form.edtPasta.getText()));
    assertTrue(folder.isDirectory());
    closeWindow(form);
  }

  @Test
  public void sairDisconnectsUnloadsAndEnds() throws Exception {
    start("6.10.1.0");
    TFDiagnostico form = started();
    assertTrue(form.CON.isConnected());
    // invokeLater and not onEdt: the click ends in System.exit, and its Exited error must reach
    // the uncaught handler instead of coming back through invokeAndWait.
    EventQueue.invokeLater(() -> ((JButton) form.btnSair.getPeer()).doClick());
    waitFor(() -> exitStatus != null);
    assertEquals(Integer.valueOf(0), exitStatus);
    assertFalse(form.CON.isConnected());
    assertNull(form.CFG.getConfigCenter());
    assertFalse(onEdt(() -> form.getPeer().isShowing()));
    Sys.doFinalization();
  }

  @Test
  public void missingSettingsShowTheErrorAndCloseWithoutConnecting() throws Exception {
    // With a null version no settings file is written, so the second argument is never used.
    start(null, null);
    JOptionPane pane = dialog();
    assertTrue(String.valueOf(pane.getMessage()).startsWith("Arquivo de configuração não encontrado: "));
    answer(pane, null);
    // The program thread should end on its own after the error; join waits at most 10 seconds.
    program.join(10000);
    assertFalse(program.isAlive());
    assertFalse(Diagnostico.fDiagnostico.CON.isConnected());
    assertFalse(onEdt(() -> Diagnostico.fDiagnostico.getPeer().isShowing()));
    for (Window window : Window.getWindows())
      assertFalse(window instanceof JDialog && window.isShowing()); // the start goes no further: no second error
  }

  @Test
  public void withoutProprietaryFileTheUserIsAskedForIt() throws Exception {
    // An empty extra string leaves out proprietary_file, so the program asks for it and answer
    // types the name.
    start("6.10.1.0", "");
    JOptionPane pane = dialog();
    assertEquals("Arquivo propritária:", pane.getMessage());
    answer(pane, "cliente.prp");
    closeWindow(started());
    assertEquals("cliente.prp", Diagnostico.fNomArqPrp);
  }

  @Test
  public void aFolderThatCannotBeCreatedIsNamedInTheError() throws Exception {
    File folder = start("6.10.1.0");
    TFDiagnostico form = started();
    // A regular file named "arquivo" means no folder can be created beneath it, and user.dir is
    // pointed below it so that leaving edtPasta tries to create one.
    File blocker = new File(folder, "arquivo");
    Files.writeString(blocker.toPath(), "");
    System.setProperty("user.dir", new File(blocker, "prog").getPath());
    // invokeLater, because the error box is modal and would block an invokeAndWait until the test
    // answered it.
    EventQueue.invokeLater(() -> leave(form));
    JOptionPane pane = dialog();
    assertEquals("Não foi possível criar a pasta: " + new File(blocker, "prog").getPath() + File.separator, pane.getMessage());
    answer(pane, null);
    closeWindow(form);
  }
}
