package br.com.quabelix.portaria.diagnostico;

import static org.junit.Assert.assertEquals;

import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.portaria.udiagtreeview.TDiagTreeView;
import br.com.quabelix.portaria.udiagtreeview.UDiagTreeView;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.Before;
import org.junit.Test;

/** Result trees (issue 5): the form built from its layout, the user's clicks as the Swing controls deliver them. */
public class ResultTreesJobTest {
  private TFDiagnostico form;

  interface Step {
    void run() throws Exception;
  }

  /** Runs on the event thread as the program's handlers do, then lets the queued redraw pass. */
  private static void onEdt(Step s) throws Exception {
    Exception[] err = new Exception[1];
    SwingUtilities.invokeAndWait(() -> {
      try {
        s.run();
      } catch (Exception e) {
        err[0] = e;
      }
    });
    SwingUtilities.invokeAndWait(() -> { });
    if (err[0] != null)
      throw err[0];
  }

  /** Two headings of two rows, as MontaSelects fills them (every node checked). */
  private static void fill(TDiagTreeView tv, String... headings) {
    for (String h : headings) {
      TTreeNode head = tv.getItems().add(null, h + " Total Ocorrências: 2");
      head.setStateIndex(2);
      for (int i = 1; i <= 2; i++) {
        tv.getItems().addChild(head, h + " linha " + i);
        head.getLastChild().setStateIndex(2);
      }
    }
  }

  private static String states(TDiagTreeView tv) {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < tv.getItems().getCount(); i++)
      s.append(tv.getItems().getPropItem(i).getStateIndex());
    return s.toString();
  }

  private static JTree jtree(TDiagTreeView tv) {
    return (JTree) ((JScrollPane) tv.getPeer()).getViewport().getView();
  }

  /** A mouse press at dx into the row, handed to the control's own listener (no screen for the look and feel). */
  private static void press(JTree t, int row, int dx) throws Exception {
    onEdt(() -> {
      Rectangle r = t.getRowBounds(row);
      MouseEvent e = new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + dx, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1);
      for (MouseListener l : t.getMouseListeners())
        if (l.getClass().getName().startsWith("br.com.quabelix"))
          l.mousePressed(e);
    });
  }

  /** A click on the radio group's i-th button. */
  private static void click(TControl g, int i) {
    ((JRadioButton) g.getPeer().getComponent(i)).doClick();
  }

  @Before
  public void createForm() throws Exception {
    UDiagTreeView.register();
    onEdt(() -> {
      form = (TFDiagnostico) Forms.application.createForm(TFDiagnostico.classOf());
      Diagnostico.fDiagnostico = form;
      fill(form.dTVSelects, "R004MHR", "R034FUN");
      fill(form.dTVRegras, "Regras Pasta : LSP");
    });
  }

  @Test
  public void clickOnStateIconTogglesAndSpreads() throws Exception {
    onEdt(() -> click(form.rgExpandir, 0)); // expand all: rows become visible
    JTree t = jtree(form.dTVSelects);
    press(t, 1, 5);
    assertEquals("312222", states(form.dTVSelects)); // first row unchecked, its heading mixed
    press(t, 0, 5);
    assertEquals("111222", states(form.dTVSelects)); // mixed heading clicked: unchecked with its rows
    press(t, 0, 5);
    assertEquals("222222", states(form.dTVSelects)); // clicked again: checked with its rows
    press(t, 1, 40);
    assertEquals("222222", states(form.dTVSelects)); // a click on the text selects only
    assertEquals(form.dTVSelects.getItems().getPropItem(1), form.dTVSelects.getSelected());
  }

  @Test
  public void clickOnTheIconOfAnIgnoredNodeChangesNothing() throws Exception {
    onEdt(() -> click(form.rgExpandir, 0));
    form.dTVSelects.setStateIgnore(3);
    onEdt(() -> form.dTVSelects.getItems().getPropItem(1).setStateIndex(3));
    press(jtree(form.dTVSelects), 1, 5);
    assertEquals("232222", states(form.dTVSelects)); // the ignored row keeps 3, its heading stays checked
  }

  @Test
  public void selectAndExpandRadiosActOnTheActivePageOnly() throws Exception {
    onEdt(() -> click(form.rgSelecionar, 1));
    assertEquals("111111", states(form.dTVSelects));
    assertEquals("222", states(form.dTVRegras));
    onEdt(() -> click(form.rgExpandir, 0));
    assertEquals(6, jtree(form.dTVSelects).getRowCount());
    assertEquals(1, jtree(form.dTVRegras).getRowCount());
    onEdt(() -> click(form.rgExpandir, 1));
    assertEquals(2, jtree(form.dTVSelects).getRowCount());
    onEdt(() -> click(form.rgSelecionar, 0));
    assertEquals("222222", states(form.dTVSelects));
  }

  @Test
  public void eachPageKeepsItsRadioChoices() throws Exception {
    Diagnostico.fStateSelAntReg = 0;
    Diagnostico.fStateExpAntReg = 1;
    onEdt(() -> click(form.rgSelecionar, 1)); // page 0: uncheck all
    JTabbedPane tabs = (JTabbedPane) form.pCResultados.getPeer();
    onEdt(() -> tabs.setSelectedIndex(1)); // the user picks the rules tab
    assertEquals(1, form.pCResultados.getActivePageIndex());
    assertEquals(1, Diagnostico.fStateSelAntBase); // stored by OnChanging while page 0 was active
    assertEquals(0, form.rgSelecionar.getItemIndex()); // restored by OnChange for page 1
    assertEquals("222", states(form.dTVRegras));
    onEdt(() -> click(form.rgSelecionar, 1));
    onEdt(() -> tabs.setSelectedIndex(0));
    assertEquals(1, Diagnostico.fStateSelAntReg);
    assertEquals(1, form.rgSelecionar.getItemIndex());
    assertEquals("111111", states(form.dTVSelects));
    onEdt(() -> form.pCResultados.setActivePageIndex(2)); // a change by code raises no event
    assertEquals(2, tabs.getSelectedIndex());
    assertEquals(1, form.rgSelecionar.getItemIndex());
    assertEquals(1, Diagnostico.fStateSelAntBase);
  }
}
