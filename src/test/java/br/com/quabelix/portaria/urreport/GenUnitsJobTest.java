/*
 * Runs the report-generator units against an in-memory H2 database and a temporary folder of
 * models. setUp writes two models and a settings file, points user.dir there and connects. It
 * creates and fills the tables the units read, then loads configuration; tearDown restores
 * user.dir and the connection that was current before. The tests open models, read and set report
 * variables, run listar into a file, build company filters, read schedule marks and load rule
 * binaries. All state is static and shared by every test.
 */
package br.com.quabelix.portaria.urreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.rtnewcfgloader.TRtNewCFGLoader;
import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;
import br.com.quabelix.asas.rtbaseutil.TSystemInstanceInfo;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.senblx.ERuleVersion;
import br.com.quabelix.asas.senblx.Senblx;
import br.com.quabelix.asas.senrepor.TSExecGen;
import br.com.quabelix.asas.senrepor.TSReportClass;
import br.com.quabelix.asas.sensisvr.SenSisVr;
import br.com.quabelix.asas.sensisvr.TSSysVar;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TBoolean;
import br.com.quabelix.asas.sys.TByte;
import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sys.TShort;
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.portaria.diagnostico.Diagnostico;
import br.com.quabelix.portaria.rhcnfreg.TConfiguracaoRegra;
import br.com.quabelix.portaria.rhcnfreg.rhcnfreg;
import br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig;
import br.com.quabelix.portaria.rhsystemconfig.rhSystemConfig;
import br.com.quabelix.portaria.rhvarvet.rhvarvet;
import br.com.quabelix.portaria.rhdefgrd.rhDefGrd;
import br.com.quabelix.portaria.urdefgrd.TSGenRonda;
import br.com.quabelix.portaria.urdefgrd.URDEFGRD;
import br.com.quabelix.portaria.urvarsis.TRegrasRonda;
import br.com.quabelix.portaria.urvarsis.TSystemVar;
import br.com.quabelix.portaria.urvarsis.TTipoRegra;
import br.com.quabelix.portaria.urvarsis.URVARSIS;

/** The report-generator units as the generator stand-in calls them: open, variables, run, rule binaries. */
public class GenUnitsJobTest {
  private static File dir;
  private static String userDir;
  private static Object connection;
  private static TRtNewCFGLoader cfg;

  @BeforeClass
  public static void setUp() throws Exception {
    dir = Files.createTempDirectory("genunits").toFile();
    File mod = new File(dir, "mod");
    mod.mkdir();
    // A minimal APU model with only a page-number system field.
    Files.write(new File(mod, "HRAP001.APU").toPath(), Arrays.asList("component TSSistema Pagina", "Caption=NumPag"));
    // The GER model lists employee number and name from R034FUN, the page and model names, and the
    // entrance EAbrEmp.
    Files.write(new File(mod, "HRGE001.GER").toPath(), Arrays.asList("# colaboradores de uma empresa",
        "component TSCadastro Cadastro", "SField=R034FUN.NumCad",
        "component TSCadastro Nome", "STable=R034FUN", "SField=NomFun",
        "component TSSistema Pagina", "Caption=NumPag", "component TSSistema Modelo", "Caption=NomModRel", "entrance EAbrEmp"), StandardCharsets.UTF_8);
    // nanoTime gives each run its own database name.
    Files.write(new File(dir, "diagnostico.properties").toPath(), Arrays.asList(
        "db.url=jdbc:h2:mem:genunits" + System.nanoTime() + ";DB_CLOSE_DELAY=-1", "report_models_directory=" + mod.getPath()));
    userDir = System.getProperty("user.dir");
    // Kept so that tearDown can put back the connection that was current before.
    connection = SENVARS.getConnection();
    System.setProperty("user.dir", dir.getPath());
    TRtNewConnection con = new TRtNewConnection();
    con.doConnect();
    SENVARS.setDefaultNewConnection(con);
    try (Statement st = con.jdbc().createStatement()) {
      st.execute("CREATE TABLE R034FUN (NUMEMP INT, TIPCOL INT, NUMCAD INT, NOMFUN VARCHAR(40))");
      // Company 1 has employees 10 (Ana) and 30 (Caio), which are the only lines listar writes for
      // company 1.
      st.execute("INSERT INTO R034FUN VALUES (1,1,10,'Ana'),(2,1,20,'Bia'),(1,1,30,'Caio')");
      st.execute("CREATE TABLE R030ORG (NUMEMP INT, TABORG INT, DATALT DATE)");
      // Company 1 has two organization tables, 10 and 11, with different start dates. Companies 2
      // and 3 have one each.
      st.execute("INSERT INTO R030ORG VALUES (1,10,DATE '2020-01-01'),(1,11,DATE '2024-01-01'),(2,20,DATE '2019-05-01'),(3,30,DATE '2019-05-01')");
      st.execute("CREATE TABLE R004MHR (CODHOR INT, HORBAT INT, SEQMAR INT)");
      // Schedule 5 has two marks, 1320 and 360, which cross midnight. Schedule 6 has four marks
      // from 480 to 1080.
      st.execute("INSERT INTO R004MHR VALUES (5,1320,1),(5,360,2),(6,480,1),(6,720,2),(6,780,3),(6,1080,4)");
      st.execute("CREATE TABLE R016HIE (POSLOC VARCHAR(30)); INSERT INTO R016HIE VALUES ('001'),('001002')");
      st.execute("CREATE TABLE R068TRF (CODREF INT); INSERT INTO R068TRF VALUES (3),(1),(3)");
    }
    // System config is initialized before the loader, whose loaded config center is then handed to
    // TRHSystemConfig.
    Sys.initialize(rhSystemConfig.class);
    cfg = new TRtNewCFGLoader();
    cfg.runCreate(Forms.application);
    cfg.loadCFG();
    TRHSystemConfig.classOf().initialize(cfg.getConfigCenter());
  }

