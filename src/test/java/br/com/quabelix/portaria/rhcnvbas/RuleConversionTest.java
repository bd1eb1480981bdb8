/*
 * Tests the conversion of rule source text against an in-memory H2 database built from a classpath
 * schema, with a settings file in a temporary folder that becomes user.dir. The class setup runs
 * once: it connects, registers the connection as the default, adds the columns and rows the
 * conversions look up, and loads the configuration. All tests share that state. The teardown
 * releases every report openModel opened, then disconnects and restores user.dir. User rules go
 * through rhcnvbas.converteRegraUsuario, report and plain rules through TRulerConverter.translate,
 * and T532RulerCnvRel and TSpecialRulerCnv are called directly.
 */
package br.com.quabelix.portaria.rhcnvbas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.rtnewcfgloader.TRtNewCFGLoader;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sengrdev.TSGeneratorEvents;
import br.com.quabelix.asas.sensisvr.TSSysVar;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.portaria.rhcnvesp.T532RulerCnvRel;
import br.com.quabelix.portaria.rhcnvrul.TSpecialRulerCnv;
import br.com.quabelix.portaria.rhcnvrul.TTransReturn;
import br.com.quabelix.portaria.rhcnvuti.TVersao;
import br.com.quabelix.portaria.rhparser.ECompile;
import br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig;
import br.com.quabelix.portaria.rhsystemconfig.rhSystemConfig;
import br.com.quabelix.portaria.urdefgrd.TSGenRonda;
import br.com.quabelix.portaria.urreport.TRondaReport;
import br.com.quabelix.portaria.urvarsis.URVARSIS;

/** The rule-source converters, called as their callers call them, on an H2 database holding the data dictionary. */
public class RuleConversionTest {
  /**
   * As a class rule, the folder exists before connect runs and is removed after disconnect.
   */
  @ClassRule
  public static TemporaryFolder folder = new TemporaryFolder();
  /**
   * System.setProperty returns the previous user.dir, which is kept here so disconnect can put it
   * back.
   */
  private static String userDir;
  private static TRtNewConnection connection;
  private static TRtNewCFGLoader cfg;
  /**
   * Each report openModel creates is kept here, because its entrance stays open for the rest of
   * the class; disconnect closes and destroys them all before the connection goes.
   */
  private static final List<TRondaReport> reports = new ArrayList<TRondaReport>();

  /** The program's folder holds the settings; the database gets the schema and a point-processing rule (code 10). */
  @BeforeClass
  public static void connect() throws Exception {
    File dir = folder.newFolder();
    File mod = new File(dir, "mod");
    mod.mkdir();
    // The model openModel opens by name, HRGE001.GER, lives in mod, and report_models_directory
    // below points at that folder.
    Files.write(new File(mod, "HRGE001.GER").toPath(), "component TSSistema Pagina\nCaption=NumPag\n".getBytes("UTF-8"));
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while connections come and go, and INIT
    // runs schema.sql on connect. Backslashes in the path are doubled because a properties file
    // reads a backslash as an escape.
    Files.write(new File(dir, "diagnostico.properties").toPath(), ("db.url=jdbc:h2:mem:parser;DB_CLOSE_DELAY=-1;"
        + "INIT=RUNSCRIPT FROM 'classpath:schema.sql'\ndb.user=sa\ndb.version=6.10.1.0\nreport_models_directory="
        + mod.getPath().replace("\\", "\\\\") + "\n").getBytes("UTF-8"));
    // This runs after the settings are written and before anything connects.
    userDir = System.setProperty("user.dir", dir.getPath());
    connection = new TRtNewConnection();
    connection.doConnect();
    SENVARS.setDefaultNewConnection(connection);
    try (Statement st = connection.jdbc().createStatement()) {
      // IF NOT EXISTS lets these run whether or not schema.sql already has the columns. NOMFUN is
      // VARCHAR, which is why a variable that receives R034FUN.NomFun is retyped to Alfa in the
      // tests.
      st.execute("ALTER TABLE R034FUN ADD COLUMN IF NOT EXISTS NOMFUN VARCHAR(40)");
      st.execute("ALTER TABLE R034FUN ADD COLUMN IF NOT EXISTS CODVIN INTEGER");
      st.execute("ALTER TABLE R034FUN ADD COLUMN IF NOT EXISTS NOMCOL VARCHAR(40)");
      // Process 1 points at rule 10, so converteRegraUsuario treats rule 10 as a point-processing
      // rule and rule 11 not.
      st.execute("INSERT INTO R300PRO (CODPRO, CODREG) VALUES (1, 10)");
      // Organization table 1, code '1.2.3', number 7. The 5.3.2 test turns the literal "123" into
      // RetornaNumLoc(1, "1.2.3") through this row, while "124", which matches no row, stays as it
      // is.
      st.execute("INSERT INTO R016HIE (TABORG, CODLOC, NUMLOC, DATFIM) VALUES (1, '1.2.3', 7, DATE '2000-01-01')");
    }
    Sys.initialize(URVARSIS.class);
    Sys.initialize(rhSystemConfig.class);
    // The loader is created and loaded only after both classes are initialized, and
    // TRHSystemConfig reads its config center only after loadCFG.
    cfg = new TRtNewCFGLoader();
    cfg.runCreate(Forms.application);
    cfg.loadCFG();
    TRHSystemConfig.classOf().initialize(cfg.getConfigCenter());
  }

