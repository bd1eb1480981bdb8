/*
 * Checks the two output handlers of the diagnosis form without starting the program. Each test
 * builds the form through Forms.application with user.dir pointed at a temporary root, then fills
 * the three result trees with headings whose state index is 2 (checked), 1 (unchecked) or 3
 * (mixed). btnRelatorioClick reads HorasPlano.Txt from that folder and writes the adherence-plan
 * workbook; when the workbook cannot be written it writes PlanoDeAjuste.Txt. btnRelTreeViewClick
 * writes Ocorrencias.txt. The tests read the outputs back, the workbook with POI and the text
 * files as windows-1252, and showsMessage detects message boxes by polling the open windows from a
 * timer.
 */
package br.com.quabelix.portaria.diagnostico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.portaria.udiagtreeview.TDiagTreeView;
import br.com.quabelix.portaria.udiagtreeview.UDiagTreeView;
import java.awt.HeadlessException;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Outputs (issue 6): the adherence-plan workbook and the occurrences file, through the form's handlers. */
public class PlanOutputsJobTest {
  /**
   * The plan file and the text outputs use windows-1252, so accented names such as "Marcações"
   * survive the round trip.
   */
  private static final Charset CP1252 = Charset.forName("windows-1252");
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  private String userDir;
  private File dir;
  private TFDiagnostico form;

  @Before
  public void programFolder() throws Exception {
    userDir = System.getProperty("user.dir");
    dir = tmp.getRoot();
    System.setProperty("user.dir", dir.getPath()); // the program's folder is the one it starts from
    // The tree view class must be registered before createForm builds dTVSelects, dTVRegras and
    // dTVRelatorios.
    UDiagTreeView.register();
    form = (TFDiagnostico) Forms.application.createForm(TFDiagnostico.classOf());
    Diagnostico.fDiagnostico = form;
    // Runs the folder field's exit handler as if the focus had left it, so edtPasta settles on the
    // folder set just above.
    form.edtPastaExit(form);
    // xItensHints is static and shared across tests, so a new list with three hints replaces
    // whatever an earlier test left.
    Diagnostico.xItensHints = TStringList.create();
    for (String h : new String[] {"Marcações", "Horários", "Situações"})
      Diagnostico.xItensHints.add(h);
    node(form.dTVSelects, null, "R004MHR Total Ocorrências: 7", 2);
    // Adds "1;Marcação" as a checked child of the first heading, R004MHR.
    node(form.dTVSelects, form.dTVSelects.getItems().getFirstNode(), "1;Marcação", 2);
    node(form.dTVSelects, null, "R004HOR Total Ocorrências: 3", 1); // unchecked: no row, its plan line is skipped
    node(form.dTVSelects, null, "R010SIT Total Ocorrências: 0", 2);
    node(form.dTVRegras, null, "Regras Pasta : LSP Total Ocorrências: 4", 2);
    node(form.dTVRegras, null, "Regras Pasta : LSP\\APURA Total Ocorrências: 2", 3);
    node(form.dTVRelatorios, null, "Regras em Modelos de Relatório. Total Ocorrências: 20", 2);
  }

  @After
  public void back() {
    System.setProperty("user.dir", userDir);
  }

  /**
   * Roots come back from add and get their state at once; a child is added with addChild and then
   * reached through getLastChild, because the new child is always appended last.
   */
  private static void node(TDiagTreeView tv, TTreeNode parent, String text, int state) {
    if (parent == null)
      tv.getItems().add(null, text).setStateIndex(state);
    else {
      tv.getItems().addChild(parent, text);
      parent.getLastChild().setStateIndex(state);
    }
  }