  @AfterClass
  public static void tearDown() {
    System.setProperty("user.dir", userDir);
    SENVARS.setDefaultNewConnection((TRtNewConnection) connection);
    cfg.destroy();
  }

  @Test
  public void openingAnApuModelSetsItsSectionsCategoriesAndFunctions() {
    // Opening the APU model fills 22 sections in this order. The fourth is named
    // Saldos_do_Colaborador and the sixth allows 89 entries, with 3 default sections and 5
    // categories.
    TRondaReport report = TRondaReport.create(Forms.application);
    TSExecGen gen = report.getExecGen();
    gen.setModelName("HRAP001.APU");
    gen.openEntrance(false);
    assertEquals(Arrays.asList(2, 201, 101, 616, 600, 301, 662, 651, 652, 660, 653, 654, 655, 661, 391, 657, 663, 658,
        659, 664, 503, 700), gen.fDefinit.getSectionList().sections.stream().map(s -> s.id).collect(Collectors.toList()));
    assertEquals("Saldos_do_Colaborador", gen.fDefinit.getSectionList().sections.get(3).name);
    assertEquals(89, gen.fDefinit.getSectionList().sections.get(5).maxSections);
    assertEquals(Arrays.asList(2, 201, 503), gen.fDefinit.defaultSections);
    assertEquals(Arrays.asList("AP", "CP", "FR", "QH", "SA"),
        gen.fDefinit.getCategoryList().items.stream().map(c -> c.code).collect(Collectors.toList()));
    // The entrance is closed before the report is destroyed.
    gen.closeEntrance();
    report.destroy();
  }

  @Test
  public void aReportWithoutEventsTakesTheRegisteredGenerator() {
    // Initializing URDEFGRD registers its generator, so a plain TSReportClass opens the same 22
    // sections.
    Sys.initialize(URDEFGRD.class);
    TSReportClass report = new TSReportClass();
    report.runCreate(Forms.application);
    report.getExecGen().setModelName("HRAP001.APU");
    report.getExecGen().openEntrance(false);
    assertEquals(22, report.getExecGen().fDefinit.getSectionList().sections.size());
    report.destroy();
  }