  @AfterClass
  public static void disconnect() {
    // Reports are released first, while the configuration and connection they were opened with
    // still exist.
    for (TRondaReport report : reports) {
      report.getExecGen().closeEntrance();
      report.destroy();
    }
    cfg.destroy();
    connection.doDisconnect();
    SENVARS.setDefaultNewConnection(null);
    System.setProperty("user.dir", userDir);
  }

  /**
   * xNom is declared Numero but receives an alpha field, and xAux is never declared. Both cases
   * make the converter write declarations.
   */
  private static final String RULE = "Definir Numero xNom;\r\nxNom = R034FUN.NomFun;\r\nxAux = xNom;\r\nxAux = 5;\r\n"
      + "xVin = R034FUN.CodVin;\r\nxSal = R024CAR.EstSal;\r\n";
  /** The rule's statements once converted: a name typed alpha turns the literal into text, old fields get notes. */
  private static final String BODY = "xNom = R034FUN.NomFun;\r\nxAux = xNom;\r\nxAux = \"5\";\r\n"
      + "xVin = @! *** Conversão: R034FUN.CodVin *** @ %s;\r\nxSal = @! *** Conversão: R024CAR.EstSal *** @ CnvEstSal;\r\n";

  @Test(timeout = 60000)
  public void converteRegraUsuarioRetypesDeclaresAndRenames() {
    // not a point-processing rule: the link of the contract is the company's; the salary field read through
    // R024CAR is still declared and read from its history
    assertEquals("Definir Alfa xAux; @ Declaracao Criada na Conversao @\r\nDefinir Alfa xNom;\r\n"
        + "@! ---- Conversão: Histórico de Informações Salariais ---- @\r\nDefinir Cursor CnvCurR024HIS;\r\n\r\n"
        + "Definir Numero CnvEstSal;\r\nDefinir Alfa CnvCodCar;\r\nCnvEstSal = 0;\r\nCnvEstCar = R024CAR.EstCar;\r\n"
        + "CnvCodCar = R024CAR.CodCar;\r\nDataHoje(CnvDatRef);\r\n\r\nCnvCurR024HIS.SQL \"SELECT EstSal FROM R024HIS WHERE \\\r\n"
        + "     R024HIS.EstCar = :CnvEstCar \\\r\n AND R024HIS.CodCar = :CnvCodCar \\\r\n"
        + " AND R024HIS.DatIni = (SELECT MAX(R024HIS.DatIni) FROM R024HIS WHERE \\\r\n"
        + "     R024HIS.EstCar = :CnvEstCar \\\r\n AND R024HIS.CodCar = :CnvCodCar \\\r\n"
        + " AND R024HIS.DatIni <= :CnvDatRef)\";\r\nCnvCurR024HIS.AbrirCursor();\r\nSe (CnvCurR024HIS.Achou)\r\nInicio\r\n"
        + "  CnvEstSal = R024HIS.EstSal;\r\nFim;\r\nCnvCurR024HIS.FecharCursor();\r\n\r\n"
        + String.format(BODY, "CodVinEmp"), rhcnvbas.converteRegraUsuario(11, "Regra 11", RULE));
  }

