/*
 * Checks the version-gated conversion steps of TRhCnvRel on small report models written as text.
 * Each test writes a model that starts with a Version line, reads it back through
 * TSUserEdt.readModel and runs one or more convertXxx steps on the parts of one class. It then
 * compares the model's text afterwards. Before each test a fresh in-memory database is connected
 * and installed as SENVARS's default connection, for the converter to look up; after the test it
 * is detached. Translations come from convertGenerator, which loads them for the model, or from a
 * single hand-built list made by trans.
 */
package br.com.quabelix.portaria.rhcnvrel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.portaria.rhcnvbas.TTransList;
import br.com.quabelix.portaria.rhcnvbas.TTransType;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BiConsumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules of the converter's levels (526 ... 551) that the conversion job rests on. */
public class ConvertLevelsTest {
  /**
   * Static, so it keeps counting across tests and each test gets its own database name. With
   * DB_CLOSE_DELAY=-1 a reused name would still hold the earlier test's data.
   */
  private static int dbNumber;
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  /**
   * The process's user.dir before the test, restored in leave.
   */
  private String userDir;
  private TRtNewConnection con;

  /** The data dictionary the converter asks: the program's database. */
  @Before
  public void database() throws Exception {
    // Saved before the property is overwritten below, so leave can put it back.
    userDir = System.getProperty("user.dir");
    File folder = tmp.newFolder("prog");
    // For example the first test connects to levels1 and the next to levels2. INIT runs schema.sql
    // from the classpath when connecting, and DB_CLOSE_DELAY=-1 keeps the database alive after its
    // last connection closes.
    Files.writeString(new File(folder, "diagnostico.properties").toPath(), "db.url=jdbc:h2:mem:levels" + (++dbNumber)
        + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'\ndb.user=sa\ndb.password=\n");
    // Set before the connection is created and connected, so user.dir names the folder that holds
    // the settings file written above.
    System.setProperty("user.dir", folder.getPath());
    con = new TRtNewConnection();
    con.doConnect();
    // Installed as the default so that converter code reaching SENVARS uses this connection.
    SENVARS.setDefaultNewConnection(con);
  }

  @After
  public void leave() {
    // The default is cleared before the connection is closed, then user.dir is restored.
    SENVARS.setDefaultNewConnection(null);
    con.doDisconnect();
    System.setProperty("user.dir", userDir);
  }

  /**
   * Writes aText to a new temporary file and reads it as a model under the name HRRE010.GER,
   * whatever the file is called.
   */
  private TSUserEdt model(String aText) throws Exception {
    File file = tmp.newFile();
    Files.writeString(file.toPath(), aText);
    return TSUserEdt.readModel(file.getPath(), "HRRE010.GER");
  }

  /** The model's parts of class aKind, as the generator hands them to a convertXxx. */
  private static TList parts(TSUserEdt aModel, String aKind) {
    // Compares the exact simple class name, so a subclass with another name is left out; the parts
    // keep the model's order.
    TList list = TList.create();
    for (TComponent c : aModel.parts)
      if (c.getClass().getSimpleName().equals(aKind))
        list.add(c);
    return list;
  }

  /** Runs one step of TRhCnvRel on aModel, with the translations given or else those getAllTrans loads. */
  private static String convert(TSUserEdt aModel, TList aTrans, BiConsumer<TRhCnvRel, TSUserEdt> aStep) {
    // Sets fEditForm before anything else runs, and destroys the converter in finally even when
    // the step throws. The model is edited in place, so its text is read after destroy.
    TRhCnvRel cnv = TRhCnvRel.create();
    try {
      cnv.fEditForm = aModel;
      // Null means the translations are loaded by convertGenerator for the model's version;
      // otherwise the given list becomes fTrans unchanged.
      if (aTrans == null)
        cnv.convertGenerator(aModel);
      else
        cnv.fTrans = aTrans;
      aStep.accept(cnv, aModel);
    } finally {
      cnv.destroy();
    }
    return aModel.modelText();
  }

  /**
   * One trTabFld translation from aOld to aNew, tagged with the parts 5, aVerIno, aVerBas and 1.
   * It is wrapped in an outer list as the single item, which is the shape fTrans holds.
   */
  private static TList trans(String aOld, String aNew, int aVerIno, int aVerBas) {
    TTransList list = TTransList.create();
    list.addTrans(aOld, aNew, TTransType.trTabFld, "", 5, aVerIno, aVerBas, 1);
    TList result = TList.create();
    result.add(list);
    return result;
  }

  @Test
  public void nomNatAndCmpSimCadastrosBecomeFormulasOnTheirBand() throws Exception {
    // Detail D1 holds two cadastros: C1 shows R048NAT.NomNat at Left=7 and C2 shows
    // R030EMP.CmpSim.
    String cadastros = "component TSDetail D1\ncomponent TSCadastro C1 D1\nSField=R048NAT.NomNat\nLeft=7\n"
        + "component TSCadastro C2 D1\nSField=R030EMP.CmpSim\n";
    // At 5.3.1 both cadastros become formulas SFormula1 and SFormula2 on D1. The first keeps
    // Left=7, and each gets an SOnPrint rule that fills its value.
    String text = convert(model("Version=5.3.1.0\n" + cadastros), null, (c, m) -> c.convertCada(parts(m, "TSCadastro")));
    assertFalse(text, text.contains("TSCadastro"));
    assertTrue(text, text.endsWith("component TSFormula SFormula1 D1\nLeft=7\nrule SOnPrint SFormula1\n|ValStr = RetDes;\n|Cancel(2);\n"
        + "component TSFormula SFormula2 D1\nrule SOnPrint SFormula2\n|SFormula2 = RetCmpSim(R030EMP.NumEmp, DatRef);\n"));
    // From 5.3.2 on the nature's name stays a cadastro.
    text = convert(model("Version=5.3.2.0\n" + cadastros), null, (c, m) -> c.convertCada(parts(m, "TSCadastro")));
    // At 5.3.2 only C2 is still replaced.
    assertTrue(text, text.contains("component TSCadastro C1 D1\nSField=R048NAT.NomNat\n"));
    assertFalse(text, text.contains("TSCadastro C2"));
  }

  @Test
  public void aConnectMovedToAHistoryTableRelatesThatTableEvenBesideAnotherHistory() throws Exception {
    // R038HVI is connected to R034FUN. The manual relation R034FUN is connected to R030EMP, and
    // its connect ends at R034FUN.CodSin, the field the translation moves.
    TSUserEdt m = model("Version=5.3.2.0\ncomponent TSDetail D1\nrelation R038HVI\nTableConnect=R034FUN\n"
        + "RelConnection.Connection=R038HVI>R034FUN[Cam]\nrelation R034FUN\nTableConnect=R030EMP\nRelKind=trkManual\n"
        + "manualtable R034FUN\nconnect\nOrigField=R030EMP.NumEmp\nDestField=R034FUN.CodSin\n");
    // The translation to R038HSI.CodSin is given directly, at level 5.4.1, and only convertBand
    // runs on D1.
    String text = convert(m, trans("R034FUN.CodSin", "R038HSI.CodSin", 4, 1), (c, x) -> c.convertBand(parts(x, "TSDetail")));
    // The connect's destination field is rewritten and a relation R038HSI on R034FUN is added. It
    // is added even though the R038HVI history relation is already there.
    assertTrue(text, text.contains("DestField=R038HSI.CodSin\nrelation R038HSI\nTableConnect=R034FUN\n"
        + "RelConnection.Connection=R038HSI>R034FUN[Cam]\n"));
    // A cadastro SCadastro1 for the moved field is added to D1, with the field name in upper case.
    assertTrue(text, text.contains("component TSCadastro SCadastro1 D1\nSField=R038HSI.CODSIN\n"));
    // D1's rule gets the history filter for R038HSI, built from today's date and put into D1's
    // WHERE clause.
    assertTrue(text, text.contains("|MontarSQLHistorico(\"R038HSI\",AuxCnvDiaHoj,AuxCnvSQLDat);\n|AuxCnvSQL = AuxCnvSQLDat;\n"
        + "|InsClauSQLWhere (\"D1\",AuxCnvSQL);\n"));
  }

  @Test
  public void aCorrelatedFieldIsConvertedWithTheCadastrosField() throws Exception {
    // The cadastro's field, table and correlation all point at R024CAR.EstSal, and the
    // translations come from convertGenerator.
    String text = convert(model("Version=5.3.2.0\ncomponent TSDetail D1\ncomponent TSCadastro C1 D1\nSField=R024CAR.EstSal\n"
        + "STable=R024CAR\nSTableFieldCorrelate=R034FUN.CodCar:R024CAR.EstSal\n"), null, (c, m) -> c.convertCada(parts(m, "TSCadastro")));
    // SField, STable and the right side of the correlation all move to R024HIS, and a Caption
    // naming the new field is added.
    assertTrue(text, text.contains("component TSCadastro C1 D1\nSField=R024HIS.EstSal\nSTable=R024HIS\n"
        + "STableFieldCorrelate=R034FUN.CodCar:R024HIS.EstSal\nCaption=R024HIS.EstSal\n"));
    // The salary history is related to the cargo and filtered by today's date.
    assertTrue(text, text.contains("relation R024HIS\nTableConnect=R024CAR\nRelConnection.Connection=R024HIS>R024CAR[Cam]\n"));
    // The date is read first and then passed to the history filter.
    assertTrue(text, text.contains("|DataHoje(AuxCnvDiaHoj);\n|MontarSQLHistorico(\"R024HIS\",AuxCnvDiaHoj,AuxCnvSQLDat);\n"));
  }

  @Test
  public void everyLevelConvertsAConnectionsLastFieldAndACorrelatedField() throws Exception {
    // 5.2.6 converts through RhCnvRel, 5.5.1 its connections too; the others convert themselves.
    for (int[] v : new int[][] {{2, 6}, {3, 1}, {3, 2}, {4, 1}, {5, 1}}) {
      TSUserEdt m = model("Version=5." + v[0] + "." + (v[1] - 1) + ".0\ncomponent TSDetail D1\nrelation R024CAR\nTableConnect=R034FUN\n"
          + "RelConnection.Connection=R034FUN.CodCar = R024CAR.EstSal\ncomponent TSCadastro C1 D1\nSField=R024CAR.EstSal\n"
          + "STableFieldCorrelate=R034FUN.CodCar:R024CAR.EstSal\n");
      // Both steps run on the same converter, so the band's connection and the cadastro's
      // correlation are rewritten in one pass.
      String text = convert(m, trans("R024CAR.EstSal", "R024HIS.EstSal", v[0], v[1]), (c, x) -> {
        c.convertBand(parts(x, "TSDetail"));
        c.convertCada(parts(x, "TSCadastro"));
      });
      assertTrue(text, text.contains("RelConnection.Connection=R034FUN.CodCar = R024HIS.EstSal\n"));
      assertTrue(text, text.contains("STableFieldCorrelate=R034FUN.CodCar:R024HIS.EstSal\n"));
    }
  }

  @Test
  public void embracedTextEntriesWidenTheirPictureToTheirSize() throws Exception {
    // The step is empty, so the changes come from what convert does before it. The embraced text
    // entrance has its Picture widened from A[10] to A[30] to match Size=30, and Embrance moves
    // after TypeVar. ENumCad has no Embrance line and stays as written.
    String text = convert(model("Version=5.4.1.10\nentrance EAbrEmp\nPicture=A[10]\nEmbrance=True\nTypeVar=tksString\nSize=30\n"
        + "entrance ENumCad\nPicture=999\nSize=30\n"), null, (c, m) -> { });
    assertEquals("Version=5.4.1.10\nentrance EAbrEmp\nPicture=A[30]\nTypeVar=tksString\nEmbrance=True\nSize=30\n"
        + "entrance ENumCad\nPicture=999\nSize=30\n", text);
  }

  @Test
  public void levelsRunOnlyForModelsOlderThanTheLevelAbove() throws Exception {
    // A description whose caption mentions CGC, and an organogram special on R034FUN.CodLoc.
    String desc = "component TSDetail D1\ncomponent TSDescricao L1 D1\nCaption=CGC da empresa\n"
        + "component TSEspecial E1 D1\nSTableField=R034FUN.CodLoc\nSpecialKind=tkOrganograma\n";
    String text = convert(model("Version=5.2.8.0\n" + desc), null, (c, m) -> {
      c.convertDesc(parts(m, "TSDescricao"));
      c.convertEspe(parts(m, "TSEspecial"));
    });
    // At 5.2.8 a line SExportHTML.Table=False is inserted right after the Version line.
    assertTrue(text, text.startsWith("Version=5.2.8.0\nSExportHTML.Table=False\n"));
    assertTrue(text, text.contains("Caption=CNPJ da empresa\n"));
    // The special is moved to the hierarchy's position field, and a manual relation from R016HIE
    // to R034FUN is added.
    assertTrue(text, text.contains("STableField=R016HIE.PosLoc\n"));
    assertTrue(text, text.contains("relation R016HIE\nTableConnect=R034FUN\nRelKind=trkManual\n"));
    // At 5.4.1 none of these steps applies, and the text comes back exactly as written.
    text = convert(model("Version=5.4.1.0\n" + desc), null, (c, m) -> {
      c.convertDesc(parts(m, "TSDescricao"));
      c.convertEspe(parts(m, "TSEspecial"));
    });
    assertEquals("Version=5.4.1.0\n" + desc, text);
  }
}
