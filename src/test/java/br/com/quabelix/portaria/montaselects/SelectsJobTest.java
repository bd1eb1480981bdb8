/*
 * Runs btnSelectsClick against a new in-memory H2 database in each test. setUp writes a settings
 * file into a temporary folder, points user.dir there, creates and connects the form, makes that
 * connection the default for SENVARS, and loads DATA with dates relative to today. The handler
 * fills dTVSelects with thirty headings, each ending in " Total Ocorrências: n", and adds one hint
 * per heading to xItensHints. headings, children and total read the tree back, and the tests
 * change the base date, the two combos or the schema to check filters and totals.
 */
package br.com.quabelix.portaria.montaselects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sys.TDateTime;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.diagnostico.Diagnostico;
import br.com.quabelix.portaria.diagnostico.TFDiagnostico;
import br.com.quabelix.portaria.udiagtreeview.UDiagTreeView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** btnSelects on an H2 database the test fills: headings, rows and totals, and the rules they rest on. */
public class SelectsJobTest {
  /**
   * A static counter gives each test its own database name, because DB_CLOSE_DELAY=-1 keeps
   * earlier databases alive in the JVM.
   */
  private static int dbNumber;
  private String userDir;
  private TFDiagnostico form;

  // D is the server's date; relative dates keep the data current.
  private static final String DATA =
      "INSERT INTO R004HOR (CODHOR,DESHOR) VALUES (10,'Horario 10'),(20,'Horario 20'),(30,'Horario 30');"
      + "INSERT INTO R004MHR (CODHOR,USOBAT) VALUES (10,2),(20,3),(30,1);"
      + "INSERT INTO R004FHR (CODHOR,INIPTO,FIMPTO) VALUES (10,480,0),(30,0,0);"
      + "INSERT INTO R010SIT (CODSIT,DESSIT,TIPSIT,IGNMAR) VALUES (1,'Trabalhando',1,'N'),(7,'Demitido',7,'N'),(15,'Ferias',3,'S'),(16,'Licenca',4,'S'),(50,'HE 50',16,'N');"
      + "INSERT INTO R034FUN (NUMEMP,TIPCOL,NUMCAD,SITAFA,ELIMAR) VALUES (1,1,100,1,1),(1,2,200,1,2),(1,1,101,1,1),(1,1,300,7,1);"
      + "INSERT INTO R066APU (NUMEMP,TIPCOL,NUMCAD,DATAPU,HORDAT) VALUES (1,1,100,D-5,10),(1,1,100,D-6,10),(1,2,200,D-5,10),(1,1,101,D-200,20),(1,1,300,D-3,20);"
      + "INSERT INTO R000RPP (CODPRO,CODREG) VALUES (645,12);"
      + "INSERT INTO R060DAP (CODDAP,RGRELI,RGRINS,INTREF,MARALE,MARSPR,LIMMAR) VALUES (1,5,0,'S','N','S',0);"
      + "INSERT INTO R034DAC (NUMEMP,TIPCOL,NUMCAD,CONFAI) VALUES (1,1,100,3);"
      + "INSERT INTO R400TAB (NOMTAB,TIPASS) VALUES ('R070ACC','S');"
      + "INSERT INTO R058SEP (CODPLT,CODRLG,CODFNC,USOSEP) VALUES (1,1,1,16),(1,2,1,1),(1,1,2,2);"
      + "INSERT INTO R058SES (CODPLT,CODRLG,CODFNC,USOSEP,DATINI,DATFIM) VALUES (1,1,1,16,D-10,D),(1,1,2,4,D-10,D);"
      + "INSERT INTO R070ACC (NUMEMP,TIPCOL,NUMCAD,CODPLT,CODRLG,CODFNC,USOMAR,DATACC) VALUES (1,1,100,1,1,1,16,D-10),(1,1,100,1,1,1,16,D-2),(1,1,100,1,1,1,16,D-1),(1,1,100,1,2,1,1,D-1);"
      + "INSERT INTO R058RLG (CODPLT,CODRLG,MODRLG,LOCRLG) VALUES (1,2,5,1),(1,1,6,7);"
      + "INSERT INTO R058MOD (MODRLG,DESMOD,MODCOL,CLAMOD) VALUES (5,'Mod ponto',98,13),(6,'Mod acesso',1,2);"
      + "INSERT INTO R038AFA (NUMEMP,TIPCOL,NUMCAD,DATAFA,HORAFA,SITAFA,DATTER) VALUES (1,1,100,D+1,TIME '08:00:00',15,DATE '1900-12-31'),(1,1,101,D-10,NULL,15,D+5),"
      + "(1,2,200,D-20,NULL,16,DATE '1900-12-31'),(1,1,100,D-30,NULL,15,D-20);"
      + "INSERT INTO R999ENT (CODUSU,CODMOD,NOMVAR,VALNUM) VALUES (12345,'ABC','ETRUMAR',5),(777,'XYZ','ETRUPRI',1);"
      + "INSERT INTO R999MDS (CODUSU,CODMOD,DATACC) VALUES (12345,'ABC',D-5);"
      + "INSERT INTO R008EVS (CODTAB,CODSIT,CODEVE) VALUES (1,50,100),(1,50,101);"
      + "INSERT INTO R008EVC (CODTAB,CODEVE,DESEVE,VALCAL,RGREVE,RGRESP) VALUES (1,100,'HE 50 diurna',0,9,0),(1,101,'HE 50 noturna',1.5,3,0);"
      + "INSERT INTO R038APU (NUMEMP,TIPCOL,NUMCAD,INIAPU,APUPON) VALUES (1,1,100,D-10,4),(1,2,200,D-10,6),(1,1,101,D-10,1);";