  @Test(timeout = 60000)
  public void converteRegraUsuarioOfAPointProcessingRuleReadsTheHistories() {
    // The same RULE as the previous test. Only the rule code differs, so the history-of-links
    // cursor appears here and not there.
    String text = rhcnvbas.converteRegraUsuario(10, "Regra 10", RULE);
    assertTrue(text, text.startsWith("Definir Alfa xAux; @ Declaracao Criada na Conversao @\r\nDefinir Alfa xNom;\r\n"
        + "@! ---- Conversão: Histórico de Vínculos ---- @\r\nDefinir Cursor CnvCurR038HVI;\r\nCnvCodVin = 0;\r\n"));
    // only the latest link up to the reference date
    assertTrue(text, text.contains(" AND R038HVI.DATALT = (SELECT MAX(R038HVI.DATALT) FROM R038HVI WHERE \\\r\n"));
    // EstSal is numeric in the data dictionary
    assertTrue(text, text.contains("\r\nDefinir Numero CnvEstSal;\r\nDefinir Alfa CnvCodCar;\r\nCnvEstSal = 0;\r\n"));
    assertTrue(text, text.contains("CnvCurR024HIS.SQL \"SELECT EstSal FROM R024HIS WHERE \\\r\n"));
    assertTrue(text, text.endsWith("CnvCurR024HIS.FecharCursor();\r\n\r\n" + String.format(BODY, "CnvCodVin")));
  }

  /** The model's editing form, as the generator hands it to the report's events when it opens the model. */
  private static TSUserEdt openModel(String aName, final boolean aSysVars) {
    // A one-element array lets the anonymous editor hook hand the form back to this method, since
    // a captured local cannot be reassigned.
    final TSUserEdt[] form = new TSUserEdt[1];
    TRondaReport report = new TRondaReport() {
      @Override
      public TSSysVar getSystemVarClass() {
        // With aSysVars false, the report has no system variable class.
        // aModelWhoseReportHasNoSystemVariablesKeepsItsDeclarations relies on this: the NumPag
        // declaration stays instead of being commented out.
        return aSysVars ? super.getSystemVarClass() : null;
      }

      @Override
      public TSGeneratorEvents getGeneratorEvents() {
        TSGenRonda events = new TSGenRonda() {
          @Override
          public void onInitEditor(TSUserEdt aEditor) {
            form[0] = aEditor;
          }
        };
        // The events object is created with the report as its owner before the generator receives
        // it.
        events.runCreate(this);
        return events;
      }
    };
    report.runCreate(Forms.application);
    // The report is registered before it is opened, so disconnect releases it even if opening
    // throws.
    reports.add(report);
    report.getExecGen().setModelName(aName);
    report.getExecGen().openEntrance(false);
    // This is null if the generator never called onInitEditor.
    return form[0];
  }

  @Test(timeout = 60000)
  public void before532AnOldLocalCodeBecomesItsNumberInTheHierarchy() {
    T532RulerCnvRel cnv = T532RulerCnvRel.create("r");
    // With the retTableField kind, the old local code field is rewritten to the number field,
    // R034FUN.NumLoc.
    assertEquals("R034FUN.NumLoc", cnv.checkSpecial("R034FUN.CodLoc", "R016HIE.CodLoc", TTransReturn.retTableField));
    assertEquals("RetornaNumLoc(1, \"1.2.3\")", cnv.checkSpecial("\"123\"", "", TTransReturn.retSpecial));
    assertEquals("\"124\"", cnv.checkSpecial("\"124\"", "", TTransReturn.retSpecial));
  }

  /**
   * The literal opened on the second line never closes, so the conversion fails with ECompile
   * instead of returning text.
   */
  @Test(timeout = 60000, expected = ECompile.class)
  public void aRuleWithAnUnclosedStringEndsWithTheTokenizersError() {
    rhcnvbas.converteRegraUsuario(11, "Regra 11", "Definir Alfa x;\r\nx = \"sem fim;\r\n");
  }

  /** TRulerConverter.translate with a model's form: the text goes through convertRulerRel for the model's version. */
  private static String translateRule(TVersao aVersion, String aText, boolean aSysVars) {
    // Three renames: CodVin moves to R038HVI, NomFun becomes NomCol, and TipCol becomes TipNov.
    // TipNov is the field whose new type stays unknown in the cursor case below.
    TTransList list = TTransList.create();
    list.addTrans("R034FUN.CodVin", "R038HVI.CodVin", TTransType.trTabFld, "", 5, 3, 2, 1);
    list.addTrans("R034FUN.NomFun", "R034FUN.NomCol", TTransType.trTabFld, "", 5, 3, 2, 1);
    list.addTrans("R034FUN.TipCol", "R034FUN.TipNov", TTransType.trTabFld, "", 5, 3, 2, 1);
    TList lists = TList.create();
    lists.add(list);
    TRulerConverter cnv = TRulerConverter.create();
    cnv.setLists(lists);
    cnv.setVerBas(aVersion);
    // The converter runs under rhcnvbas.cPreAmb, the name under which the pre-selection cases
    // below are checked.
    cnv.setName(rhcnvbas.cPreAmb);
    TStringList lines = TStringList.create();
    lines.setPropText(aText);
    // Each call opens the model again and registers another report for disconnect.
    return cnv.translate(lines, openModel("HRGE001.GER", aSysVars));
  }

