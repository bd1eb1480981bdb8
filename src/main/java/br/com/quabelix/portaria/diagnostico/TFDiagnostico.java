/*
 * Runs the main form of a diagnostic tool. On show it loads the configuration, connects to the
 * database, checks the database version against the application's own version constants, logs on
 * as DBA and then enables buttons that fill three tree views: selects, rules and report models.
 * Handlers reach controls through the shared Diagnostico.fDiagnostico instance, and keep per-page
 * radio-group state in static fields of Diagnostico. btnRelatorioClick turns the checked "Total"
 * nodes into an hours estimate, written as a POI workbook or, if that fails, as a
 * semicolon-separated text file. sairDiagnostico frees the shared lists, disconnects and halts.
 */
package br.com.quabelix.portaria.diagnostico;

import br.com.quabelix.asas.buttons.TBitBtn;
import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TNotifyEvent;
import br.com.quabelix.asas.classes.TShiftStateEnum;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.codacp.CODACP;
import br.com.quabelix.asas.comctrls.TPageControl;
import br.com.quabelix.asas.comctrls.TTabSheet;
import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.controls.TImageList;
import br.com.quabelix.asas.dialogs.Dialogs;
import br.com.quabelix.asas.extctrls.TPanel;
import br.com.quabelix.asas.extctrls.TRadioGroup;
import br.com.quabelix.asas.filectrl.FileCtrl;
import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.forms.TForm;
import br.com.quabelix.asas.mask.TMaskEdit;
import br.com.quabelix.asas.rtbaseutil.RtBaseUtil;
import br.com.quabelix.asas.rtbaseutil.TSystemInstanceInfo;
import br.com.quabelix.asas.rtnewcfgloader.TRtNewCFGLoader;
import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;
import br.com.quabelix.asas.rtnewtbsloader.TRtConnectionTBSLoader;
import br.com.quabelix.asas.rtpropfile.TPropFileManager;
import br.com.quabelix.asas.rtrec.rtRec;
import br.com.quabelix.asas.rtsql.RtSql;
import br.com.quabelix.asas.rtue.TStoredSecManager;
import br.com.quabelix.asas.senblx.Senblx;
import br.com.quabelix.asas.sencon.SenCon;
import br.com.quabelix.asas.sencon.TSendMessage;
import br.com.quabelix.asas.senimca.SenImCa;
import br.com.quabelix.asas.senusu.senusu;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.stdctrls.TButton;
import br.com.quabelix.asas.stdctrls.TComboBox;
import br.com.quabelix.asas.stdctrls.TEdit;
import br.com.quabelix.asas.stdctrls.TGroupBox;
import br.com.quabelix.asas.stdctrls.TLabel;
import br.com.quabelix.asas.stdctrls.TMemo;
import br.com.quabelix.asas.stdctrls.TRadioButton;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TDateTime;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sys.Text;
import br.com.quabelix.asas.sys.VarRef;
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.asas.sysutils.TSearchRec;
import br.com.quabelix.asas.tabnotbk.TTabbedNotebook;
import br.com.quabelix.asas.windows.SHELL32Api;
import br.com.quabelix.portaria.diagnostico_regras.diagnostico_regras;
import br.com.quabelix.portaria.montaselects.MontaSelects;
import br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig;
import br.com.quabelix.portaria.udiagtreeview.TDiagTreeView;
import br.com.quabelix.portaria.urcplusu.TFRCPLUSU;
import br.com.quabelix.portaria.urcplusu.urcplusu;

import java.io.FileOutputStream;
import java.util.HashMap;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.CellRangeAddress;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

// --------------------------------------------------------------------------
// Class Interface TFDiagnostico
// --------------------------------------------------------------------------

public class TFDiagnostico extends TForm {

  /**
   * Configuration loader. formShow sets its after-load handler before calling loadCFG, and
   * sairDiagnostico unloads it again.
   */
  public TRtNewCFGLoader CFG;
  public TRtConnectionTBSLoader TBS;
  /**
   * Connection opened in formShow, made the SENVARS default there, and disconnected in
   * sairDiagnostico.
   */
  public TRtNewConnection CON;

  // Atributos
  public TPanel pnlCabecalho;
  public TLabel label1;
  public TLabel label2;
  public TLabel lbEmpresa;
  /**
   * Output folder. formShow and edtPastaExit both reset it to the executable's folder with the
   * trailing backslash removed. The MOD and LSP directories, the workbook and both text files are
   * built from it.
   */
  public TEdit edtPasta;
  public TButton button4;
  public TPanel panel1;
  public TButton btnSelects;
  public TButton btnRegras;
  public TButton btnRelatorios;
  public TPanel panel2;
  public TPanel panel3;
  public TButton btnSair;
  public TEdit edtStrRgr;
  /**
   * Base date. formShow fills it with the database date minus 90 days.
   */
  public TMaskEdit mEDataBase;
  public TLabel lbVersao;
  public TRtNewConnection rtNewConnection1;
  public TLabel label4;
  public TLabel label5;
  public TLabel lbTipCol;
  public TComboBox cBDemitido;
  public TComboBox cBTipCol;
  public TLabel lbProcessando;
  public TLabel label3;
  public TPanel pnlDados;
  public TGroupBox groupBox1;
  public TRadioButton rBAnalitico;
  public TRadioButton rBSintetico;
  /**
   * Kept on the same page index as pCResultados by the page buttons and by formShow.
   */
  public TTabbedNotebook tNResultados;
  public TMemo memo1x;
  public TMemo memo2x;
  public TMemo memo3x;
  public TImageList imageList1;
  public TDiagTreeView dTVSelects2;
  /**
   * Item 0 sets state index 2 on every node of the active tree; any other item sets 1. The exports
   * only count nodes whose state index is 2 or 3.
   */
  public TRadioGroup rgSelecionar;
  /**
   * Item 0 expands every node of the active tree recursively; any other item collapses them.
   */
  public TRadioGroup rgExpandir;
  public TDiagTreeView dTVRegras2;
  public TDiagTreeView dTVRelatorios2;
  public TBitBtn btnRelatorio;
  /**
   * Page 0 shows dTVSelects, page 1 dTVRegras and page 2 dTVRelatorios. The radio-group handlers
   * choose their tree by this index.
   */
  public TPageControl pCResultados;
  public TTabSheet tSSelects;
  public TDiagTreeView dTVSelects;
  public TTabSheet tabSheet2;
  public TDiagTreeView dTVRegras;
  public TTabSheet tabSheet3;
  public TDiagTreeView dTVRelatorios;
  public TBitBtn btnRelTreeView;

