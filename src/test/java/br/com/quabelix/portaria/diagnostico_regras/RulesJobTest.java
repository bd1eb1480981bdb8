/*
 * Runs the .LSP rules diagnosis against a temporary folder that all the tests share. startProgram
 * writes rule files under orig/lsp and orig/apura and a settings file naming those folders, an
 * in-memory H2 database and an integration folder that does not exist. It then runs appmain's
 * initializeUsedClasses by reflection and shows the form. Tests call btnRegrasClick or the
 * diagnostico_regras steps directly, and compare the rules tree, printed one node per line with
 * children indented, and the copies made in the folder. The folder and form are static, so tests
 * that edit or move an original put it back in a finally block.
 */
package br.com.quabelix.portaria.diagnostico_regras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.lang.reflect.Method;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.globalrules.TGlobalRuleList;
import br.com.quabelix.asas.senblx.Senblx;
import br.com.quabelix.portaria.appmain.appmain;
import br.com.quabelix.portaria.diagnostico.Diagnostico;
import br.com.quabelix.portaria.diagnostico.TFDiagnostico;
import br.com.quabelix.portaria.rhcnfreg.rhcnfreg;

/** The .LSP rules diagnosis (btnRegras): folder copies, backup taken once, matching and totals. */
public class RulesJobTest {
  private static Path dir;
  /**
   * Read when the class loads, before startProgram repoints user.dir.
   */
  private static final String userDir = System.getProperty("user.dir");

  private static void write(Path file, String text) throws IOException {
    Files.createDirectories(file.getParent());
    // ISO-8859-1 stores each character as one byte, so text such as "Ação" reads back unchanged.
    Files.write(file, text.getBytes(StandardCharsets.ISO_8859_1));
  }

  private static String read(String file) throws IOException {
    return new String(Files.readAllBytes(dir.resolve(file)), StandardCharsets.ISO_8859_1);
  }

  @BeforeClass
  public static void startProgram() throws Exception {
    // toRealPath resolves links in the temporary path, so paths built from dir match the ones the
    // program reports in the asserts.
    dir = Files.createTempDirectory("rules").toRealPath();
    // HR001 has an upper-case INSERT and hr002 a lower-case update and delete; HR003 only selects
    // and gives no occurrence, and XX004 is not copied to the working folder.
    write(dir.resolve("orig/lsp/HR001.LSP"), "@ grava @\r\nINSERT INTO R070ACC (NumEmp) VALUES (1);\r\n");
    write(dir.resolve("orig/lsp/hr002.lsp"), "update r070acc set x = 1;\r\ndelete from R070ACC where y = 2;\r\n");
    write(dir.resolve("orig/lsp/HR003.LSP"), "select * from r070acc;\r\n");
    write(dir.resolve("orig/lsp/XX004.LSP"), "insert into r070acc;\r\n");
    write(dir.resolve("orig/apura/HR100.LSP"), "Delete R070ACC Where Ação = 1;\r\n");
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open.
    write(dir.resolve("diagnostico.properties"), "db.url=jdbc:h2:mem:rulesjob;DB_CLOSE_DELAY=-1\ndb.user=sa\ndb.version=6.10.1.0\n"
        + "proprietary_file=empresa.prp\nrules_directory=" + dir + "/orig/lsp\nrules.timeevaluation_directory=" + dir + "/orig/apura\n"
        + "rules.integration_directory=" + dir + "/orig/missing\n");
    System.setProperty("user.dir", dir.toString());
    // initializeUsedClasses is private, so reflection runs it without going through appmain.main.
    Method units = appmain.class.getDeclaredMethod("initializeUsedClasses");
    units.setAccessible(true);
    units.invoke(null);
    Diagnostico.fDiagnostico = (TFDiagnostico) Forms.application.createForm(TFDiagnostico.classOf());
    Diagnostico.fDiagnostico.formShow(null);
  }

  @AfterClass
  public static void endProgram() {
    // Unloads the configuration and finalizes rhcnfreg, so their static state does not carry into
    // other test classes.
    Diagnostico.fDiagnostico.CFG.unloadCFG();
    rhcnfreg.finalization();
    System.setProperty("user.dir", userDir);
  }

  private static String tree() {
    StringBuilder s = new StringBuilder();
    // getNext walks every node depth-first; a node without a parent is a heading and is printed
    // without indentation.
    for (TTreeNode n = Diagnostico.fDiagnostico.dTVRegras.getItems().getFirstNode(); n != null; n = n.getNext())
      s.append(n.getParent() == null ? "" : "  ").append(n.getText()).append('\n');
    return s.toString();
  }