  @Test
  public void theReportVariablesAnswerAndHoldValues() {
    TRondaReport report = TRondaReport.create(Forms.application);
    TSSysVar vars = report.getSysVar();
    TBoolean alfa = new TBoolean(true);
    TByte kind = new TByte();
    TInt occurs = new TInt();
    TReference<String> mask = new TReference<String>("");
    // CodBan returns 1738 and fills the out parameters: not alphanumeric, word kind, 50
    // occurrences and mask ZZZ9.
    assertEquals(1738, vars.getSystemVariable(null, "CodBan", alfa, kind, occurs, mask));
    assertFalse(alfa.v);
    assertEquals(TRtTSKind.fkWord.ordinal(), kind.v);
    assertEquals(50, occurs.v);
    assertEquals("ZZZ9", mask.v);
    vars.getSystemVariable(null, "MDatAc", alfa, kind, occurs, mask);
    assertEquals(99999, occurs.v);

    // Setting MenLog writes through to rhvarvet.menLog. Reading it back as text returns 0 and puts
    // the string into the reference.
    int menLog = vars.getSystemVariable(null, "MenLog", alfa, kind, occurs, mask);
    vars.setSysVarValue(null, menLog, 0, 0, "Processado");
    assertEquals("Processado", rhvarvet.menLog);
    TReference<Object> text = new TReference<Object>("");
    assertEquals(0, vars.getSysVarValue(null, (short) menLog, (short) 0, true, text), 0);
    assertEquals("Processado", text.v);

    int vetStr = vars.getSystemVariable(null, "VetStr", alfa, kind, occurs, mask);
    // The occurrence index is 1-based: occurrence 3 is stored at vetStrReg[2].
    vars.setSysVarValue(null, vetStr, 3, 0, "terceiro");
    assertEquals("terceiro", ((TSystemVar) vars).recVarSys.vetStrReg[2]);
    vars.setSysVarValue(null, vars.getSystemVariable(null, "texto1", alfa, kind, occurs, mask), 0, 0, "livre");
    assertEquals("livre", URVARSIS.texto1);
    int numPag = vars.getSystemVariable(null, "NumPag", alfa, kind, occurs, mask);
    // A numeric value is passed as the fourth argument, and the getter returns it as its result.
    vars.setSysVarValue(null, numPag, 0, 5, null);
    assertEquals(5, vars.getSysVarValue(null, (short) numPag, (short) 0, false, text), 0);
    // Clearing the page number also empties the VetStr entry set earlier.
    vars.clearSystemVars(numPag, 0);
    assertEquals(0, rhvarvet.numPagSis);
    assertEquals("", ((TSystemVar) vars).recVarSys.vetStrReg[2]);
    report.destroy();
    // Only checks that a variable set made with null and 16 can be created and destroyed.
    TSystemVar.createSysVar(null, 16).destroy();
  }

  @Test
  public void theGlobalVariablesAreTheFullTableFromStart() {
    // After Diagnostico is initialized, the global variable set is a TSystemVar that knows
    // NomModRel.
    Sys.initialize(Diagnostico.class);
    assertTrue(SenSisVr.systemVariable instanceof TSystemVar);
    assertTrue(SenSisVr.systemVariable.findSystemVariable("NomModRel"));
  }

  @Test
  public void listarRunsAModelForOneCompanyIntoItsFile() throws Exception {
    File out = new File(dir, "saida.txt");
    // The company-1 filter writes a header line, the model name and one line per matching
    // employee.
    URDEFGRD.listar("HRGE001.GER", out.getPath(), URDEFGRD.incluiWhere("", "R034FUN.NUMEMP", "1"));
    List<String> lines = Files.readAllLines(out.toPath(), StandardCharsets.UTF_8);
    assertEquals(Arrays.asList("Definições de grid do Portaria 1510", "HRGE001.GER",
        "Cadastro=10; Nome=Ana; Pagina=1; Modelo=HRGE001.GER;", "Cadastro=30; Nome=Caio; Pagina=1; Modelo=HRGE001.GER;"), lines);
    // The lower-case name is written upper-cased, under the programmer-model header, with only the
    // page field.
    URDEFGRD.listar("hrap001.apu", out.getPath(), "");
    assertEquals(Arrays.asList("Definições de grid do Portaria 1510 com modelo 'programer'", "HRAP001.APU", "Pagina=1;"),
        Files.readAllLines(out.toPath(), StandardCharsets.UTF_8));
  }

