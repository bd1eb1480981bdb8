package br.com.quabelix.portaria.rhcnvrel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.portaria.diagnostico.Diagnostico;
import br.com.quabelix.portaria.diagnostico.TFDiagnostico;
import br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig;
import br.com.quabelix.portaria.rhsystemconfig.rhSystemConfig;
import br.com.quabelix.portaria.udiagtreeview.UDiagTreeView;
import br.com.quabelix.portaria.urcplusu.TFRCPLUSU;
import br.com.quabelix.portaria.urcplusu.urcplusu;
import br.com.quabelix.portaria.urreport.TRondaReport;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Report-model conversion: the generator stand-in opens a model and runs TRhCnvRel, the converter the events hand it. */
public class ConvertJobTest {
  /**
   * DB_CLOSE_DELAY=-1 keeps every earlier database alive in the JVM, so each test takes the next
   * number and gets its own database.
   */
  private static int dbNumber;
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  private String userDir;
  private File models;

  /** The program's folder with its settings and database, the main form connected, the compile form as btnRelatorios leaves it. */
  @Before
  public void program() throws Exception {
    userDir = System.getProperty("user.dir");
    File folder = tmp.newFolder("prog");
    models = tmp.newFolder("MOD");
    String url = "jdbc:h2:mem:convert" + (++dbNumber) + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";
    Files.writeString(new File(folder, "diagnostico.properties").toPath(), "db.url=" + url + "\ndb.user=sa\ndb.password=\n"
        + "db.version=5.5.1.17\nreport_models_directory=" + models.getPath().replace("\\", "\\\\") + "\n");
    System.setProperty("user.dir", folder.getPath());
    Sys.initialize(rhSystemConfig.class);
    UDiagTreeView.register(); // as appmain does at start
    Diagnostico.fDiagnostico = TFDiagnostico.create(Forms.application);
    // The after-load handler is set before loadCFG so that it runs during the load.
    Diagnostico.fDiagnostico.CFG.setAfterLoadCFG(Diagnostico.fDiagnostico.afterLoadCFG);
    Diagnostico.fDiagnostico.CFG.loadCFG();
    // The models folder is set on the configuration instance after loading, so models are looked
    // for in the temporary MOD folder.
    TRHSystemConfig.classOf().getInstance().setCurrentReportModelsDirectory(models.getPath());
    Diagnostico.fDiagnostico.CON.doConnect();
    SENVARS.setDefaultNewConnection(Diagnostico.fDiagnostico.CON);
    Diagnostico.tProcuraString = TStringList.create();
    urcplusu.FRCPLUSU = TFRCPLUSU.create(Forms.application);
  }

  @After
  public void leave() {
    // Teardown runs in reverse: the compile form, then the connection and the default
    // registration, then the main form, then user.dir.
    urcplusu.FRCPLUSU.destroy();
    Diagnostico.fDiagnostico.CON.doDisconnect();
    SENVARS.setDefaultNewConnection(null);
    Diagnostico.fDiagnostico.destroy();
    System.setProperty("user.dir", userDir);
  }

  /** Writes the model, opens it through the generator as compilaModelosRelatorio does, and gives the file afterwards. */
  private String open(String aName, String aText) throws Exception {
    File file = new File(models, aName);
    // writeString and readString both use UTF-8, so the accented description compares exactly.
    Files.writeString(file.toPath(), aText);
    TRondaReport report = TRondaReport.create(Forms.application);
    try {
      report.getExecGen().setModelName(aName);
      // The file is read only after the report is closed and destroyed, by which time the
      // generator has written back any conversion.
      report.getExecGen().openEntrance(true);
      report.getExecGen().closeEntrance();
    } finally {
      // The report is destroyed in finally, so a failing open does not leave it behind.
      report.destroy();
    }
    return Files.readString(file.toPath());
  }

  /**
   * MODEL carries no Version line; each test prepends the version the model was saved at.
   */
  private static final String MODEL = "SFileDescription=Funcionários por vínculo\n"
      + "entrance EDatRef\nTableField=R034FUN.CodLoc\n"
      + "component TSDetail Detalhe1\nSBaseTable=R034FUN\nSClassification.SListOrder=01: R034FUN.CodVin\n"
      + "relation R016ORN\nTableConnect=R034FUN\nRelConnection.Connection=R034FUN.CodLoc = R016ORN.CodLoc\n"
      + "component TSCadastro Cad1 Detalhe1\nSField=R034FUN.CodVin\nSTable=R034FUN\nCaption=R034FUN.CodVin\n"
      + "component TSDescricao Desc1 Detalhe1\nCaption=CGC da empresa\n"
      + "rule SPreambleSelect\n|x = 1;\n";