  @Test(timeout = 60000)
  public void convertRulerRelConvertsAReportRuleForTheModelsVersion() {
    // 5.3.2 up to 5.4.1: fields renamed and retyped, system variables no longer declared, the pre-selection's
    // SQL text renamed, Acucal codes moved
    assertEquals("Definir Numero xVin;\r\n/* Definir Numero NumPag; */\r\nxVin = R038HVI.CodVin;\r\n"
        + "InsClauSQLWhere(\"Colaboradores\", \"R038HVI.CodVin = 1\");\r\nAcucal( @! *** Conversão: 1005 *** @ 9005, xVal);\r\n",
        translateRule(version(5, 3, 2, 0), "Definir Alfa xVin[10];\r\nDefinir Numero NumPag;\r\nxVin = R034FUN.CodVin;\r\n"
            + "InsClauSQLWhere(\"Colaboradores\", \"R034FUN.CODVIN = 1\");\r\nAcucal(1005, xVal);\r\n", true));
    // a renamed field in a cursor's SQL is renamed where the cursor is read too; what receives it turns alpha,
    // unless the new field's type is unknown
    assertEquals("Definir Alfa xNome; @ Declaracao Criada na Conversao @\r\nDefinir Cursor C1;\r\nDefinir Alfa xTip;\r\n"
        + "C1.SQL \"SELECT NomCol, TipNov FROM R034FUN WHERE NumCad = 1\";\r\nC1.AbrirCursor();\r\nxNome = C1.NomCol;\r\n"
        + "xTip = C1.TipNov;\r\n", translateRule(version(5, 3, 2, 0), "Definir Cursor C1;\r\nDefinir Alfa xTip;\r\n"
            + "C1.SQL \"SELECT NomFun, TipCol FROM R034FUN WHERE NumCad = 1\";\r\nC1.AbrirCursor();\r\nxNome = C1.NomFun;\r\n"
            + "xTip = C1.TipCol;\r\n", true));
    // before 5.3.2, in an HR model's pre-selection: the period clauses go
    assertEquals("\r\n\r\n\r\n\r\nx = 1;\r\n", translateRule(version(5, 3, 1, 0),
        "InsClauSQLWhere(\"Colaboradores\",\"R034FUN.INIAPU <= \");\r\nInsClauSQLWhere(\"Colaboradores\",datafinal);\r\n"
            + "InsClauSQLWhere(\"Colaboradores\",\" AND R034FUN.ULTAPU >=\");\r\nInsClauSQLWhere(\"Colaboradores\",datainicial);\r\n"
            + "x = 1;\r\n", true));
  }

  /**
   * Same version and rule shape as the first case above, but without system variables NumPag's
   * declaration is left as written.
   */
  @Test(timeout = 60000)
  public void aModelWhoseReportHasNoSystemVariablesKeepsItsDeclarations() {
    String rule = "Definir Alfa xVin[10];\r\nDefinir Numero NumPag;\r\nxVin = R034FUN.CodVin;\r\nxPag = NumPag;\r\n";
    assertEquals("Definir Numero xVin;\r\nDefinir Numero NumPag;\r\nxVin = R038HVI.CodVin;\r\nxPag = NumPag;\r\n",
        translateRule(version(5, 3, 2, 0), rule, false));
  }

  @Test(timeout = 60000)
  public void aConverterWithoutAnEditFormTypesItsVariables() {
    // With no model form, the converter needs a source, a data dictionary and a list of renames.
    // Here the list is empty, so only types change.
    TSpecialRulerCnv cnv = TSpecialRulerCnv.create("r");
    cnv.setSource("Definir Numero xNom;\r\nxNom = R034FUN.NomFun;\r\n");
    // The dictionary comes from the default connection, where NOMFUN was added as VARCHAR, so xNom
    // turns from Numero to Alfa.
    cnv.setDatabaseDef(SENVARS.getDefaultConnection().getPhyDatabase());
    cnv.setTransList(TList.create());
    assertEquals("Definir Alfa xNom;\r\nxNom = R034FUN.NomFun;\r\n", cnv.convert());
  }

