/*
 * Tests the conversion of import/export model rules, once through the diagnostic form's button4
 * and once directly through TCoCnvReg with the coImpExp origin. The button test builds a program
 * folder with settings and three .scf models, points user.dir at it, runs appmain's class setup by
 * reflection, shows the form and clicks, then checks which files were rewritten. The direct tests
 * set the four saved-version parts and check the boundary at 5.4.1.56.
 */
package br.com.quabelix.portaria.rhcnvimpexp;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.portaria.appmain.appmain;
import br.com.quabelix.portaria.diagnostico.Diagnostico;
import br.com.quabelix.portaria.diagnostico.TFDiagnostico;
import br.com.quabelix.portaria.rhcnvreg.TCnvOrigin;
import br.com.quabelix.portaria.rhcnvreg.TCoCnvReg;

/** Import/export models (button4): the registered converter and the version gate of TCoCnvReg. */
public class ImpExpJobTest {
  /**
   * Both spellings of IntParaAlfa become NumeroParaAlfa when converted, so the rename ignores
   * case.
   */
  private static final String RULE = "y = IntParaAlfa(x);\r\nz = intparaalfa(w);";

  private static String model(String version, String rule) {
    return "Versao=" + version + "\r\nDescricao=Importação\r\nRegra=rkRecord\r\n" + rule + "\r\nFimRegra\r\n";
  }

  private static void write(Path file, String text) throws IOException {
    Files.createDirectories(file.getParent());
    // Writing and reading both use ISO-8859-1, so "Importação" round-trips byte for byte and the
    // whole-file comparisons hold.
    Files.write(file, text.getBytes(StandardCharsets.ISO_8859_1));
  }

  private static String read(Path file) throws IOException {
    return new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
  }

  @Test
  public void button4ConvertsTheRulesOfModelsSavedBefore5_4_1_56() throws Exception {
    // toRealPath resolves links, so the directory written into the settings is the folder's real
    // path.
    Path dir = Files.createTempDirectory("impexp").toRealPath();
    write(dir.resolve("diagnostico.properties"), "db.url=jdbc:h2:mem:impexpjob;DB_CLOSE_DELAY=-1\ndb.user=sa\n"
        + "db.version=6.10.1.0\nproprietary_file=empresa.prp\nimport_export_directory=" + dir + "/impexp\n");
    // other has the same old version as old yet is not rewritten, so the button selects files by
    // name as well as by version. old and recent also differ in letter case.
    Path old = dir.resolve("impexp/hr001.scf"), recent = dir.resolve("impexp/HR002.SCF"), other = dir.resolve("impexp/xx003.scf");
    write(old, model("5.4.1.10", RULE));
    write(recent, model("5.5.1.0", RULE));
    write(other, model("5.4.1.10", RULE));
    String userDir = System.getProperty("user.dir");
    System.setProperty("user.dir", dir.toString());
    // initializeUsedClasses is private, so it is reached by reflection and invoked with a null
    // receiver.
    Method units = appmain.class.getDeclaredMethod("initializeUsedClasses");
    units.setAccessible(true);
    units.invoke(null);
    Diagnostico.fDiagnostico = (TFDiagnostico) Forms.application.createForm(TFDiagnostico.classOf());
    Diagnostico.fDiagnostico.formShow(null);

    try {
      Diagnostico.fDiagnostico.button4Click(null);
      assertEquals(model("5.4.1.10", "y = NumeroParaAlfa(x);\r\nz = NumeroParaAlfa(w);"), read(old));
      assertEquals(model("5.5.1.0", RULE), read(recent));
      assertEquals(model("5.4.1.10", RULE), read(other));
    } finally {
      // Runs even when an assertion fails, so the configuration is unloaded and user.dir restored
      // before the next test.
      Diagnostico.fDiagnostico.CFG.unloadCFG();
      System.setProperty("user.dir", userDir);
    }
  }

  /**
   * Each part is narrowed to short, the type the setters take.
   */
  private static String convert(int amb, int ino, int bas, int cpl) {
    TCoCnvReg reg = TCoCnvReg.create(TCnvOrigin.coImpExp);
    reg.setSysVerAmb((short) amb);
    reg.setSysVerIno((short) ino);
    reg.setSysVerBas((short) bas);
    reg.setSysVerCpl((short) cpl);
    return reg.convert(RULE);
  }

  @Test
  public void rulesSavedBefore5_4_1_56AreConverted() {
    String converted = "y = NumeroParaAlfa(x);\r\nz = NumeroParaAlfa(w);";
    assertEquals(converted, convert(5, 4, 1, 55));
    assertEquals(converted, convert(5, 4, 1, 9));
    assertEquals(converted, convert(5, 3, 99, 99));
    // A converter whose version was never set converts too.
    assertEquals(converted, TCoCnvReg.create(TCnvOrigin.coImpExp).convert(RULE));
  }

  @Test
  public void rulesSavedAtOrAfter5_4_1_56AreLeftAlone() {
    assertEquals(RULE, convert(5, 4, 1, 56));
    assertEquals(RULE, convert(5, 4, 2, 0));
    assertEquals(RULE, convert(5, 5, 1, 0));
    assertEquals(RULE, convert(6, 0, 0, 0));
  }
}