  /** Runs a handler; true when it showed a message (closed at once; with no screen it cannot open). */
  private static boolean showsMessage(Runnable handler) {
    AtomicBoolean shown = new AtomicBoolean();
    // A daemon timer, so a leftover closer cannot hold the JVM open.
    Timer closer = new Timer(true);
    // After 100 ms, and then every 100 ms, any showing dialog is marked as shown and disposed on
    // the event thread, which releases a handler waiting in a modal message.
    closer.schedule(new TimerTask() {
      public void run() {
        for (Window w : Window.getWindows())
          if (w instanceof JDialog && w.isShowing()) {
            shown.set(true);
            SwingUtilities.invokeLater(w::dispose);
          }
      }
    }, 100, 100);
    try {
      handler.run();
    } catch (RuntimeException e) {
      // Walks the cause chain: a HeadlessException anywhere means the handler tried to open a
      // message with no screen, which counts as shown; any other exception is rethrown.
      for (Throwable t = e; !shown.get() && t != null; t = t.getCause())
        shown.set(t instanceof HeadlessException);
      if (!shown.get())
        throw e;
    } finally {
      closer.cancel();
    }
    return shown.get();
  }

  /** HorasPlano.Txt as the user keeps it: 31 lines min;perOccurrence;max;description, Windows text. */
  private void plan() throws Exception {
    StringBuilder s = new StringBuilder("60 min;30 min;480 min;Marcações\r\n10;5;60;Horários\r\n45;10;100;Situações\r\n");
    for (int i = 4; i <= 29; i++)
      s.append("0;0;0;linha ").append(i).append("\r\n");
    s.append("120;15;600;Regras (.lsp)\r\n60;20;240;Modelos\r\n");
    Files.write(new File(dir, "HorasPlano.Txt").toPath(), s.toString().getBytes(CP1252));
  }

  private Sheet workbook() throws Exception {
    try (FileInputStream in = new FileInputStream(new File(dir, "Plano de Aderência.xls"))) {
      return new HSSFWorkbook(in).getSheet("Plano de Aderência");
    }
  }

  /** Row r's minutes in columns D..I ([h]:mm cells hold fractions of a day). */
  private static String minutes(Row r) {
    StringBuilder s = new StringBuilder();
    for (int c = 3; c <= 8; c++)
      s.append(c > 3 ? " " : "").append(Math.round(r.getCell(c).getNumericCellValue() * 1440));
    return s.toString();
  }

  @Test
  public void adherencePlanWorkbookHasACheckedRowPricedFromItsPlanLine() throws Exception {
    plan();
    form.btnRelatorioClick(form);
    Sheet sheet = workbook();
    assertEquals("Plano de Aderência a Portaria 1510", sheet.getRow(0).getCell(0).getStringCellValue());
    // Data rows start at zero-based row 4, and the first checked heading fills it.
    Row r = sheet.getRow(4);
    assertEquals(1, (int) r.getCell(0).getNumericCellValue());
    assertEquals("Marcações", r.getCell(1).getStringCellValue());
    assertEquals(7, (int) r.getCell(2).getNumericCellValue());
    // 7 x 30 = 210 minutes: 30/40/10/20 % in multiples of 15 = 60, 75, 15, 30; total 180; management 15 % = 15
    assertEquals("60 75 15 30 180 15", minutes(r));
    assertEquals("[h]:mm", r.getCell(3).getCellStyle().getDataFormatString());
    assertFalse(new File(dir, "PlanoDeAjuste.Txt").exists());
  }