  @Test
  public void theCompanyFilterKeepsTheOrganizationTablesOfTheCompanies() {
    // day counts days from the base day, falling after company 1's first table starts and before
    // its second. Companies 1-2 therefore give tables 10 and 20, and company 3 is left out. With 2
    // as the middle argument the filter is empty.
    short day = (short) java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(1900, 12, 31), java.time.LocalDate.of(2023, 1, 1));
    assertEquals("TABORG IN (10,20)", TSGenRonda.create(null).pegaFiltro("1-2", 0, day));
    assertEquals("", TSGenRonda.create(null).pegaFiltro("1-2", 2, day));
  }

  @Test
  public void theTotalsGetABlockOfSlotsPerCode() {
    // Only checks that the call completes without throwing.
    TSGenRonda.create(null).aloesttotref();
  }

  @Test(expected = BaseException.class)
  public void retornaEmpresaRaisesWhenTheCompaniesCannotBeRead() {
    // With the tables created here, asking for company 1 raises BaseException.
    TSGenRonda.create(null).retornaEmpresa("1");
  }

  @Test
  public void retBatidasReadsTheScheduleMarks() {
    TShort ini = new TShort(), fim = new TShort(), num = new TShort();
    TBoolean virou = new TBoolean();
    // Schedule 5 crosses midnight, so its end is 360+1440=1800 and virou is true. Schedule 6 runs
    // from its first mark to its fourth within the day.
    rhDefGrd.retBatidas((short) 5, ini, fim, virou, num);
    assertEquals(1320, ini.v);
    assertEquals(1800, fim.v);
    assertTrue(virou.v);
    rhDefGrd.retBatidas((short) 6, ini, fim, virou, num);
    assertEquals(480, ini.v);
    assertEquals(1080, fim.v);
    assertEquals(4, num.v);
    assertFalse(virou.v);
  }

  @Test
  public void theRuleBinaryLoadsOnlyForThisEnvironment() throws Exception {
    // Rule configuration 1 points at the temporary folder and regras.bin, and the environment
    // version is set before the binaries are initialized.
    TConfiguracaoRegra conf = rhcnfreg.configuradorDeRegras().adiciona(1);
    conf.setDiretorioDestino(dir.getPath());
    conf.setArquivoBinario("regras.bin");
    Senblx.setDefaultEnvVersion("RONDA 6.10.1.1.0.16.HR");
    URVARSIS.initBinaryRonda();
    TRegrasRonda regras = URVARSIS.retObjReg(TTipoRegra.RegApuracao);
    // The calculation rules are held in vRegraGer.
    assertSame(URVARSIS.vRegraGer, regras);
    // A file whose content matches the environment version loads, and rule 12 then returns 0.
    Files.write(new File(dir, "regras.bin").toPath(), Arrays.asList("RONDA 6.10.1.1.0.16.HR"));
    regras.loadBinaryWeb();
    assertEquals(0, regras.execRule((short) 12), 0);
    URVARSIS.clearBinaryRonda();
    // After clearing, a file naming another version is refused with ERuleVersion, whose message
    // names the file's version.
    Files.write(new File(dir, "regras.bin").toPath(), Arrays.asList("RONDA 6.9.0.1.0.16.HR"));
    try {
      regras.loadBinaryWeb();
      fail();
    } catch (ERuleVersion e) {
      assertTrue(e.getMessage().contains("6.9.0"));
    }
    // A missing file raises BaseException naming regras.bin.
    new File(dir, "regras.bin").delete();
    try {
      regras.loadBinaryWeb();
      fail();
    } catch (BaseException e) {
      assertTrue(e.getMessage().contains("regras.bin"));
    }
    // Initialized only when absent, since it may already exist from another test.
    if (TSystemInstanceInfo.getInstance() == null)
      TSystemInstanceInfo.initialize((short) 1, (short) 39, (short) 100, "Diagnostico", "DP", null);
    // The @ comment opening HR012.LSP becomes rule 12's description. Rule 13 has no file, so its
    // description is empty.
    Files.write(new File(dir, "HR012.LSP").toPath(), Arrays.asList("@ Arredonda as horas @", "x = 1;"));
    assertEquals("Arredonda as horas", URVARSIS.retDesRegRon((short) 12, dir.getPath()));
    assertEquals("", URVARSIS.retDesRegRon((short) 13, dir.getPath()));
    // Freeing returns 0, after which no general-rule object is returned.
    assertEquals(0, URVARSIS.freeBinaryRonda());
    assertNull(URVARSIS.retObjReg(TTipoRegra.RegGerais));
  }
}