  @Before
  public void setUp() throws Exception {
    File dir = Files.createTempDirectory("selects").toFile();
    String url = "jdbc:h2:mem:selects" + (++dbNumber) + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";
    // Backslashes are doubled because a properties file treats them as escapes; the value_lists
    // path is made absolute before user.dir moves.
    Files.write(new File(dir, "diagnostico.properties").toPath(), ("db.url=" + url.replace("\\", "\\\\")
        + "\ndb.user=sa\ndb.password=\nvalue_lists=" + new File("src/main/resources/value_lists.txt").getAbsolutePath()
        + "\n").getBytes(StandardCharsets.ISO_8859_1));
    userDir = System.getProperty("user.dir");
    System.setProperty("user.dir", dir.getPath());
    UDiagTreeView.register(); // as appmain does at start
    form = TFDiagnostico.create(null);
    // The connection must be open before sql() loads data through it and before it becomes the
    // SENVARS default.
    form.CON.doConnect();
    SENVARS.setDefaultNewConnection(form.CON);
    // "D-n" becomes CURRENT_DATE-n, "D+n" becomes CURRENT_DATE+n, and a bare D closing a row, as
    // in ",D)", becomes CURRENT_DATE; for example D-5 becomes CURRENT_DATE-5.
    sql(DATA.replace("D-", "CURRENT_DATE-").replace("D+", "CURRENT_DATE+").replace(",D)", ",CURRENT_DATE)"));
    Diagnostico.fDiagnostico = form;
    Diagnostico.xItensHints = TStringList.create();
    // A base date 30 days back keeps the D-5, D-6 and D-3 apurações and drops employee 101's at
    // D-200.
    form.mEDataBase.setTCustomMaskEditTCustomMaskEditText(daysAgo(30));
  }

  @After
  public void tearDown() {
    System.setProperty("user.dir", userDir);
    form.CON.doDisconnect();
  }

  private void sql(String script) throws Exception {
    // Statements are split on every ';', so no literal in a script may contain one.
    Connection c = form.CON.jdbc();
    try (Statement st = c.createStatement()) {
      for (String s : script.split(";"))
        st.execute(s);
    }
  }

  private static String daysAgo(int n) {
    // Adding 25569 turns the epoch day into a TDateTime day number counted from 1899-12-30; for
    // example 1970-01-01 is epoch day 0 and becomes 25569.
    return SysUtils.dateToStr(TDateTime.valueOf(LocalDate.now().minusDays(n).toEpochDay() + 25569));
  }

  private List<TTreeNode> headings() {
    List<TTreeNode> roots = new ArrayList<>();
    for (TTreeNode n = form.dTVSelects.getItems().getFirstNode(); n != null; n = n.getNextSibling())
      roots.add(n);
    return roots;
  }

  private static List<String> children(TTreeNode n) {
    List<String> texts = new ArrayList<>();
    for (TTreeNode c = n.getFirstChild(); c != null; c = c.getNextSibling())
      texts.add(c.getText());
    return texts;
  }

  private int total(int heading) {
    String text = headings().get(heading).getText();
    int at = text.indexOf(" Total Ocorrências: ");
    assertTrue(text, at > 0);
    // " Total Ocorrências: " is 20 characters long, so the number starts 20 characters after the
    // match.
    return Integer.parseInt(text.substring(at + 20));
  }

  @Test
  public void btnSelectsFillsThirtyHeadingsWithRowsAndTotals() {
    form.btnSelectsClick(null);
    List<TTreeNode> roots = headings();
    assertEquals(30, roots.size());
    assertEquals(30, Diagnostico.xItensHints.getCount());
    int[] expected = {2, 4, 1, 3, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 3, 1, 3, 1, 0, 1, 1, 3, 1, 1, 2, 1, 1, 0, 2};
    for (int i = 0; i < 30; i++) {
      assertEquals(roots.get(i).getText(), expected[i], total(i));
      assertTrue(roots.get(i).getText().startsWith(Diagnostico.xItensHints.getStrings(i)));
    }
    // Within the 30 days, schedule 10 has three apurações (100 twice and 200 once) and schedule 20
    // has one (300 at D-3), because 101's at D-200 falls before the base date.
    assertEquals(List.of("CODHOR;DESHOR;QTDE", "0010;Horario 10;        3", "0020;Horario 20;        1"), children(roots.get(1)));
    assertEquals(List.of("NUMEMP;TIPCOL;NUMCAD;ELIMAR;DESCRIÇÃO", "   1;2;      200;2;"), children(roots.get(11))); // LEliMar 2 not held
    assertEquals(List.of("NUMEMP;TIPCOL;NUMCAD;CONFAI;DESCRIÇÃO", "   1;1;      100;3;Verifica somente faixa de ponto"), children(roots.get(12)));
    assertEquals(List.of("CODUSU;CODMOD", "     12345;ABC"), children(roots.get(23)));
    assertEquals("", form.lbProcessando.getCaption());
  }