  @Test
  public void btnRegrasCopiesTheRulesAndListsThoseWritingR070ACC() throws IOException {
    Diagnostico.fDiagnostico.btnRegrasClick(null);
    // The working copy is named from edtPasta with a backslash separator, whatever the platform.
    String work = Diagnostico.fDiagnostico.edtPasta.getText() + "\\LSP";
    assertEquals("Regras Pasta : " + work + " Total Ocorrências: 3\n"
        + "  Regra : 1. String : INSERT INTO R070ACC\n"
        + "  Regra : 2. String : UPDATE R070ACC\n"
        + "  Regra : 2. String : DELETE FROM R070ACC\n"
        + "Regras Pasta : " + work + "\\APURA Total Ocorrências: 1\n"
        + "  Regra : 100. String : DELETE R070ACC\n"
        + "Regras Pasta : " + work + "\\INTEGRA Total Ocorrências: 0\n", tree());
    // Page 1 is the rules tab, which the handler makes active.
    assertEquals(1, Diagnostico.fDiagnostico.pCResultados.getActivePageIndex());
    assertEquals(read("orig/lsp/hr002.lsp"), read("LSP/hr002.lsp"));
    assertTrue(Files.exists(dir.resolve("LSP_BKP_ORIGINAIS/HR003.LSP")));
    assertTrue(Files.exists(dir.resolve("LSP/APURA_BKP_ORIGINAIS/HR100.LSP")));
    assertTrue(Files.isDirectory(dir.resolve("LSP/INTEGRA")));
    assertFalse(Files.exists(dir.resolve("LSP/XX004.LSP")));
  }

  @Test
  public void secondRunRefreshesTheWorkingCopyButKeepsTheFirstBackup() throws IOException {
    Diagnostico.fDiagnostico.btnRegrasClick(null);
    String first = read("orig/lsp/HR001.LSP");
    write(dir.resolve("orig/lsp/HR001.LSP"), "insert into r070acc;\r\nupdate R070ACC;\r\n");
    try {
      Diagnostico.fDiagnostico.btnRegrasClick(null);
      assertEquals(read("orig/lsp/HR001.LSP"), read("LSP/HR001.LSP"));
      assertEquals(first, read("LSP_BKP_ORIGINAIS/HR001.LSP"));
      // The edited HR001 now has an insert and an update, and hr002 still has its two, so LSP
      // totals 4; the tree has 3 headings, 4 LSP rows and 1 APURA row, which makes 8 nodes.
      assertTrue(tree().startsWith("Regras Pasta : " + Diagnostico.fDiagnostico.edtPasta.getText() + "\\LSP Total Ocorrências: 4\n"));
      assertEquals(8, Diagnostico.fDiagnostico.dTVRegras.getItems().getCount());
    } finally {
      write(dir.resolve("orig/lsp/HR001.LSP"), first);
    }
  }

  @Test
  public void eachSearchStringInARuleCountsOnceAndCaseIsIgnored() throws IOException {
    // HR7 holds all four search strings in mixed case, and each is listed once; HR8 holds only the
    // table name, which matches none of them.
    write(dir.resolve("all/HR7.LSP"), "delete r070acc; Delete From R070acc; insert into R070ACC; UPDATE r070acc;");
    write(dir.resolve("all/HR8.LSP"), "R070ACC");
    Diagnostico.fDiagnostico.dTVRegras.getItems().clear();
    // A new rule list, so rules loaded by earlier runs are not counted again.
    diagnostico_regras.lista_regras = TGlobalRuleList.create();
    diagnostico_regras.criaListaRegras(dir + "/all");
    assertEquals(12, diagnostico_regras.converteRegras(10));
    assertEquals("Regras Pasta : " + dir + "/all Total Ocorrências: 4\n"
        + "  Regra : 7. String : INSERT INTO R070ACC\n  Regra : 7. String : UPDATE R070ACC\n"
        + "  Regra : 7. String : DELETE R070ACC\n  Regra : 7. String : DELETE FROM R070ACC\n", tree());
  }

  /** Only the adjustment folder configured: identifiers 1 and 4, none between them. */
  @Test
  public void aTypedFolderIsFoundByItsIdentifierWhenTheOnesBeforeItAreNotConfigured() throws IOException {
    String work = Diagnostico.fDiagnostico.edtPasta.getText() + "\\LSP";
    write(dir.resolve("orig/lsp/HRACLSP.BIN"), Senblx.getDefaultEnvVersion() + "\r\n");
    // Resets the configurator, so only the directory added on the next line is configured.
    rhcnfreg.finalization();
    rhcnfreg.configuradorDeRegras().adiciona(1).setDiretorioOrigem(work);
    diagnostico_regras.fListDir = TStringList.create();
    diagnostico_regras.fListDir.add(work);
    diagnostico_regras.fListDirOri = TStringList.create();
    diagnostico_regras.carregaRegrasDiretorio("RegrasAcerto");
    assertEquals(4, diagnostico_regras.carregaRegrasDoArquivo(work + "\\ACERTO", 0));
  }

  @Test
  public void aMissingRulesFolderIsReportedByTheCodesMessage() throws IOException {
    // The rename moves the rules folder away, and the finally block moves it back so later tests
    // still find it.
    File orig = dir.resolve("orig/lsp").toFile(), away = dir.resolve("orig/away").toFile();
    assertTrue(orig.renameTo(away));
    try {
      Diagnostico.fDiagnostico.btnRegrasClick(null);
      fail();
    } catch (RuntimeException e) {
      assertEquals("O diretório (" + orig + ") de regra não existe.", e.getMessage());
    } finally {
      assertTrue(away.renameTo(orig));
    }
  }
}