  @Test
  public void aModelSavedAt526ComesOutConverted() throws Exception {
    String text = open("HRRE001.GER", "Version=5.2.6.0\n" + MODEL);
    assertTrue(text, text.startsWith("Version=5.5.1.17\nSFileDescription=Funcionários por vínculo\nSExportHTML.Table=False\n"
        + "entrance EDatRef\nTableField=R034FUN.NumLoc\n"
        + "component TSDetail Detalhe1\nSBaseTable=R034FUN\nSClassification.SListOrder=01: R038HVI.CodVin\n"
        + "relation R016ORN\nTableConnect=R034FUN\nRelKind=trkDisabled\nRelConnection.Connection=R034FUN.CodLoc = R016ORN.CodLoc\n"
        + "relation R016HIE\nTableConnect=R034FUN\nRelKind=trkManual\n"
        + "manualtable R016HIE\nconnect\nOrigField=R016HIE.TABORG\nDestField=R034FUN.TABORG\n"
        + "connect\nOrigField=R016HIE.NUMLOC\nDestField=R034FUN.NUMLOC\n"
        + "connect\nOrigField=R016HIE.DATINI\nKind=tmfSystemVar\nVarName=DatRef\nVarKind=tvsVarSys\nVarSignal=tvgLessEqual\n"
        + "connect\nOrigField=R016HIE.DATFIM\nKind=tmfSystemVar\nVarName=DatRef\nVarKind=tvsVarSys\nVarSignal=tvgGreaterEqual\n"
        + "manualtable R034FUN\nconnect\nOrigField=R034FUN.TABORG\nDestField=R016ORN.TABORG\n"
        + "connect\nOrigField=R034FUN.NUMLOC\nDestField=R016ORN.NUMLOC\nmanualtable R016ORN\n"
        + "relation R038HVI\nTableConnect=R034FUN\nRelConnection.Connection=R038HVI>R034FUN[Cam]\n"
        + "RelConnection.FieldMatch=True\nRelConnection.AllRelation=True\n"
        + "component TSCadastro Cad1 Detalhe1\nSField=R038HVI.CodVin\nSTable=R038HVI\nSPicture=999\nCaption=R038HVI.CodVin\n"
        + "component TSDescricao Desc1 Detalhe1\nCaption=CNPJ da empresa\n"
        + "rule SPreambleSelect\n|x = 1;\n|\n|@ Regra criada na Conversão @\n|Definir alfa AuxCnvSQLDat;\n|Definir alfa AuxCnvSQL;\n"
        + "|AuxCnvDiaHoj = DatSis;\n|MontarSQLHistorico(\"R038HVI\",AuxCnvDiaHoj,AuxCnvSQLDat);\n|AuxCnvSQL = AuxCnvSQLDat;\n"
        + "|InsClauSQLWhere (\"Detalhe1\",AuxCnvSQL);\n"));
    // The four key fields that the new R016HIE relation joins on sit, hidden and red, on the detail.
    String[] keys = {"R016HIE.TABORG", "R016HIE.NUMLOC", "R034FUN.TABORG", "R034FUN.NUMLOC"};
    // i from 0 to 3 gives SCadastro1 to SCadastro4, and substring(0, 7) takes the table name:
    // "R016HIE.TABORG" gives "R016HIE".
    for (int i = 0; i < 4; i++)
      assertTrue(keys[i], text.contains("component TSCadastro SCadastro" + (i + 1) + " Detalhe1\nSField=" + keys[i] + "\nSTable="
          + keys[i].substring(0, 7) + "\nCaption=" + keys[i] + "\nSCanPrint=False\nColor=255\nFont.Color=255\n"));
  }

  @Test
  public void aModelAtTheCurrentVersionComesOutUnchanged() throws Exception {
    String model = "Version=5.5.1.17\n" + MODEL;
    // A model already at the database's version is not rewritten at all, not even reformatted.
    assertEquals(model, open("HRRE002.GER", model));
  }
}