  @Test
  public void comboItemIndexesFilterByTipColAndDismissal() throws Exception {
    form.cBTipCol.setItemIndex(1);
    form.btnSelectsClick(null);
    // With TIPCOL 1 only, schedule 10 keeps 100 at D-5 and D-6 and schedule 20 keeps 300 at D-3,
    // so the heading totals 3.
    assertEquals(3, total(1)); // TIPCOL 1 only: 100 twice, 300 once
    assertEquals(2, total(22));
    assertEquals(1, total(29));
    form.cBTipCol.setItemIndex(2);
    form.btnSelectsClick(null);
    // Item 2 keeps only TIPCOL 2, that is employee 200's single apuração.
    assertEquals(1, total(1));
    assertEquals(1, total(29));
    form.cBTipCol.setItemIndex(0);
    form.cBDemitido.setItemIndex(1);
    sql("INSERT INTO R038AFA (NUMEMP,TIPCOL,NUMCAD,DATAFA,SITAFA,DATTER) VALUES (1,1,300,CURRENT_DATE+2,15,DATE '1900-12-31')");
    form.btnSelectsClick(null);
    assertEquals(3, total(1)); // employee 300 is dismissed
    assertEquals(3, total(22)); // absences of 100, 101 and 200 (situation working), none of 300
    assertEquals(30, headings().size());
  }

  @Test
  public void scheduleWithSeveralBandsOrMarksCountsEachApuracaoOnce() throws Exception {
    // Adds a second band and a second mark use for schedule 10; heading 1 still totals 4, so the
    // extra rows do not multiply the apurações counted.
    sql("INSERT INTO R004FHR (CODHOR,INIPTO,FIMPTO) VALUES (10,0,1020);INSERT INTO R004MHR (CODHOR,USOBAT) VALUES (10,3)");
    form.btnSelectsClick(null);
    assertEquals(4, total(1));
    assertEquals(3, total(3));
  }

  @Test
  public void baseDateBoundsOccurrencesAndNamesTheHeading() {
    // Four days back leaves only 300's apuração at D-3, so heading 1 totals 1.
    form.mEDataBase.setTCustomMaskEditTCustomMaskEditText(daysAgo(4));
    form.btnSelectsClick(null);
    TTreeNode heading = headings().get(1);
    assertTrue(heading.getText().startsWith("Horários e Qtde.de ocorrências desde " + daysAgo(4) + " "));
    assertEquals(1, total(1));
    assertEquals(2, total(15)); // the R070ACC marks of D-2 and D-1; D-10 is before
    assertEquals(0, total(23)); // the model ran on D-5
  }

  @Test
  public void missingOptionalTablesGiveZeroOrDropTheirFilter() throws Exception {
    // Drops two tables and one column; every heading must still appear, and the affected ones
    // either fall to zero or lose their filter.
    sql("DROP TABLE R000RPP;DROP TABLE R999MDS;ALTER TABLE R060DAP DROP COLUMN RGRELI");
    form.mEDataBase.setTCustomMaskEditTCustomMaskEditText(daysAgo(4));
    form.btnSelectsClick(null);
    assertEquals(30, headings().size());
    assertEquals(0, total(4));
    assertTrue(children(headings().get(4)).isEmpty());
    assertEquals(0, total(5));
    assertEquals(1, total(7));
    assertEquals(1, total(23)); // without R999MDS there is no date filter
  }

  @Test
  public void r038afaTotalIsTheSumOfTheSituationGroups() {
    form.btnSelectsClick(null);
    TTreeNode heading = headings().get(22);
    assertEquals(3, total(22));
    List<String> groups = children(heading);
    // Situation 15 counts 2: 100's absence from D+1 and 101's from D-10 to D+5; 100's absence that
    // ended at D-20 is not counted. Situation 16 counts 200's open absence, which gives the
    // heading a total of 3.
    assertEquals(List.of("SITAFA;DESCRIÇÃO;QTDE", "  15;Ferias;        2", "  16;Licenca;        1"), groups);
    TTreeNode ferias = heading.getFirstChild().getNextSibling();
    assertEquals(2, children(ferias).size());
    assertTrue(children(ferias).toString(), children(ferias).stream().anyMatch(t -> t.endsWith(";HORAFA: 08:00:00")));
    assertFalse(children(heading.getLastChild()).isEmpty());
  }
}
