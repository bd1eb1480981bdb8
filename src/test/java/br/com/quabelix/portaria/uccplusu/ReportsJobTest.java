/*
 * Drives the report-model diagnosis through its form. Setup rebuilds the program's start in a
 * temporary folder: a settings file naming the models folder, system config and units initialized,
 * the main form created with its config loaded, and the R070ACC search strings. Each test writes
 * models into that folder and shows the form, which counts them and copies them. It then fires
 * Compilar on the event thread and reads the main form's report tree. sConvertRegr and
 * rhdepara.getAllTrans are also checked directly.
 */
package br.com.quabelix.portaria.uccplusu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.sencamgr.TSRule;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.portaria.diagnostico.Diagnostico;
import br.com.quabelix.portaria.diagnostico.TFDiagnostico;
import br.com.quabelix.portaria.montaselects.MontaSelects;
import br.com.quabelix.portaria.rhcnvbas.TConversionType;
import br.com.quabelix.portaria.rhcnvbas.TTransDef;
import br.com.quabelix.portaria.rhcnvbas.TTransList;
import br.com.quabelix.portaria.rhcnvrel.RhCnvRel;
import br.com.quabelix.portaria.rhcnvuti.TVersao;
import br.com.quabelix.portaria.rhdepara.rhdepara;
import br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig;
import br.com.quabelix.portaria.rhsystemconfig.rhSystemConfig;
import br.com.quabelix.portaria.urcplusu.TFRCPLUSU;
import br.com.quabelix.portaria.urcplusu.urcplusu;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Report-model diagnosis: btnRelatorios' form TFRCPLUSU with its check TChkFRCPLUSU, RhCnvRel.sConvertRegr, getAllTrans. */
public class ReportsJobTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  private String userDir;
  /**
   * The folder named as report_models_directory in the settings file; model writes every model
   * there.
   */
  private File origem;

  /** The program's folder with its settings and the configured models folder; the main form as formShow leaves it. */
  @Before
  public void program() throws Exception {
    userDir = System.getProperty("user.dir");
    File folder = tmp.newFolder("prog");
    origem = tmp.newFolder("origem");
    Files.writeString(new File(folder, "diagnostico.properties").toPath(), "report_models_directory=" + origem.getPath() + "\n");
    System.setProperty("user.dir", folder.getPath());
    // Order matters here: units are initialized before the main form is created, and its
    // afterLoadCFG hook is installed before loadCFG, so the hook runs on that load.
    Sys.initialize(rhSystemConfig.class);
    Sys.initialize(uccplusu.class);
    br.com.quabelix.portaria.udiagtreeview.UDiagTreeView.register();
    Diagnostico.fDiagnostico = TFDiagnostico.create(Forms.application);
    Diagnostico.fDiagnostico.CFG.setAfterLoadCFG(Diagnostico.fDiagnostico.afterLoadCFG);
    Diagnostico.fDiagnostico.CFG.loadCFG();
    // Points the current models folder at MOD under the program folder, where
    // onlyHRModelsOfTheFourKindsAreListedAndTheFirstCopiesAreKept looks for the copies.
    TRHSystemConfig.classOf().getInstance().setCurrentReportModelsDirectory(folder.getPath() + "\\MOD");
    Diagnostico.tProcuraString = br.com.quabelix.asas.classes.TStringList.create();
    // The tree nodes quote these strings in this upper-case form even when the rule text is lower
    // case, so "delete from" is reported as DELETE FROM R070ACC.
    for (String s : new String[] {"INSERT INTO R070ACC", "UPDATE R070ACC", "DELETE R070ACC", "DELETE FROM R070ACC"})
      Diagnostico.tProcuraString.add(s);
    urcplusu.FRCPLUSU = TFRCPLUSU.create(Forms.application);
  }

  @After
  public void leave() {
    // Destroyed in reverse order of creation before user.dir is restored.
    urcplusu.FRCPLUSU.destroy();
    Diagnostico.fDiagnostico.destroy();
    System.setProperty("user.dir", userDir);
  }

  private void model(String aName, String aText) throws Exception {
    Files.writeString(new File(origem, aName).toPath(), "Version=5.5.1.17\n" + aText);
  }

  private List<String> tree() {
    List<String> texts = new ArrayList<String>();
    // Walks every node in tree order, root first, and collects their texts.
    for (TTreeNode n = Diagnostico.fDiagnostico.dTVRelatorios.getItems().getFirstNode(); n != null; n = n.getNext())
      texts.add(n.getText());
    return texts;
  }

  @Test
  public void compilarListsTheModelRulesThatWriteToR070ACC() throws Exception {
    // The APU model matches UPDATE in its selection rule, and its print rule has no match. The GER
    // model matches a DELETE in a cursor's SQL and an INSERT in a global function. The REF model
    // has no match and an empty rule.
    model("HRAP001.APU", "component TSCadastro Cad1\nrule SSelection\n|update r070acc set flaacc = 1\nrule SOnPrint Cad1\n|x = 1;\n");
    model("HRGE002.GER", "rule SPreambleSelect\n|Definir Cursor C1;\n|C1.SQL \"delete from r070acc where numcad = 1\";\n"
        + "rule SFunctionRule\n|Funcao Grava(); Inicio\n|  ExecSQL \"insert into R070ACC (NumCra) values (1)\"; Fim;\n");
    model("HRRE003.REF", "rule SSelection\n|x = 1;\nrule SInitialization\n");
    // OnShow counts the three models, with nothing printed yet.
    urcplusu.FRCPLUSU.fire("OnShow", urcplusu.FRCPLUSU);
    assertEquals("3", urcplusu.FRCPLUSU.sLTotRel.getCaption());
    assertEquals("0", urcplusu.FRCPLUSU.sLTotImp.getCaption());
    assertEquals("Busca Modelos Ronda", urcplusu.FRCPLUSU.sLDesMod.getCaption());

    // The program runs the compile on the event thread, where the tree views draw.
    java.awt.EventQueue.invokeAndWait(() -> urcplusu.FRCPLUSU.btnCompilar.fire("OnClick", urcplusu.FRCPLUSU.btnCompilar));
    // The root holds the total of 3, followed by one node per match, labelled by model, the rule's
    // display name and the search string.
    assertEquals(java.util.Arrays.asList("Regras em Modelos de Relat\u00f3rio. Total Ocorr\u00eancias: 3",
        "Modelo: HRAP001.APU , Regra: Sele\u00e7\u00e3o. String : UPDATE R070ACC",
        "Modelo: HRGE002.GER , Regra: Pr\u00e9-Sele\u00e7\u00e3o . String : DELETE FROM R070ACC",
        "Modelo: HRGE002.GER , Regra: Fun\u00e7\u00f5es Globais. String : INSERT INTO R070ACC"), tree());
    // sLCplRel shows all 3 models compiled, but xtotalmodelos is 2, since the REF model has no
    // match. lbModelo is left at the GER model, not at the REF one.
    assertEquals("3", urcplusu.FRCPLUSU.sLCplRel.getCaption());
    assertEquals(2, uccplusu.xtotalmodelos);
    assertEquals("HRGE002.GER", urcplusu.FRCPLUSU.lbModelo.getCaption());
  }

  /** Cancelar stops after the current model; a model that cannot be read is passed over. The total is written either way, and the form can be left or run again. */
  @Test
  public void cancelStopsAfterTheCurrentModelAndABadModelIsPassedOver() throws Exception {
    // The first model holds a line that is not part of a model, so it cannot be read. The other
    // two each match one DELETE.
    model("HRAP001.APU", "rule SSelection\n|x = 1;\nnot a line of a model\n");
    model("HRGE002.GER", "rule SSelection\n|delete from R070ACC;\n");
    model("HRLI004.LIE", "rule SSelection\n|delete from R070ACC;\n");
    urcplusu.FRCPLUSU.fire("OnShow", urcplusu.FRCPLUSU);
    // The first run passes over the bad model and still reports 2. Afterwards Sair is enabled and
    // Cancelar is disabled.
    java.awt.EventQueue.invokeAndWait(() -> urcplusu.FRCPLUSU.btnCompilar.fire("OnClick", urcplusu.FRCPLUSU.btnCompilar));
    assertEquals("Regras em Modelos de Relat\u00f3rio. Total Ocorr\u00eancias: 2", tree().get(0));
    assertTrue(urcplusu.FRCPLUSU.btnSair.getPeer().isEnabled());
    assertFalse(urcplusu.FRCPLUSU.btnCancelar.getPeer().isEnabled());
    // Cancelar is clicked before the next run, and that run stops after its first model, which is
    // the unreadable one. That leaves 1 compiled and 0 found.
    urcplusu.FRCPLUSU.btnCancelar.fire("OnClick", urcplusu.FRCPLUSU.btnCancelar);
    java.awt.EventQueue.invokeAndWait(() -> urcplusu.FRCPLUSU.btnCompilar.fire("OnClick", urcplusu.FRCPLUSU.btnCompilar));
    assertEquals("1", urcplusu.FRCPLUSU.sLCplRel.getCaption());
    assertEquals("Regras em Modelos de Relat\u00f3rio. Total Ocorr\u00eancias: 0", tree().get(0));
    // The controls that start a run are enabled again after the stopped run.
    assertTrue(urcplusu.FRCPLUSU.btnCompilar.getPeer().isEnabled() && urcplusu.FRCPLUSU.cbCplRel.getPeer().isEnabled());
  }

  @Test
  public void onlyHRModelsOfTheFourKindsAreListedAndTheFirstCopiesAreKept() throws Exception {
    // OnShow counts 3 of these 7 files, and MOD then holds 6 entries.
    for (String name : new String[] {"HRAP001.APU", "hrre002.ref", "HRLI004.LIE", "HRGE0003.GER", "HRX.GER", "HRAP005.TXT", "XXAP006.APU"})
      model(name, "");
    urcplusu.FRCPLUSU.fire("OnShow", urcplusu.FRCPLUSU);
    assertEquals("3", urcplusu.FRCPLUSU.sLTotRel.getCaption());
    File mod = new File(System.getProperty("user.dir"), "MOD"), bkp = new File(System.getProperty("user.dir"), "MOD_BKP_ORIGINAIS");
    assertEquals(6, mod.list().length);
    // The source model is rewritten and the form is shown again. MOD receives the new copy while
    // MOD_BKP_ORIGINAIS keeps the first one.
    model("HRAP001.APU", "rule SSelection\n");
    urcplusu.FRCPLUSU.fire("OnShow", urcplusu.FRCPLUSU);
    assertTrue(Files.readString(new File(mod, "HRAP001.APU").toPath()).contains("SSelection"));
    assertFalse(Files.readString(new File(bkp, "HRAP001.APU").toPath()).contains("SSelection"));
  }

  @Test
  public void noModelDisablesCompilar() {
    // With an empty models folder the count is 0 and Compilar cannot be pressed.
    urcplusu.FRCPLUSU.fire("OnShow", urcplusu.FRCPLUSU);
    assertEquals("0", urcplusu.FRCPLUSU.sLTotRel.getCaption());
    assertFalse(urcplusu.FRCPLUSU.btnCompilar.getPeer().isEnabled());
  }

  /** sConvertRegr on the rules of one model: one node and one count per search string found, rules without lines skipped. */
  @Test
  public void eachSearchStringFoundInARuleCountsOnce() throws Exception {
    // The print rule matches both INSERT and UPDATE, the selection matches DELETE, and
    // SFinalization has no lines.
    model("HRAP009.APU", "component TSCadastro Cad1\nrule SOnPrint Cad1\n|insert into R070ACC values (1);\n|update r070acc set x = 1;\n"
        + "rule SSelection\n|DELETE FROM R070ACC;\nrule SFinalization\n");
    TSUserEdt form = TSUserEdt.readModel(origem.getPath() + "\\HRAP009.APU", "HRAP009.APU");
    TList rules = TList.create();
    for (TComponent c : form.parts)
      if (c instanceof TSRule)
        rules.add(c);
    // The counters are static and also advanced by the form's runs, so they are zeroed before the
    // direct call.
    uccplusu.xtotalregras = 0;
    uccplusu.xtotalmodelos = 0;
    // The root node "raiz" is set as the parent the result nodes go under, and both steps run on
    // the event thread where the tree is drawn.
    java.awt.EventQueue.invokeAndWait(() -> {
      MontaSelects.xTNodeTabRelatorios = Diagnostico.fDiagnostico.dTVRelatorios.getItems().add(null, "raiz");
      RhCnvRel.sConvertRegr(rules, null, null, form);
    });
    assertEquals(java.util.Arrays.asList("raiz", "Modelo: HRAP009.APU , Regra: Na Impress\u00e3o do Controle Cad1. String : INSERT INTO R070ACC",
        "Modelo: HRAP009.APU , Regra: Na Impress\u00e3o do Controle Cad1. String : UPDATE R070ACC",
        "Modelo: HRAP009.APU , Regra: Sele\u00e7\u00e3o. String : DELETE FROM R070ACC"), tree());
    // One count per string found gives 3 rules; the single model gives 1.
    assertEquals(3, uccplusu.xtotalregras);
    assertEquals(1, uccplusu.xtotalmodelos);
    // The last node added, the DELETE from the selection rule, ends with state index 2.
    assertEquals(2, MontaSelects.xTNodeTabRelatorios.getLastChild().getStateIndex());
  }

  /**
   * Builds a version from its four parts, e.g. 5, 3, 2, 5 for 5.3.2.5.
   */
  private static TVersao versao(int aCon, int aIno, int aBas, int aBui) {
    TVersao v = TVersao.create();
    v.setVerCon(aCon);
    v.setVerIno(aIno);
    v.setVerBas(aBas);
    v.setVerBui(aBui);
    return v;
  }

  @Test
  public void getAllTransGivesOneListPerLaterVersionWithItsTranslationsOfThatKind() {
    TList report = rhdepara.getAllTrans(versao(5, 3, 2, 5), TConversionType.tcReport);
    assertEquals(52, report.getCount());
    TTransList first = (TTransList) report.getItems(0);
    assertEquals(13, first.getCount());
    TTransDef def = (TTransDef) first.getItems(0);
    assertEquals("R034FUN.CodVin>R038HVI.CodVin 5.4.1.1", def.oldItem + ">" + def.newItem + " " + def.verBas.getVerCon() + "."
        + def.verBas.getVerIno() + "." + def.verBas.getVerBas() + "." + def.verBas.getVerBui());
    assertEquals(0, ((TTransList) report.getItems(1)).getCount());
    assertEquals(51, rhdepara.getAllTrans(versao(5, 4, 1, 1), TConversionType.tcReport).getCount());
    assertEquals(0, ((TTransList) rhdepara.getAllTrans(versao(5, 4, 0, 0), TConversionType.tcRules).getItems(0)).getCount());
    assertEquals(0, rhdepara.getAllTrans(versao(5, 5, 1, 17), TConversionType.tcReport).getCount());
  }
}