  @Test
  public void minutesAreRaisedToTheMinimumCappedAtTheMaximumAndSummed() throws Exception {
    plan();
    form.btnRelatorioClick(form);
    Sheet sheet = workbook();
    // The unchecked R004HOR heading produces no row, so the rows after the first are R010SIT, the
    // rules and the reports, followed by the total.
    Row none = sheet.getRow(5), rules = sheet.getRow(6), reports = sheet.getRow(7), total = sheet.getRow(8);
    assertEquals(3, (int) none.getCell(0).getNumericCellValue()); // item number follows the heading's place
    assertEquals("0 0 0 0 0 0", minutes(none)); // no occurrences: the minimum is not applied
    assertEquals("Regras (.lsp).", rules.getCell(1).getStringCellValue());
    assertEquals(6, (int) rules.getCell(2).getNumericCellValue()); // checked (2) and mixed (3) roots
    assertEquals(30, (int) rules.getCell(0).getNumericCellValue());
    assertEquals("30 45 0 15 90 0", minutes(rules)); // 6 x 15 = 90 raised to the minimum 120
    assertEquals(31, (int) reports.getCell(0).getNumericCellValue());
    assertEquals("60 90 15 45 210 30", minutes(reports)); // 20 x 20 = 400 capped at 240
    assertEquals("TOTAL", total.getCell(0).getStringCellValue());
    // D5:D8 are zero-based rows 4 to 7, the four data rows above.
    assertEquals("SUM(D5:D8)", total.getCell(3).getCellFormula());
    // The formula cells read here may carry no cached result, so they are evaluated first; column
    // D then gives 60 + 0 + 30 + 60 = 150.
    HSSFFormulaEvaluator.evaluateAllFormulaCells((HSSFWorkbook) sheet.getWorkbook());
    assertEquals("150 210 30 90 480 45", minutes(total));
  }

  @Test
  public void missingPlanFileIsReportedAndNothingIsWritten() {
    try {
      form.btnRelatorioClick(form);
      fail();
    } catch (RuntimeException e) {
      assertEquals("Arquivo " + new File(dir, "HorasPlano.Txt").getPath() + " não existe.", e.getMessage());
    }
    // Only the name HorasPlano.Txt is excluded, and that file was never written, so an empty
    // listing shows the handler wrote nothing.
    assertEquals(0, dir.list((d, n) -> !n.equals("HorasPlano.Txt")).length);
  }

  @Test
  public void workbookFailureFallsBackToThePlanText() throws Exception {
    plan();
    // A directory with the workbook's name makes the write fail, which leads to the text fallback
    // and a message.
    new File(dir, "Plano de Aderência.xls").mkdir(); // the workbook cannot be written there
    assertTrue(showsMessage(() -> form.btnRelatorioClick(form)));
    // The fallback file uses CRLF lines, and index 4 is the first checked item, as in the
    // workbook.
    String[] lines = new String(Files.readAllBytes(new File(dir, "PlanoDeAjuste.Txt").toPath()), CP1252).split("\r\n");
    assertTrue(lines[4].startsWith("Marcações;7;0.041666666666666664;")); // 60 minutes as a day fraction
    assertTrue(lines[lines.length - 1].startsWith("TOTAL;;"));
  }

  @Test
  public void occurrencesFileListsTheCheckedNodesOfTheThreeTrees() throws Exception {
    assertTrue(showsMessage(() -> form.btnRelTreeViewClick(form)));
    String text = new String(Files.readAllBytes(new File(dir, "Ocorrencias.txt").toPath()), CP1252);
    // The three trees appear in the order selects, rules, reports, with two blank lines after each
    // tree but the last; the unchecked R004HOR heading is left out.
    assertEquals(Arrays.asList("R004MHR Total Ocorrências: 7", "1;Marcação", "R010SIT Total Ocorrências: 0", "", "",
        "Regras Pasta : LSP Total Ocorrências: 4", "Regras Pasta : LSP\\APURA Total Ocorrências: 2", "", "",
        "Regras em Modelos de Relatório. Total Ocorrências: 20"), Arrays.asList(text.split("\r\n")));
    assertTrue(text.endsWith("20\r\n"));
  }

  @Test
  public void nothingCheckedWritesNoNodeAndShowsNoMessage() throws Exception {
    for (TDiagTreeView tv : new TDiagTreeView[] {form.dTVSelects, form.dTVRegras, form.dTVRelatorios})
      for (TTreeNode n = tv.getItems().getFirstNode(); n != null; n = n.getNextSibling())
        n.setStateIndex(1);
    assertFalse(showsMessage(() -> form.btnRelTreeViewClick(form)));
    // With no node checked, only the four blank separator lines between the three trees remain.
    assertEquals("\r\n\r\n\r\n\r\n", new String(Files.readAllBytes(new File(dir, "Ocorrencias.txt").toPath()), CP1252));
  }
}