  // Metodos
  public final void btnSairClick(TObject sender) {
    // Ends the whole application through sairDiagnostico, not just this form.
    sairDiagnostico();
  }
  public final void btnSelectsClick(TObject sender) {
    // Resets both radio groups and the saved state for page 0 to select-all and collapsed before
    // MontaSelects rebuilds the selects tree.
    rgSelecionar.setItemIndex(0);
    Diagnostico.fStateSelAntBase = 0;
    rgExpandir.setItemIndex(1);
    Diagnostico.fStateExpAntBase = 1;
    MontaSelects.itensSelects();
  }
  public final void formShow(TObject sender) {
    // Creates the two shared string lists that sairDiagnostico frees. Nothing below may run before
    // them.
    Diagnostico.tProcuraString = TStringList.create();
    Diagnostico.xItensHints = TStringList.create();
    // Starting saved state for each page: rgSelecionar at item 0 (mark all) and rgExpandir at item
    // 1 (collapse). pCResultadosChange restores these values.
    Diagnostico.fStateSelAntBase = 0;
    Diagnostico.fStateExpAntBase = 1;
    Diagnostico.fStateSelAntReg = 0;
    Diagnostico.fStateExpAntReg = 1;
    Diagnostico.fStateSelAntRel = 0;
    Diagnostico.fStateExpAntRel = 1;
    // Fills the shared search list with four statement prefixes that change table R070ACC.
    Diagnostico.tProcuraString.add("INSERT INTO R070ACC");
    Diagnostico.tProcuraString.add("UPDATE R070ACC");
    Diagnostico.tProcuraString.add("DELETE R070ACC");
    Diagnostico.tProcuraString.add("DELETE FROM R070ACC");
    // extractFilePath keeps the trailing separator. The next check drops it, e.g. "C:\App\"
    // becomes "C:\App", so the later concatenations of "\\MOD" and "\\LSP" do not double it.
    Diagnostico.fDiagnostico.edtPasta.setText(SysUtils.extractFilePath(Forms.application.getExeName()));
    if (Sys.copy(Diagnostico.fDiagnostico.edtPasta.getText(),Sys.length(Diagnostico.fDiagnostico.edtPasta.getText()),1).equals("\\")) {
      Diagnostico.fDiagnostico.edtPasta.setText(Sys.copy(Diagnostico.fDiagnostico.edtPasta.getText(),0,Sys.length(Diagnostico.fDiagnostico.edtPasta.getText())-1));
    }
    // Stays disabled until the DBA logon has finished.
    btnSelects.setEnabled(false);
    // The handler must be set before loadCFG, so that TRHSystemConfig is initialized from the
    // config center before the getInstance calls below.
    CFG.setAfterLoadCFG(afterLoadCFG);
    try {
      CFG.loadCFG();
    } catch (Throwable e) {
      CFG.unloadCFG();
      SenCon.sMessage(TSendMessage.smReturn, e.getMessage());
      close();
      return;
    }
    // The connection becomes the default that the SENVARS lookups below and the user manager start
    // rely on.
    CON.doConnect();
    SENVARS.setDefaultNewConnection(CON);
    // Report models and rule files are looked up in MOD and LSP subfolders of the output folder.
    TRHSystemConfig.classOf().getInstance().setCurrentReportModelsDirectory(Diagnostico.fDiagnostico.edtPasta.getText()+"\\MOD");
    TRHSystemConfig.classOf().getInstance().setCurrentRulesDirectory(Diagnostico.fDiagnostico.edtPasta.getText()+"\\LSP");
    // Caches three rule directories from the initialized configuration in static fields of
    // Diagnostico.
    Diagnostico.xruleapu = TRHSystemConfig.classOf().getInstance().getTimeEvaluationRulesDirectory();
    Diagnostico.xruleace = TRHSystemConfig.classOf().getInstance().getAdjustsRulesDirectory();
    Diagnostico.xruleint = TRHSystemConfig.classOf().getInstance().getIntegrationRulesDirectory();
    // The four database version parts. They drive the version check, the version label and the
    // instance info.
    Diagnostico.xxVerConSys = RtSql.getDefaultDatabaseDef().getVerConSys();
    Diagnostico.xxVerInoSys = RtSql.getDefaultDatabaseDef().getVerInoSys();
    Diagnostico.xxVerBasSys = RtSql.getDefaultDatabaseDef().getVerBasSys();
    Diagnostico.xxVerBuiSys = RtSql.getDefaultDatabaseDef().getVerBuiSys();
    // Registers the instance info, then gives it the database version read above.
    TSystemInstanceInfo xInfo = TSystemInstanceInfo.initialize((short)1,(short)39,(short)100,"Diagnostico","DP",Diagnostico.GetModuleAbrDescription_Vetorh);
    xInfo.setVersion((short)Diagnostico.xxVerConSys,(short)Diagnostico.xxVerInoSys,(short)Diagnostico.xxVerBasSys,(short)Diagnostico.xxVerBuiSys,"", false);
    // Each part is zero-padded to three digits and the strings are compared. For example, database
    // 5.10.2 gives "005010002" and application 5.9.4 gives "005009004". The database string is
    // greater, so the user is told to use the latest version and sairDiagnostico is called.
    if (Sys.greater(SysUtils.format("%3.3d%3.3d%3.3d",new Object[] {Diagnostico.xxVerConSys,Diagnostico.xxVerInoSys,Diagnostico.xxVerBasSys}),SysUtils.format("%3.3d%3.3d%3.3d",new Object[] {Diagnostico.cVerConSysAtual,Diagnostico.cVerInoSysAtual,Diagnostico.cVerBasSysAtual}))) {
      String xversao = SysUtils.intToStr(Diagnostico.cVerConSysAtual)+'.'+SysUtils.intToStr(Diagnostico.cVerInoSysAtual)+'.'+SysUtils.intToStr(Diagnostico.cVerBasSysAtual);
      Dialogs.showMessage("Favor utilizar a última versão do aplicativo Diagnóstico. Versão Atual: "+xversao);
      sairDiagnostico();
    }
    try {
      // If the name cannot be taken from the environment, the user is asked for it. The answer
      // goes through the reference returned by getVarFNomArqPrp.
      Diagnostico.fNomArqPrp = TPropFileManager.getFileNameFromEnvironment(TRHSystemConfig.classOf().getInstance().getCfgCenter());
    } catch (Throwable any) {
      Dialogs.inputQuery("Arquivo propritária obrigatório","Arquivo propritária:",Diagnostico.getVarFNomArqPrp());
    }
    // The user manager is started only once; a later show reuses it.
    if (senusu.vUserManager==null) senusu.startUserManager(SENVARS.getDefaultConnection(),SENVARS.getConnection());
    TStoredSecManager xManager = (TStoredSecManager)senusu.vUserManager;
    // Logon logging and logon messages are turned off around the DBA logon. The finally turns them
    // back on even if logonAsDBA throws.
    xManager.disableLogLogon();
    xManager.logoff();
    xManager.disableMessagesDuringLogon();
    try {
      xManager.logonAsDBA("");
    } finally {
      xManager.enableMessagesDuringLogon();
      xManager.enableLogLogon();
    }
    // The three buttons become usable only once the configuration, connection and logon have all
    // succeeded.
    btnSelects.setEnabled(true);
    btnRegras.setEnabled(true);
    btnRelatorios.setEnabled(true);
    // The database date counts in days, so subtracting 90.0 puts the base date 90 days back.
    Diagnostico.fDiagnostico.mEDataBase.setTCustomMaskEditTCustomMaskEditText(SysUtils.dateToStr(TDateTime.valueOf(CON.getDBConnection().getDBDateTime().value-90.0)));
    Diagnostico.fDiagnostico.refresh();
    // The caption shows the application's version constants, while lbVersao shows the four-part
    // version read from the database.
    Diagnostico.fDiagnostico.setCaption(Diagnostico.fDiagnostico.getCaption()+" - "+SysUtils.intToStr(Diagnostico.cVerConSysAtual)+'.'+SysUtils.intToStr(Diagnostico.cVerInoSysAtual)+'.'+SysUtils.intToStr(Diagnostico.cVerBasSysAtual));
    Diagnostico.fDiagnostico.lbEmpresa.setCaption(Diagnostico.fDiagnostico.lbEmpresa.getCaption());
    Diagnostico.fDiagnostico.lbVersao.setCaption(Diagnostico.fDiagnostico.lbVersao.getCaption()+SysUtils.intToStr(Diagnostico.xxVerConSys)+'.'+SysUtils.intToStr(Diagnostico.xxVerInoSys)+'.'+SysUtils.intToStr(Diagnostico.xxVerBasSys)+'.'+SysUtils.intToStr(Diagnostico.xxVerBuiSys));
    // Both filters and both result pages start at their first item.
    Diagnostico.fDiagnostico.cBTipCol.setItemIndex(0);
    Diagnostico.fDiagnostico.cBDemitido.setItemIndex(0);
    Diagnostico.fDiagnostico.pCResultados.setActivePageIndex(0);
    Diagnostico.fDiagnostico.tNResultados.setPageIndex(0);
    // Reads the instance info back and builds the default environment version string from its
    // version parts, two fixed numbers and the engine's group set.
    xInfo = TSystemInstanceInfo.getInstance();
    Senblx.setDefaultEnvVersion("RONDA "+SysUtils.intToStr(Sys.unsigned(xInfo.getPropVersion().enviroment))+'.'+SysUtils.intToStr(Sys.unsigned(xInfo.getPropVersion().innovation))+'.'+SysUtils.intToStr(Sys.unsigned(xInfo.getPropVersion().base))+'.'+SysUtils.intToStr(1)+'.'+SysUtils.intToStr(Sys.unsigned(xInfo.getPropVersion().build))+'.'+SysUtils.intToStr(16)+'.'+rtRec.getStrFromGroupSet(SENVARS.engine().getGroupSet()));
  }
  /**
   * Shows the report-models page and opens a new TFRCPLUSU modally on each click; it is freed when
   * it closes.
   */
  public final void btnRelatoriosClick(TObject sender) {
    Diagnostico.fDiagnostico.pCResultados.setActivePageIndex(2);
    Diagnostico.fDiagnostico.tNResultados.setPageIndex(2);
    // Resets the radio groups and the saved state for page 2 before the report-model form opens.
    rgSelecionar.setItemIndex(0);
    Diagnostico.fStateSelAntRel = 0;
    rgExpandir.setItemIndex(1);
    Diagnostico.fStateExpAntRel = 1;
    urcplusu.FRCPLUSU = TFRCPLUSU.create(Forms.application);
    try {
      urcplusu.FRCPLUSU.showModal();
    } finally {
      // freeAndNil returns null, so the shared FRCPLUSU reference is cleared even if showModal
      // throws.
      urcplusu.FRCPLUSU = SysUtils.freeAndNil(urcplusu.FRCPLUSU);
    }
  }
  /**
   * Collects the names of files matching hr*.scf in the import/export directory and opens each one
   * as a model through SenImCa.fImpExp.
   */
  public final void button4Click(TObject sender) {
    TStringList xlist = TStringList.create();
    try {
      String xpasta = RtBaseUtil.slashDir(TRHSystemConfig.classOf().getInstance().getImportAndExportDirectory());
      TSearchRec sr = new TSearchRec();
      // A return of 0 means a match was found. findClose is only reached after a successful
      // findFirst.
      if (SysUtils.findFirst(xpasta+"hr*.scf",32,sr)==0) {
        xlist.add(sr.name);
        while (SysUtils.findNext(sr)==0) {
          xlist.add(sr.name);
        }
        SysUtils.findClose(sr);
      }
      if (xlist.getCount()>0) {
        int xCountArchiveStop = xlist.getCount()-1;
        for (int xCountArchive = 0; xCountArchive <= xCountArchiveStop; xCountArchive = xCountArchive+(1)) {
          // Only the bare file name from the search record is passed, without the folder.
          SenImCa.fImpExp.openModel(xlist.getStrings(xCountArchive));
        }
      }
    } finally {
      // The list is freed in finally, so a failing openModel does not leak it.
      xlist = SysUtils.freeAndNil(xlist);
    }
  }
  public final void btnRegrasClick(TObject sender) {
    // Switches both page controls to the rules page and resets its saved radio state before the
    // LSP rules are processed into the tree.
    Diagnostico.fDiagnostico.pCResultados.setActivePageIndex(1);
    Diagnostico.fDiagnostico.tNResultados.setPageIndex(1);
    rgSelecionar.setItemIndex(0);
    Diagnostico.fStateSelAntReg = 0;
    rgExpandir.setItemIndex(1);
    Diagnostico.fStateExpAntReg = 1;
    diagnostico_regras.trataRegrasLsp();
  }
  public final void edtPastaExit(TObject sender) {
    // Whatever was typed is replaced by the executable's folder, with the trailing backslash
    // stripped as in formShow.
    Diagnostico.fDiagnostico.edtPasta.setText(SysUtils.extractFilePath(Forms.application.getExeName()));
    if (Sys.copy(Diagnostico.fDiagnostico.edtPasta.getText(),Sys.length(Diagnostico.fDiagnostico.edtPasta.getText()),1).equals("\\")) {
      Diagnostico.fDiagnostico.edtPasta.setText(Sys.copy(Diagnostico.fDiagnostico.edtPasta.getText(),0,Sys.length(Diagnostico.fDiagnostico.edtPasta.getText())-1));
    }
    String xAux = Diagnostico.fDiagnostico.edtPasta.getText();
    boolean xcriou = true;
    // Creates the folder and any missing parents. If creation fails, the exception below stops the
    // two buttons from being enabled.
    if (!FileCtrl.directoryExists(xAux)) {
      xcriou = FileCtrl.forceDirectories(xAux);
    }
    if (!xcriou) {
      throw BaseException.createFmt("Não foi possível criar a pasta: %s",new Object[] {xAux});
    }
    btnRegras.setEnabled(true);
    btnRelatorios.setEnabled(true);
  }
  public final String descItemLista(String xNomLis, String xIteLis) {
    // Looks up the description of item xIteLis in list xNomLis through CODACP.
    return CODACP.findList(xNomLis,xIteLis);
  }
  public final void rgSelecionarClick(TObject sender) {
    // Defaults to the selects tree, so page 0 and any unexpected index both act on dTVSelects.
    TDiagTreeView xTreeView = Diagnostico.fDiagnostico.dTVSelects;
    switch (Diagnostico.fDiagnostico.pCResultados.getActivePageIndex()) {
    case 1: xTreeView = Diagnostico.fDiagnostico.dTVRegras;
      break;
    case 2: xTreeView = Diagnostico.fDiagnostico.dTVRelatorios;
      break;
    }
    if (Diagnostico.fDiagnostico.rgSelecionar.getItemIndex()==0) {
      // getItems covers every node of the tree, so children are marked along with their parents.
      int xIndStop = xTreeView.getItems().getCount()-1;
      for (int xInd = 0; xInd <= xIndStop; xInd = xInd+(1)) {
        xTreeView.getItems().getPropItem(xInd).setStateIndex((byte)2);
      }
    } else {
      int xIndStop2 = xTreeView.getItems().getCount()-1;
      for (int xInd = 0; xInd <= xIndStop2; xInd = xInd+(1)) {
        xTreeView.getItems().getPropItem(xInd).setStateIndex((byte)1);
      }
    }
  }
  public final void rgExpandirClick(TObject sender) {
    TDiagTreeView xTreeView = Diagnostico.fDiagnostico.dTVSelects;
    switch (Diagnostico.fDiagnostico.pCResultados.getActivePageIndex()) {
    case 1: xTreeView = Diagnostico.fDiagnostico.dTVRegras;
      break;
    case 2: xTreeView = Diagnostico.fDiagnostico.dTVRelatorios;
      break;
    }
    if (Diagnostico.fDiagnostico.rgExpandir.getItemIndex()==0) {
      int xIndStop = xTreeView.getItems().getCount()-1;
      for (int xInd = 0; xInd <= xIndStop; xInd = xInd+(1)) {
        // expand(true) and collapse(true) also act on each node's descendants.
        xTreeView.getItems().getPropItem(xInd).expand(true);
      }
    } else {
      int xIndStop2 = xTreeView.getItems().getCount()-1;
      for (int xInd = 0; xInd <= xIndStop2; xInd = xInd+(1)) {
        xTreeView.getItems().getPropItem(xInd).collapse(true);
      }
    }
  }
  public final void dTVSelects2MouseMove(TObject sender, SetOf<TShiftStateEnum> shift, int x, int y) {
  }
  /**
   * Converts minutes into a fraction of a day, which the "[h]:mm" styles show as hours. For
   * example, 135 minutes gives hr 2 and min 15, so 2/24 + 15/1440 = 0.09375, shown as 2:15.
   * Negative input skips the loop and gives a negative fraction.
   */
  private double btnRelatorioClick_MinparaHora(int minuto) {
    int hr = 0;
    while (minuto>=60) {
      minuto=minuto-60;
      hr = hr+1;
    }
    int min = minuto;
    return hr/24.0+min/60.0/24.0;
  }
  /**
   * Keeps only the characters '0' to '9', in order. For example, "Total: 1.234" gives "1234". A
   * text without digits gives an empty string.
   */
  private String btnRelatorioClick_PegarNumeros(String aString) {
    String result = SysUtils.emptyStr;
    int xStop = Sys.length(aString);
    for (int x = 1; x <= xStop; x++) {
      if (SetOf.create(new char[] {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'}).contains(aString.charAt(x - 1))) result = result + aString.charAt(x - 1);
    }
    return result;
  }
  /**
   * Splits one parameter line at ';' into minimum, per-occurrence and maximum minutes plus a
   * description. For example, "60;15;480;Ajuste" gives "60", "15", "480" and "Ajuste". In the
   * first three fields, non-digit characters other than ';' are ignored. A field with no digits
   * stays empty.
   */
  private void btnRelatorioClick_LerArquivoTxt_PegarQtdeMin(String aStringHor, VarRef<String> aQtdeMinHora, VarRef<String> aQtdePorOco, VarRef<String> aQtdeMaxHora, VarRef<String> aDescricao) {
    // The outputs are cleared first, so an empty line yields four empty strings.
    aQtdeMinHora.set("");
    aQtdePorOco.set("");
    aQtdeMaxHora.set("");
    aDescricao.set("");
    int xContChar = 1;
    int xIndLinQtdStop = Sys.length(aStringHor);
    String xQtdeMinHora = "";
    String xQtdePorOco = "";
    String xQtdeMaxHora = "";
    String xDescricao = "";
    for (int xIndLinQtd = 1; xIndLinQtd <= xIndLinQtdStop; xIndLinQtd++) {
      if (SetOf.create(new char[] {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'}).contains(aStringHor.charAt(xIndLinQtd - 1))) {
        if (xContChar==1) {
          xQtdeMinHora = xQtdeMinHora+aStringHor.charAt(xIndLinQtd - 1);
        } else if (xContChar==2){
          xQtdePorOco = xQtdePorOco+aStringHor.charAt(xIndLinQtd - 1);
        }else if (xContChar==3){
          xQtdeMaxHora = xQtdeMaxHora+aStringHor.charAt(xIndLinQtd - 1);
        }
      } else {
        // In the fourth field, digits are skipped. The description starts at the first non-digit
        // character and runs to the end of the line, so any later ';' becomes part of it.
        if (xContChar==4) {
          xDescricao = Sys.copy(aStringHor,xIndLinQtd,Sys.length(aStringHor));
          break;
        }
        if (aStringHor.charAt(xIndLinQtd - 1)==';') xContChar = xContChar+(1);
      }
    }
    aQtdeMinHora.set(xQtdeMinHora);
    aQtdePorOco.set(xQtdePorOco);
    aQtdeMaxHora.set(xQtdeMaxHora);
    aDescricao.set(xDescricao);
  }
  /**
   * Reads the parameter file one line per slot of xVetDados, starting at slot 0, and returns the
   * number of lines read. The incoming xInd is ignored. The file must not have more lines than the
   * array has slots. A missing file raises a RuntimeException before anything is opened.
   */
  private int btnRelatorioClick_LerArquivoTxt(int xInd, xItensPlanoHoras[] xVetDados, String aNomeArquivo) {
    if (!SysUtils.fileExists(aNomeArquivo)) {
      throw new RuntimeException("Arquivo "+aNomeArquivo+" não existe.");
    }
    xInd = 0;
    Text xArq = new Text();
    Sys.assignFile(xArq,aNomeArquivo);
    Sys.reset(xArq);
    String xQtdeMinHora = "";
    String xQtdePorOco = "";
    String xQtdeMaxHora = "";
    String xDescricao = "";
    String xLinha = null;
    TReference<String> _xQtdeMinHora = new TReference(xQtdeMinHora);
    TReference<String> _xQtdePorOco = new TReference(xQtdePorOco);
    TReference<String> _xQtdeMaxHora = new TReference(xQtdeMaxHora);
    TReference<String> _xDescricao = new TReference(xDescricao);
    while (!Sys.eof(xArq)) {
      xLinha = Sys.readLn(xArq);
      this.btnRelatorioClick_LerArquivoTxt_PegarQtdeMin(xLinha,_xQtdeMinHora,_xQtdePorOco,_xQtdeMaxHora,_xDescricao);
      // The parsed values come back through the reference holders, so they are copied out after
      // each line before being stored in the current slot.
      xQtdeMinHora=_xQtdeMinHora.v;
      xQtdePorOco=_xQtdePorOco.v;
      xQtdeMaxHora=_xQtdeMaxHora.v;
      xDescricao=_xDescricao.v;
      xVetDados[xInd].xQtdeMinHora = xQtdeMinHora;
      xVetDados[xInd].xQtdePorOco = xQtdePorOco;
      xVetDados[xInd].xQtdeMaxHora = xQtdeMaxHora;
      xVetDados[xInd].xDescricao = xDescricao;
      xInd = xInd+(1);
    }
    Sys.closeFile(xArq);
    return xInd;
  }
  public final void btnRelatorioClick(TObject sender) {
    // The parameter file is read from the executable's folder, not from edtPasta.
    String xArqHoras = SysUtils.extractFilePath(Forms.application.getExeName())+"HorasPlano.Txt";
    int xInd = 0;
    String xAuxArqTxt = "";
    String xNodeHint = "";
    int xNodeTotal = 0;
    int xQtdeMinHora = 0;
    int xQtdePorOco = 0;
    int xQtdeMaxHora = 0;
    boolean xGerouExcel;
    int xTotal = 0;
    int xTotalAux = 0;
    int xAuxCalc = 0;
    int xTotPos = 0;
    // 31 slots are allocated. Slot 29 holds the rules row's parameters and slot 30 the
    // report-model rows'. The selects tree's "Total" nodes use slots from 0 upward, in tree order.
    xItensPlanoHoras[] xVetDados = (xItensPlanoHoras[])Sys.setLength(xItensPlanoHoras.class,31);
    xInd = this.btnRelatorioClick_LerArquivoTxt(xInd,xVetDados,xArqHoras);
    String cTitulo = "Plano de Aderência";
    try {
        Workbook workbook = new HSSFWorkbook();
        Sheet sheet = workbook.createSheet(cTitulo);
        // Rows 1 and 2 are titles across A to I. Row 3 groups A:B, puts "Horas de Consultoria"
        // over C:H, and lets I3:I4 hold the project-management heading over two rows.
        sheet.addMergedRegion(CellRangeAddress.valueOf("$A$1:$I$1"));
        sheet.addMergedRegion(CellRangeAddress.valueOf("$A$2:$I$2"));
        sheet.addMergedRegion(CellRangeAddress.valueOf("$A$3:$B$3"));
        sheet.addMergedRegion(CellRangeAddress.valueOf("$C$3:$H$3"));
        sheet.addMergedRegion(CellRangeAddress.valueOf("$I$3:$I$4"));
        // Widths are in 1/256 of a character, so 256 * 28 is 28 characters. Column 0 keeps the
        // default width.
        sheet.setColumnWidth(1, 256 * 28);
        sheet.setColumnWidth(2, 256 * 14);
        sheet.setColumnWidth(3, 256 * 20);
        sheet.setColumnWidth(4, 256 * 26);
        sheet.setColumnWidth(5, 256 * 14);
        sheet.setColumnWidth(6, 256 * 11);
        sheet.setColumnWidth(7, 256 * 8);
        sheet.setColumnWidth(8, 256 * 15);
        // Every style is looked up by name in this map; a misspelled key would give a null style.
        HashMap<String, CellStyle> styles = this.createStyles(workbook);

        //column headers
        Row headerRow = sheet.createRow(0);
        Cell titleCell=headerRow.createCell(0);
        titleCell.setCellValue("Plano de Aderência a Portaria 1510");
        titleCell.setCellStyle(styles.get("titulo")); //head merged region
        headerRow = sheet.createRow(1);
        titleCell=headerRow.createCell(0);
        titleCell.setCellValue("Estimativa de horas para ajustar o ambiente do cliente");
        titleCell.setCellStyle(styles.get("titulo")); //head merged region
        // Row index 2 holds the group headings. Cell A gets only the style, so the A:B merge shows
        // a filled empty block.
        headerRow = sheet.createRow(2);
        titleCell=headerRow.createCell(0);
        titleCell.setCellStyle(styles.get("subtituloSemNegrito"));//head merged region
        titleCell=headerRow.createCell(2);
        titleCell.setCellValue("Horas de Consultoria");
        titleCell.setCellStyle(styles.get("subtituloSemNegrito"));//head merged region
        titleCell=headerRow.createCell(8);
        titleCell.setCellValue("Gerenciamento Projeto");
        titleCell.setCellStyle(styles.get("subtituloNegrito"));//head merged region
        headerRow = sheet.createRow(3);
        titleCell=headerRow.createCell(0);
        titleCell.setCellValue("Item");
        titleCell.setCellStyle(styles.get("subtituloNegrito"));
        titleCell=headerRow.createCell(1);
        titleCell.setCellValue("Assunto");
        titleCell.setCellStyle(styles.get("subtituloNegrito"));
        titleCell=headerRow.createCell(2);
        titleCell.setCellValue("Ocorrências");
        titleCell.setCellStyle(styles.get("subtituloNegrito"));
        titleCell=headerRow.createCell(3);
        titleCell.setCellValue("Definição da Ação");
        titleCell.setCellStyle(styles.get("subtituloNegrito"));
        titleCell=headerRow.createCell(4);
        titleCell.setCellValue("Execução das Alterações");
        titleCell.setCellStyle(styles.get("subtituloNegrito"));
        titleCell=headerRow.createCell(5);
        titleCell.setCellValue("Homologação");
        titleCell.setCellStyle(styles.get("subtituloNegrito"));
        titleCell=headerRow.createCell(6);
        titleCell.setCellValue("Produção");
        titleCell.setCellStyle(styles.get("subtituloNegrito"));
        titleCell=headerRow.createCell(7);
        titleCell.setCellValue("TOTAL");
        titleCell.setCellStyle(styles.get("subtituloNegrito"));
        //setar dados da planilha   dTVSelects
        //Selects
        int xLinha = 4;
        // Counts every "Total" node, checked or not. The parameter slot and item number therefore
        // stay tied to the node's position, and unchecked nodes leave gaps in column A.
        int xIndHint = 0;
        Cell cell;
        Row row;
        int xIndStop = Diagnostico.fDiagnostico.dTVSelects.getItems().getCount()-1;
        for (xInd = 0; xInd <= xIndStop; xInd = xInd+(1)) {
          TTreeNode xNode = Diagnostico.fDiagnostico.dTVSelects.getItems().getPropItem(xInd);
          // pos is 1-based and returns 0 when "Total" is absent. Nodes without it are skipped
          // entirely.
          xTotPos = Sys.pos("Total",xNode.getText());
          if (xTotPos>0) {
            // Only state indexes 2 and 3 are exported; rgSelecionar's "none" choice sets 1.
            if (SetOf.create(new byte[] {(byte)2, (byte)3}).contains(xNode.getStateIndex())) {
              xNodeHint = MontaSelects.nodeHint(xIndHint);
              //Primeira linha
              row=sheet.createRow(xLinha);
              cell=row.createCell(0);
              cell.setCellValue(xIndHint + 1);
              cell.setCellStyle(styles.get("dadoAzul"));
              cell=row.createCell(1);
              cell.setCellValue(xNodeHint);
              cell.setCellStyle(styles.get("dadoAzulAlinhado"));
              // The count is every digit from "Total" to the end of the text, joined. For example,
              // "Total Ocorrências: 12" gives 12.
              xNodeTotal=SysUtils.strToInt(this.btnRelatorioClick_PegarNumeros(Sys.copy(xNode.getText(),xTotPos,Sys.length(xNode.getText()))));
              cell=row.createCell(2);
              cell.setCellValue(xNodeTotal);
              cell.setCellStyle(styles.get("dadoAzul"));
              xQtdeMinHora = SysUtils.strToInt(xVetDados[xIndHint].xQtdeMinHora);
              xQtdePorOco = SysUtils.strToInt(xVetDados[xIndHint].xQtdePorOco);
              xQtdeMaxHora = SysUtils.strToInt(xVetDados[xIndHint].xQtdeMaxHora);
              // Minutes = occurrences × per-occurrence, raised to the minimum when there is at
              // least one occurrence, then capped at the maximum. For example, with 15, 60 and
              // 480: 3 occurrences give 45, which is raised to 60; 40 occurrences give 600, which
              // is capped to 480. Because the cap comes last, it wins if the minimum exceeds the
              // maximum.
              xTotal = xNodeTotal * xQtdePorOco;
              if (xTotal<xQtdeMinHora) {
                if (xNodeTotal==0) {
                  xTotal = 0;
                } else {
                  xTotal = xQtdeMinHora;
                }
              }
              if (xTotal>xQtdeMaxHora) {
                xTotal = xQtdeMaxHora;
              }
              // The phases get 30%, 40%, 10% and 20%, each truncated to whole 15-minute blocks.
              // For 300 minutes that is 90, 120, 30 and 60. For 100 minutes it is 30, 30, 0 and
              // 15, so the phases can add up to less than the total.
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.3 / 15) * 15);
              cell=row.createCell(3);
              cell.setCellValue(this.btnRelatorioClick_MinparaHora(xAuxCalc));
              cell.setCellStyle(styles.get("dadoNormal"));
              xTotalAux = xAuxCalc;
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.4 / 15) * 15);
              cell=row.createCell(4);
              cell.setCellValue(this.btnRelatorioClick_MinparaHora(xAuxCalc));
              cell.setCellStyle(styles.get("dadoNormal"));
              xTotalAux = xTotalAux+xAuxCalc;
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.1 / 15) * 15);
              cell=row.createCell(5);
              cell.setCellValue(this.btnRelatorioClick_MinparaHora(xAuxCalc));
              cell.setCellStyle(styles.get("dadoNormal"));
              xTotalAux = xTotalAux+xAuxCalc;
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.2 / 15) * 15);
              cell=row.createCell(6);
              cell.setCellValue(this.btnRelatorioClick_MinparaHora(xAuxCalc));
              cell.setCellStyle(styles.get("dadoNormal"));
              xTotalAux = xTotalAux+xAuxCalc;
              cell=row.createCell(7);
              // TOTAL is the sum of the rounded phases, not the clamped total. With 100 minutes
              // this is 75.
              cell.setCellValue(this.btnRelatorioClick_MinparaHora(xTotalAux));
              cell.setCellStyle(styles.get("dadoNormal"));
              // Project management is 15% of the phase sum, truncated to 15-minute blocks. A phase
              // sum of 300 gives 45; 75 gives 11.25, which becomes 0.
              xTotal = (int)(Sys.trunc(xTotalAux * 0.15 / 15) * 15);
              cell=row.createCell(8);
              cell.setCellValue(this.btnRelatorioClick_MinparaHora(xTotal));
              cell.setCellStyle(styles.get("dadoNormal"));
              xLinha = xLinha+(1);
            }
            // The slot index advances for every "Total" node, so the next node reads the next line
            // of the parameter file whether or not this one was exported.
            xIndHint = xIndHint+(1);
          }
        }
        //Regras
        xIndHint = 29;
        xNodeTotal = 0;
        int xIndStop2 = Diagnostico.fDiagnostico.dTVRegras.getItems().getCount()-1;
        for (xInd = 0; xInd <= xIndStop2; xInd = xInd+(1)) {
          TTreeNode xNode = Diagnostico.fDiagnostico.dTVRegras.getItems().getPropItem(xInd);
          xTotPos = Sys.pos("Total",xNode.getText());
          if (xTotPos>0) {
            if (SetOf.create(new byte[] {(byte)2, (byte)3}).contains(xNode.getStateIndex())) {
              xNodeTotal = xNodeTotal+SysUtils.strToInt(this.btnRelatorioClick_PegarNumeros(Sys.copy(xNode.getText(),xTotPos,Sys.length(xNode.getText()))));
            }
          }
        }
        // The row is written only when the rules tree has nodes and the checked totals add up to
        // more than zero.
        if ((Diagnostico.fDiagnostico.dTVRegras.getItems().getCount()>0)&&(xNodeTotal>0)) {
          //Primeira linha
          row=sheet.createRow(xLinha);
          cell=row.createCell(0);
          cell.setCellValue(xIndHint + 1);
          cell.setCellStyle(styles.get("dadoAzul"));
          cell=row.createCell(1);
          cell.setCellValue("Regras (.lsp).");
          cell.setCellStyle(styles.get("dadoAzulAlinhado"));
          cell=row.createCell(2);
          cell.setCellValue(xNodeTotal);
          cell.setCellStyle(styles.get("dadoAzul"));
          xQtdeMinHora = SysUtils.strToInt(xVetDados[xIndHint].xQtdeMinHora);
          xQtdePorOco = SysUtils.strToInt(xVetDados[xIndHint].xQtdePorOco);
          xQtdeMaxHora = SysUtils.strToInt(xVetDados[xIndHint].xQtdeMaxHora);
          xTotal = xNodeTotal * xQtdePorOco;
          if (xTotal<xQtdeMinHora) {
            if (xNodeTotal==0) {
              xTotal = 0;
            } else {
              xTotal = xQtdeMinHora;
            }
          }
          if (xTotal>xQtdeMaxHora) {
            xTotal = xQtdeMaxHora;
          }
          xAuxCalc = (int)(Sys.trunc(xTotal * 0.3 / 15) * 15);
          cell=row.createCell(3);
          cell.setCellValue(this.btnRelatorioClick_MinparaHora(xAuxCalc));
          cell.setCellStyle(styles.get("dadoNormal"));
          xTotalAux = xAuxCalc;
          xAuxCalc = (int)(Sys.trunc(xTotal * 0.4 / 15) * 15);
          cell=row.createCell(4);
          cell.setCellValue(this.btnRelatorioClick_MinparaHora(xAuxCalc));
          cell.setCellStyle(styles.get("dadoNormal"));
          xTotalAux = xTotalAux+xAuxCalc;
          xAuxCalc = (int)(Sys.trunc(xTotal * 0.1 / 15) * 15);
          cell=row.createCell(5);
          cell.setCellValue(this.btnRelatorioClick_MinparaHora(xAuxCalc));
          cell.setCellStyle(styles.get("dadoNormal"));
          xTotalAux = xTotalAux+xAuxCalc;
          xAuxCalc = (int)(Sys.trunc(xTotal * 0.2 / 15) * 15);
          cell=row.createCell(6);
          cell.setCellValue(this.btnRelatorioClick_MinparaHora(xAuxCalc));
          cell.setCellStyle(styles.get("dadoNormal"));
          xTotalAux = xTotalAux+xAuxCalc;
          cell=row.createCell(7);
          cell.setCellValue(this.btnRelatorioClick_MinparaHora(xTotalAux));
          cell.setCellStyle(styles.get("dadoNormal"));
          xTotal = (int)(Sys.trunc(xTotalAux * 0.15 / 15) * 15);
          cell=row.createCell(8);
          cell.setCellValue(this.btnRelatorioClick_MinparaHora(xTotal));
          cell.setCellStyle(styles.get("dadoNormal"));
          xLinha = xLinha+(1);
        }
        //Relatório
        xIndHint = 30;
        int xIndStop3 = Diagnostico.fDiagnostico.dTVRelatorios.getItems().getCount()-1;
        for (xInd = 0; xInd <= xIndStop3; xInd = xInd+(1)) {
          TTreeNode xNode = Diagnostico.fDiagnostico.dTVRelatorios.getItems().getPropItem(xInd);
          xTotPos = Sys.pos("Total",xNode.getText());
          if (xTotPos>0) {
            if (SetOf.create(new byte[] {(byte)2, (byte)3}).contains(xNode.getStateIndex())) {
              //Primeira linha
              row=sheet.createRow(xLinha);
              cell=row.createCell(0);
              cell.setCellValue(xIndHint + 1);
              cell.setCellStyle(styles.get("dadoAzul"));
              cell=row.createCell(1);
              cell.setCellValue("Regras em modelos de relatório.");
              cell.setCellStyle(styles.get("dadoAzulAlinhado"));
              xNodeTotal=SysUtils.strToInt(this.btnRelatorioClick_PegarNumeros(Sys.copy(xNode.getText(),xTotPos,Sys.length(xNode.getText()))));
              cell=row.createCell(2);
              cell.setCellValue(xNodeTotal);
              cell.setCellStyle(styles.get("dadoAzul"));
              xQtdeMinHora = SysUtils.strToInt(xVetDados[xIndHint].xQtdeMinHora);
              xQtdePorOco = SysUtils.strToInt(xVetDados[xIndHint].xQtdePorOco);
              xQtdeMaxHora = SysUtils.strToInt(xVetDados[xIndHint].xQtdeMaxHora);
              xTotal = xNodeTotal * xQtdePorOco;
              if (xTotal<xQtdeMinHora) {
                if (xNodeTotal==0) {
                  xTotal = 0;
                } else {
                  xTotal = xQtdeMinHora;
                }
              }
              if (xTotal>xQtdeMaxHora) {
                xTotal = xQtdeMaxHora;
              }
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.3 / 15) * 15);
              cell=row.createCell(3);
              cell.setCellValue(this.btnRelatorioClick_MinparaHora(xAuxCalc));
              cell.setCellStyle(styles.get("dadoNormal"));
              xTotalAux = xAuxCalc;
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.4 / 15) * 15);
              cell=row.createCell(4);
              cell.setCellValue(this.btnRelatorioClick_MinparaHora(xAuxCalc));
              cell.setCellStyle(styles.get("dadoNormal"));
              xTotalAux = xTotalAux+xAuxCalc;
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.1 / 15) * 15);
              cell=row.createCell(5);
              cell.setCellValue(this.btnRelatorioClick_MinparaHora(xAuxCalc));
              cell.setCellStyle(styles.get("dadoNormal"));
              xTotalAux = xTotalAux+xAuxCalc;
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.2 / 15) * 15);
              cell=row.createCell(6);
              cell.setCellValue(this.btnRelatorioClick_MinparaHora(xAuxCalc));
              cell.setCellStyle(styles.get("dadoNormal"));
              xTotalAux = xTotalAux+xAuxCalc;
              cell=row.createCell(7);
              cell.setCellValue(this.btnRelatorioClick_MinparaHora(xTotalAux));
              cell.setCellStyle(styles.get("dadoNormal"));
              xTotal = (int)(Sys.trunc(xTotalAux * 0.15 / 15) * 15);
              cell=row.createCell(8);
              cell.setCellValue(this.btnRelatorioClick_MinparaHora(xTotal));
              cell.setCellStyle(styles.get("dadoNormal"));
              xLinha = xLinha+(1);
            }
          }
        }
        //footer
        row=sheet.createRow(xLinha);
        sheet.addMergedRegion(CellRangeAddress.valueOf("$A$"+SysUtils.intToStr(xLinha + 1)+":$C$"+SysUtils.intToStr(xLinha + 1)));
        cell=row.createCell(0);
        cell.setCellValue("TOTAL");
        cell.setCellStyle(styles.get("dadoAzulNegrito"));
        // B and C get the same style as A so that the merged A:C block is filled and bordered
        // evenly.
        cell=row.createCell(1);
        cell.setCellStyle(styles.get("dadoAzulNegrito"));
        cell=row.createCell(2);
        cell.setCellStyle(styles.get("dadoAzulNegrito"));
        cell=row.createCell(3);
        cell.setCellFormula(SysUtils.format("SUM(D5:D%s)",new Object[] {SysUtils.intToStr(xLinha)}));
        cell.setCellStyle(styles.get("dadoNegrito"));
        cell=row.createCell(4);
        cell.setCellFormula(SysUtils.format("SUM(E5:E%s)",new Object[] {SysUtils.intToStr(xLinha)}));
        cell.setCellStyle(styles.get("dadoNegrito"));
        cell=row.createCell(5);
        cell.setCellFormula(SysUtils.format("SUM(F5:F%s)",new Object[] {SysUtils.intToStr(xLinha)}));
        cell.setCellStyle(styles.get("dadoNegrito"));
        cell=row.createCell(6);
        cell.setCellFormula(SysUtils.format("SUM(G5:G%s)",new Object[] {SysUtils.intToStr(xLinha)}));
        cell.setCellStyle(styles.get("dadoNegrito"));
        cell=row.createCell(7);
        cell.setCellFormula(SysUtils.format("SUM(H5:H%s)",new Object[] {SysUtils.intToStr(xLinha)}));
        cell.setCellStyle(styles.get("dadoNegrito"));
        cell=row.createCell(8);
        cell.setCellFormula(SysUtils.format("SUM(I5:I%s)",new Object[] {SysUtils.intToStr(xLinha)}));
        cell.setCellStyle(styles.get("dadoNegrito"));

        // The stream is closed in finally, so a failed write does not leave the file open.
        FileOutputStream out = new FileOutputStream(Diagnostico.fDiagnostico.edtPasta.getText()+"/"+cTitulo+".xls");
        try {
          workbook.write(out);
        } finally {
          out.close();
        }
        // Abre o arquivo gerado
        SHELL32Api.ShellExecuteA(0, "Open", Diagnostico.fDiagnostico.edtPasta.getText()+"\\"+cTitulo+".xls", "","",1);
        // Set only after the file has been both written and opened. Any Throwable in the block,
        // including one from the open call, leads to the text fallback below.
        xGerouExcel = true;
    }
    catch (Throwable any) {
      xGerouExcel = false;
    }
    // The fallback writes the same estimate as semicolon-separated lines. It has no item column,
    // and totals are summed in code instead of by formulas.
    if (!xGerouExcel) {
      // Running column totals in minutes, converted only when the footer line is built.
      int xTotD = 0;
      int xTotE = 0;
      int xTotF = 0;
      int xTotG = 0;
      int xTotH = 0;
      int xTotI = 0;
      TStringList xArqTxt = TStringList.create();
      try {
        xArqTxt.add("Plano de Aderência a Portaria 1510");
        xArqTxt.add("Estimativa de horas para ajustar o ambiente do cliente");
        xArqTxt.add(";Horas de Consultoria");
        xArqTxt.add("Assunto;Ocorrências;Definição da Ação;Execução das Alterações;Homologação;Produção;TOTAL;Gerenciamento Projeto");
        int xIndHint = 0;
        //Selects
        int xIndStop4 = Diagnostico.fDiagnostico.dTVSelects.getItems().getCount()-1;
        xAuxArqTxt = "";
        for (xInd = 0; xInd <= xIndStop4; xInd = xInd+(1)) {
          TTreeNode xNode = Diagnostico.fDiagnostico.dTVSelects.getItems().getPropItem(xInd);
          // Unlike the workbook, this matches the longer "Total Ocorrências:" text. Only nodes
          // containing it advance xIndHint, which decides the parameter slot used.
          xTotPos = Sys.pos("Total Ocorrências:",xNode.getText());
          if (xTotPos>0) {
            if (SetOf.create(new byte[] {(byte)2, (byte)3}).contains(xNode.getStateIndex())) {
              xNodeHint = MontaSelects.nodeHint(xIndHint);
              xNodeTotal=SysUtils.strToInt(this.btnRelatorioClick_PegarNumeros(Sys.copy(xNode.getText(),xTotPos,Sys.length(xNode.getText()))));
              xAuxArqTxt = xNodeHint+';'+SysUtils.intToStr(xNodeTotal);
              xQtdeMinHora = SysUtils.strToInt(xVetDados[xIndHint].xQtdeMinHora);
              xQtdePorOco = SysUtils.strToInt(xVetDados[xIndHint].xQtdePorOco);
              xQtdeMaxHora = SysUtils.strToInt(xVetDados[xIndHint].xQtdeMaxHora);
              xTotal = xNodeTotal * xQtdePorOco;
              if (xTotal<xQtdeMinHora) {
                if (xNodeTotal==0) {
                  xTotal = 0;
                } else {
                  xTotal = xQtdeMinHora;
                }
              }
              if (xTotal>xQtdeMaxHora) {
                xTotal = xQtdeMaxHora;
              }
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.3 / 15) * 15);
              // The day fraction from btnRelatorioClick_MinparaHora is appended as Java's double
              // text, e.g. 90 minutes appears as 0.0625, not 1:30.
              xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xAuxCalc);
              xTotalAux = xAuxCalc;
              xTotD = xTotD+xTotalAux;
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.4 / 15) * 15);
              xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xAuxCalc);
              xTotalAux = xTotalAux+xAuxCalc;
              xTotE = xTotE+xAuxCalc;
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.1 / 15) * 15);
              xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xAuxCalc);
              xTotalAux = xTotalAux+xAuxCalc;
              xTotF = xTotF+xAuxCalc;
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.2 / 15) * 15);
              xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xAuxCalc);
              xTotalAux = xTotalAux+xAuxCalc;
              xTotG = xTotG+xAuxCalc;
              xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xTotalAux);
              xTotH = xTotH+xTotalAux;
              xTotal = (int)(Sys.trunc(xTotalAux * 0.15 / 15) * 15);
              xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xTotal);
              xTotI = xTotI+xTotal;
              xArqTxt.add(xAuxArqTxt);
            }
            xIndHint = xIndHint+(1);
          }
        }
        //Regras
        xIndHint = 29;
        xNodeTotal = 0;
        int xIndStop5 = Diagnostico.fDiagnostico.dTVRegras.getItems().getCount()-1;
        for (xInd = 0; xInd <= xIndStop5; xInd = xInd+(1)) {
          TTreeNode xNode = Diagnostico.fDiagnostico.dTVRegras.getItems().getPropItem(xInd);
          xTotPos = Sys.pos("Total",xNode.getText());
          if (xTotPos>0) {
            if (SetOf.create(new byte[] {(byte)2, (byte)3}).contains(xNode.getStateIndex())) {
              xNodeTotal = xNodeTotal+SysUtils.strToInt(this.btnRelatorioClick_PegarNumeros(Sys.copy(xNode.getText(),xTotPos,Sys.length(xNode.getText()))));
            }
          }
        }
        if ((Diagnostico.fDiagnostico.dTVRegras.getItems().getCount()>0)&&(xNodeTotal>0)) {
          //Primeira linha
          xNodeHint = "Regras (.lsp)";
          xAuxArqTxt = xNodeHint+';'+SysUtils.intToStr(xNodeTotal);
          xQtdeMinHora = SysUtils.strToInt(xVetDados[xIndHint].xQtdeMinHora);
          xQtdePorOco = SysUtils.strToInt(xVetDados[xIndHint].xQtdePorOco);
          xQtdeMaxHora = SysUtils.strToInt(xVetDados[xIndHint].xQtdeMaxHora);
          xTotal = xNodeTotal * xQtdePorOco;
          if (xTotal<xQtdeMinHora) {
            if (xNodeTotal==0) {
              xTotal = 0;
            } else {
              xTotal = xQtdeMinHora;
            }
          }
          if (xTotal>xQtdeMaxHora) {
            xTotal = xQtdeMaxHora;
          }
          xAuxCalc = (int)(Sys.trunc(xTotal * 0.3 / 15) * 15);
          xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xAuxCalc);
          xTotalAux = xAuxCalc;
          xTotD = xTotD+xTotalAux;
          xAuxCalc = (int)(Sys.trunc(xTotal * 0.4 / 15) * 15);
          xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xAuxCalc);
          xTotalAux = xTotalAux+xAuxCalc;
          xTotE = xTotE+xAuxCalc;
          xAuxCalc = (int)(Sys.trunc(xTotal * 0.1 / 15) * 15);
          xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xAuxCalc);
          xTotalAux = xTotalAux+xAuxCalc;
          xTotF = xTotF+xAuxCalc;
          xAuxCalc = (int)(Sys.trunc(xTotal * 0.2 / 15) * 15);
          xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xAuxCalc);
          xTotalAux = xTotalAux+xAuxCalc;
          xTotG = xTotG+xAuxCalc;
          xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xTotalAux);
          xTotH = xTotH+xTotalAux;
          xTotal = (int)(Sys.trunc(xTotalAux * 0.15 / 15) * 15);
          xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xTotal);
          xTotI = xTotI+xTotal;
          xArqTxt.add(xAuxArqTxt);
        }
        //Relatório
        xIndHint = 30;
        int xIndStop6 = Diagnostico.fDiagnostico.dTVRelatorios.getItems().getCount()-1;
        for (xInd = 0; xInd <= xIndStop6; xInd = xInd+(1)) {
          TTreeNode xNode = Diagnostico.fDiagnostico.dTVRelatorios.getItems().getPropItem(xInd);
          xTotPos = Sys.pos("Total",xNode.getText());
          if (xTotPos>0) {
            if (SetOf.create(new byte[] {(byte)2, (byte)3}).contains(xNode.getStateIndex())) {
              //Primeira linha
              xNodeHint = "Regras em modelos de relatório";
              xNodeTotal=SysUtils.strToInt(this.btnRelatorioClick_PegarNumeros(Sys.copy(xNode.getText(),xTotPos,Sys.length(xNode.getText()))));
              xAuxArqTxt = xNodeHint+';'+SysUtils.intToStr(xNodeTotal);
              xQtdeMinHora = SysUtils.strToInt(xVetDados[xIndHint].xQtdeMinHora);
              xQtdePorOco = SysUtils.strToInt(xVetDados[xIndHint].xQtdePorOco);
              xQtdeMaxHora = SysUtils.strToInt(xVetDados[xIndHint].xQtdeMaxHora);
              xTotal = xNodeTotal * xQtdePorOco;
              if (xTotal<xQtdeMinHora) {
                if (xNodeTotal==0) {
                  xTotal = 0;
                } else {
                  xTotal = xQtdeMinHora;
                }
              }
              if (xTotal>xQtdeMaxHora) {
                xTotal = xQtdeMaxHora;
              }
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.3 / 15) * 15);
              xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xAuxCalc);
              xTotalAux = xAuxCalc;
              xTotD = xTotD+xTotalAux;
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.4 / 15) * 15);
              xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xAuxCalc);
              xTotalAux = xTotalAux+xAuxCalc;
              xTotE = xTotE+xAuxCalc;
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.1 / 15) * 15);
              xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xAuxCalc);
              xTotalAux = xTotalAux+xAuxCalc;
              xTotF = xTotF+xAuxCalc;
              xAuxCalc = (int)(Sys.trunc(xTotal * 0.2 / 15) * 15);
              xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xAuxCalc);
              xTotalAux = xTotalAux+xAuxCalc;
              xTotG = xTotG+xAuxCalc;
              xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xTotalAux);
              xTotH = xTotH+xTotalAux;
              xTotal = (int)(Sys.trunc(xTotalAux * 0.15 / 15) * 15);
              xAuxArqTxt = xAuxArqTxt+';'+this.btnRelatorioClick_MinparaHora(xTotal);
              xTotI = xTotI+xTotal;
              xArqTxt.add(xAuxArqTxt);
            }
          }
        }
        //footer
        xAuxArqTxt = "TOTAL;"+";"+this.btnRelatorioClick_MinparaHora(xTotD)+';'+this.btnRelatorioClick_MinparaHora(xTotE)+';'+this.btnRelatorioClick_MinparaHora(xTotF)+';'+this.btnRelatorioClick_MinparaHora(xTotG)+';'+this.btnRelatorioClick_MinparaHora(xTotH)+';'+this.btnRelatorioClick_MinparaHora(xTotI)+';';
        xArqTxt.add(xAuxArqTxt);
      } finally {
        // Runs in finally, so whatever lines were built are saved to PlanoDeAjuste.Txt even if a
        // step above threw.
        xArqTxt.saveToFile(Diagnostico.fDiagnostico.edtPasta.getText()+"\\"+"PlanoDeAjuste.Txt");
        xArqTxt = SysUtils.freeAndNil(xArqTxt);
      }
      // Reached only when every line was built; a failure goes on to the caller instead.
      Dialogs.showMessage("Arquivo "+Diagnostico.fDiagnostico.edtPasta.getText()+"\\"+"PlanoDeAjuste.Txt gerado com sucesso.");
    }
  }
  /**
   * Builds the named cell styles. Each one gets its own font, since setting the font's bold weight
   * or colour would otherwise change every style sharing it.
   */
  private HashMap<String, CellStyle> createStyles(Workbook workbook){
    HashMap<String, CellStyle> styles = new HashMap<String, CellStyle>();
    CellStyle style;
    Font titleFont = workbook.createFont();
    titleFont.setFontName("Calibri");
    titleFont.setFontHeightInPoints((short) 16);
    titleFont.setBoldweight(Font.BOLDWEIGHT_BOLD);
    titleFont.setColor(IndexedColors.WHITE.getIndex());
    style = workbook.createCellStyle();

    // "titulo": centered 16 pt bold white text on a dark blue fill, used for the two merged title
    // rows.
    style.setAlignment(CellStyle.ALIGN_CENTER);
    style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
    style.setFillForegroundColor(IndexedColors.DARK_BLUE.getIndex());
    style.setFillPattern(CellStyle.SOLID_FOREGROUND);
    style.setFont(titleFont);
    styles.put("titulo", style);

    titleFont = workbook.createFont();
    titleFont.setFontName("Calibri");
    titleFont.setFontHeightInPoints((short) 11);
    titleFont.setColor(IndexedColors.WHITE.getIndex());
    // "subtituloSemNegrito": like the title but 11 pt and not bold, used for the group headings in
    // row 3.
    style = workbook.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_CENTER);
    style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
    style.setFillForegroundColor(IndexedColors.DARK_BLUE.getIndex());
    style.setFillPattern(CellStyle.SOLID_FOREGROUND);
    style.setFont(titleFont);
    styles.put("subtituloSemNegrito", style);

    titleFont = workbook.createFont();
    titleFont.setFontName("Calibri");
    titleFont.setFontHeightInPoints((short) 11);
    titleFont.setBoldweight(Font.BOLDWEIGHT_BOLD);
    titleFont.setColor(IndexedColors.WHITE.getIndex());
    // "subtituloNegrito": bold white on dark blue with wrapping and no horizontal alignment set,
    // used for the column headings.
    style = workbook.createCellStyle();
    style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
    style.setFillForegroundColor(IndexedColors.DARK_BLUE.getIndex());
    style.setFillPattern(CellStyle.SOLID_FOREGROUND);
    style.setFont(titleFont);
    style.setWrapText(true);
    styles.put("subtituloNegrito", style);

    titleFont = workbook.createFont();
    titleFont.setFontName("Calibri");
    titleFont.setFontHeightInPoints((short) 11);
    // "dadoAzul": centered, wrapped, pale blue fill with border code 1 on all four sides, used for
    // item numbers and counts.
    style = workbook.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_CENTER);
    style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
    style.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
    style.setFillPattern(CellStyle.SOLID_FOREGROUND);
    style.setFont(titleFont);
    style.setWrapText(true);
    style.setBorderBottom((short)1);
    style.setBorderLeft((short)1);
    style.setBorderRight((short)1);
    style.setBorderTop((short)1);
    styles.put("dadoAzul", style);

    titleFont = workbook.createFont();
    titleFont.setFontName("Calibri");
    titleFont.setFontHeightInPoints((short) 11);
    // "dadoAzulAlinhado": like "dadoAzul" but bottom-aligned with default horizontal alignment,
    // used for the subject text.
    style = workbook.createCellStyle();
    style.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
    style.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
    style.setFillPattern(CellStyle.SOLID_FOREGROUND);
    style.setFont(titleFont);
    style.setWrapText(true);
    style.setBorderBottom((short)1);
    style.setBorderLeft((short)1);
    style.setBorderRight((short)1);
    style.setBorderTop((short)1);
    styles.put("dadoAzulAlinhado", style);

    titleFont = workbook.createFont();
    titleFont.setFontName("Calibri");
    titleFont.setFontHeightInPoints((short) 11);
    // "dadoNormal": no fill and "[h]:mm" format. Day fractions show as hours that can pass 24,
    // e.g. 1.5 shows as 36:00.
    style = workbook.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_CENTER);
    style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
    style.setFont(titleFont);
    style.setWrapText(true);
    style.setBorderBottom((short)1);
    style.setBorderLeft((short)1);
    style.setBorderRight((short)1);
    style.setBorderTop((short)1);
    style.setDataFormat(workbook.createDataFormat().getFormat("[h]:mm"));
    styles.put("dadoNormal", style);

    titleFont = workbook.createFont();
    titleFont.setFontName("Calibri");
    titleFont.setFontHeightInPoints((short) 11);
    titleFont.setBoldweight(Font.BOLDWEIGHT_BOLD);
    // "dadoAzulNegrito": the bold pale-blue style used for the footer's merged "TOTAL" label.
    style = workbook.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_CENTER);
    style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
    style.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
    style.setFillPattern(CellStyle.SOLID_FOREGROUND);
    style.setFont(titleFont);
    style.setWrapText(true);
    style.setBorderBottom((short)1);
    style.setBorderLeft((short)1);
    style.setBorderRight((short)1);
    style.setBorderTop((short)1);
    styles.put("dadoAzulNegrito", style);

    titleFont = workbook.createFont();
    titleFont.setFontName("Calibri");
    titleFont.setFontHeightInPoints((short) 11);
    titleFont.setBoldweight(Font.BOLDWEIGHT_BOLD);
    // "dadoNegrito": bold with "[h]:mm" format, used for the footer SUM formulas.
    style = workbook.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_CENTER);
    style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
    style.setFont(titleFont);
    style.setWrapText(true);
    style.setBorderBottom((short)1);
    style.setBorderLeft((short)1);
    style.setBorderRight((short)1);
    style.setBorderTop((short)1);
    style.setDataFormat(workbook.createDataFormat().getFormat("[h]:mm"));
    styles.put("dadoNegrito", style);
    return styles;
  }
  public final void pCResultadosChange(TObject sender) {
    // Runs after the page has switched. It restores the radio groups from the new page's saved
    // state, then applies both handlers. As a result, every node of that tree is re-marked and
    // expanded or collapsed, replacing node states set by hand.
    if (Diagnostico.fDiagnostico.pCResultados.getActivePageIndex()==0) {
      rgSelecionar.setItemIndex(Diagnostico.fStateSelAntBase);
      rgExpandir.setItemIndex(Diagnostico.fStateExpAntBase);
    } else if (Diagnostico.fDiagnostico.pCResultados.getActivePageIndex()==1){
      rgSelecionar.setItemIndex(Diagnostico.fStateSelAntReg);
      rgExpandir.setItemIndex(Diagnostico.fStateExpAntReg);
    } else {
      rgSelecionar.setItemIndex(Diagnostico.fStateSelAntRel);
      rgExpandir.setItemIndex(Diagnostico.fStateExpAntRel);
    }
    this.rgSelecionarClick(this);
    this.rgExpandirClick(this);
  }
  /**
   * Runs before the page switches, while the active index still names the old page, and saves the
   * radio groups into that page's slots. It returns allowChange unchanged, so it never blocks the
   * switch.
   */
  public final boolean pCResultadosChanging(TObject sender, boolean allowChange) {
    boolean result = allowChange;
    if (Diagnostico.fDiagnostico.pCResultados.getActivePageIndex()==0) {
      Diagnostico.fStateSelAntBase = rgSelecionar.getItemIndex();
      Diagnostico.fStateExpAntBase = rgExpandir.getItemIndex();
    } else if (Diagnostico.fDiagnostico.pCResultados.getActivePageIndex()==1){
      Diagnostico.fStateSelAntReg = rgSelecionar.getItemIndex();
      Diagnostico.fStateExpAntReg = rgExpandir.getItemIndex();
    } else {
      Diagnostico.fStateSelAntRel = rgSelecionar.getItemIndex();
      Diagnostico.fStateExpAntRel = rgExpandir.getItemIndex();
    }
    return result;
  }
  public final void btnRelTreeViewClick(TObject sender) {
    boolean xgerou = false;
    Text xArq = new Text();
    // rewrite creates or truncates Ocorrencias.txt in the output folder. The file is written even
    // when no node is checked.
    Sys.assignFile(xArq,Diagnostico.fDiagnostico.edtPasta.getText()+"\\"+"Ocorrencias.txt");
    Sys.rewrite(xArq);
    try {
      int xIndStop = Diagnostico.fDiagnostico.dTVSelects.getItems().getCount()-1;
      for (int xind = 0; xind <= xIndStop; xind = xind+(1)) {
        TTreeNode xNode = Diagnostico.fDiagnostico.dTVSelects.getItems().getPropItem(xind);
        // Writes the text of each checked node (state index 2 or 3) on its own line. The three
        // trees are written in page order, with two blank lines between groups.
        if (SetOf.create(new byte[] {(byte)2, (byte)3}).contains(xNode.getStateIndex())) {
          Sys.write(xArq,new Object[] {Diagnostico.fDiagnostico.dTVSelects.getItems().getPropItem(xind).getText()});
          Sys.writeLn(xArq,new Object[] {""});
          xgerou = true;
        }
      }
      Sys.writeLn(xArq,new Object[] {""});
      Sys.writeLn(xArq,new Object[] {""});
      int xIndStop2 = Diagnostico.fDiagnostico.dTVRegras.getItems().getCount()-1;
      for (int xind = 0; xind <= xIndStop2; xind = xind+(1)) {
        TTreeNode xNode = Diagnostico.fDiagnostico.dTVRegras.getItems().getPropItem(xind);
        if (SetOf.create(new byte[] {(byte)2, (byte)3}).contains(xNode.getStateIndex())) {
          Sys.write(xArq,new Object[] {Diagnostico.fDiagnostico.dTVRegras.getItems().getPropItem(xind).getText()});
          Sys.writeLn(xArq,new Object[] {""});
          xgerou = true;
        }
      }
      Sys.writeLn(xArq,new Object[] {""});
      Sys.writeLn(xArq,new Object[] {""});
      int xIndStop3 = Diagnostico.fDiagnostico.dTVRelatorios.getItems().getCount()-1;
      for (int xind = 0; xind <= xIndStop3; xind = xind+(1)) {
        TTreeNode xNode = Diagnostico.fDiagnostico.dTVRelatorios.getItems().getPropItem(xind);
        if (SetOf.create(new byte[] {(byte)2, (byte)3}).contains(xNode.getStateIndex())) {
          Sys.write(xArq,new Object[] {Diagnostico.fDiagnostico.dTVRelatorios.getItems().getPropItem(xind).getText()});
          Sys.writeLn(xArq,new Object[] {""});
          xgerou = true;
        }
      }

    } finally {
      // The file is closed even if a write throws. The success message appears only when at least
      // one node line was written.
      Sys.closeFile(xArq);
      if (xgerou) {
        Dialogs.showMessage("Arquivo "+Diagnostico.fDiagnostico.edtPasta.getText()+"\\"+"Ocorrencias.txt gerado com sucesso.");
      }
    }
  }
  public final void afterLoadCFG(TObject sender) {
    // Initializes the configuration singleton from the loaded config center. formShow's
    // TRHSystemConfig calls depend on this having run inside loadCFG.
    TRHSystemConfig.classOf().initialize(CFG.getConfigCenter());
  }
  /**
   * Wraps the method of the same name as a TNotifyEvent so it can be passed to
   * CFG.setAfterLoadCFG.
   */
  public final TNotifyEvent afterLoadCFG = new TNotifyEvent() {
      public void run(TObject sender) { TFDiagnostico.this.afterLoadCFG(sender); }
  };

  // Funcoes
  public final void sairDiagnostico() {
    Diagnostico.tProcuraString = SysUtils.freeAndNil(Diagnostico.tProcuraString);
    Diagnostico.xItensHints = SysUtils.freeAndNil(Diagnostico.xItensHints);
    CON.doDisconnect();
    CFG.unloadCFG();
    this.close();
    Sys.halt();
  }
  /**
   * Returns true for every name; aName is not read.
   */
  public final boolean temNaProp(String aName) {
    return true;
  }
  /**
   * Runs the framework's creation steps on a new form. If either step throws, the partly built
   * form is destroyed and the error is rethrown wrapped.
   */
  public static TFDiagnostico create(TComponent aOwner) {
    TFDiagnostico result = new TFDiagnostico();
    try {
      result.runCreate(aOwner);
      result.afterConstruction();
      return result;
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  /**
   * Same creation steps as create, but parented to an existing window handle instead of an owner
   * component.
   */
  public static TFDiagnostico createParented(int parentWindow) {
    TFDiagnostico result = new TFDiagnostico();
    try {
      result.runCreateParented(parentWindow);
      result.afterConstruction();
      return result;
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  /**
   * Returns the same class object as the static classOf.
   */
  @Override
  public TFDiagnosticoClass classType() {
    return classOf();
  }

  /**
   * Looks up the class object registered for TFDiagnostico and casts it to TFDiagnosticoClass.
   */
  public static TFDiagnosticoClass classOf() {
    return ((TFDiagnosticoClass) TClass.getInstance(TFDiagnostico.class));
  }

}