  /**
   * The four parts are set in the order given; version(5, 3, 2, 0) is 5.3.2.0.
   */
  private static TVersao version(int aCon, int aIno, int aBas, int aBui) {
    TVersao v = TVersao.create();
    v.setVerCon(aCon);
    v.setVerIno(aIno);
    v.setVerBas(aBas);
    v.setVerBui(aBui);
    return v;
  }

  /** TRulerConverter.translate with one list: the prototype of Soma and the rename of IntParaAlfa. */
  private static String translate(String aPrototype, String aText) {
    TTransList list = TTransList.create();
    // The same prototype string is used as the tests pass it. The first assertion below shows that
    // "(2)->> (2,1" turns Soma(a, b) into Soma( b, a ).
    list.addTrans("Soma", aPrototype, TTransType.trPrototype, "", 5, 4, 1, 16);
    // The assertions show the rename hits only the stand-alone call: NumeroParaAlfa(n, s) replaces
    // IntParaAlfa(n, s), while y = IntParaAlfa(n, s) is left as it was.
    list.addTrans("IntParaAlfa", "NumeroParaAlfa", TTransType.trProgrammerFunc, "", 5, 4, 1, 16);
    TList lists = TList.create();
    lists.add(list);
    TRulerConverter cnv = TRulerConverter.create();
    cnv.setLists(lists);
    cnv.setVerBas(version(5, 4, 1, 15));
    cnv.setName("Regra");
    TStringList lines = TStringList.create();
    lines.setPropText(aText);
    // No model form is passed, so no model's declarations or system variables come into play.
    return cnv.translate(lines, null);
  }

  @Test(timeout = 10000)
  public void translateReordersArgumentsByThePrototypeAndRenamesCalls() {
    assertEquals("x = Soma( b, a );\r\nNumeroParaAlfa(n, s);\r\ny = IntParaAlfa(n, s);\r\n",
        translate("(2)->> (2,1", "x = Soma(a, b);\r\nIntParaAlfa(n, s);\r\ny = IntParaAlfa(n, s);"));
    // The comma inside "a,b" does not split arguments: the quoted text moves to second place
    // whole.
    assertEquals("x = Soma( c, \"a,b\" );\r\n", translate("(2)->> (2,1", "x = Soma(\"a,b\", c);"));
    // A parenthesis inside a string does not close the call, and the next statement is untouched.
    assertEquals("x = Soma( c, \"(\" );\r\ny = 1;\r\n", translate("(2)->> (2,1", "x = Soma(\"(\", c);\r\ny = 1;"));
    // This prototype keeps the first argument, puts 0 in place of the second, and writes a Definir
    // Alfa xAux line before the call.
    assertEquals("x = \r\nDefinir Alfa xAux;\r\nSoma( a, 0 );\r\n",
        translate("(2)->> (1,Deft=0,Definir Alfa-xAux)", "x = Soma(a, b);"));
    // a call whose argument count does not match the prototype is only rebuilt
    assertEquals("x = Soma (a, b);\r\n", translate("(3)->> (2,1", "x = Soma(a, b);"));
  }

  @Test(timeout = 10000)
  public void translateLeavesCommentsAndTextAlone() {
    // A call inside a @ @ comment is copied as is, and only the real call after it is reordered.
    assertEquals("@ usa Soma(a, b) @\r\nx = Soma( b, a );\r\n", translate("(2)->> (2,1", "@ usa Soma(a, b) @\r\nx = Soma(a, b);"));
    assertEquals("/* usa Soma(a, b) */\r\n", translate("(2)->> (2,1", "/* usa Soma(a, b) */"));
    // Soma inside a string is left alone, and "Soma (a, b)" with a space before the parenthesis is
    // still matched.
    assertEquals("x = \"usa Soma aqui\";\r\ny = Soma( b, a );\r\n", translate("(2)->> (2,1", "x = \"usa Soma aqui\";\r\ny = Soma (a, b);"));
    assertEquals("x = Soma( b, a ); /* open Soma(a, b);\r\n", translate("(2)->> (2,1", "x = Soma(a, b); /* open Soma(a, b);"));
  }
}
