/*
 * Drives a form that lists model files and then reprocesses selected groups of them one file at a
 * time. Showing or activating the form builds four file lists and fills the report list from the
 * report-model directory after copying HR files into it. The compile button runs report, import
 * and export passes in that order for the ticked boxes. Each pass ignores per-file errors, updates
 * a counter label, pumps pending UI messages so a cancel click can set ativou_Cancelar, and on
 * cancel reloads the lists and calls abort.
 */
package br.com.quabelix.portaria.uccplusu;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.forms.TForm;
import br.com.quabelix.asas.genaccessunit.TGeneratorModule;
import br.com.quabelix.asas.rtimpersonatefileaccess.RtImpersonateFileAccess;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.sencon.TCheck;
import br.com.quabelix.asas.senimco.TSConfig;
import br.com.quabelix.asas.senuti.SENUTI;
import br.com.quabelix.asas.senvars.TCheckClass;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.asas.sysutils.TSearchRec;
import br.com.quabelix.portaria.diagnostico.Diagnostico;
import br.com.quabelix.portaria.montaselects.MontaSelects;
import br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig;
import br.com.quabelix.portaria.urreport.TRondaReport;

public class TChkFRCPLUSU extends TCheck {
  /**
   * Set by the cancel button and polled, then reset, by each pass after processMessages; also
   * reset whenever the form is shown or activated.
   */
  private boolean ativou_Cancelar;
  private TStringList lista_Consulta;
  private TStringList lista_Relatorio;
  private TStringList lista_Importacao;
  private TStringList lista_Exportacao;

  public final void checkShowForm() {
    ativou_Cancelar = false;
    ctrl("BtnCancelar").setEnabled(false);
    lista_Consulta = TStringList.create();
    lista_Relatorio = TStringList.create();
    lista_Importacao = TStringList.create();
    lista_Exportacao = TStringList.create();
    ctrl("LbModelo").setCaption("");
    carregaListaArquivos();
    ctrl("LbModelo").setCaption("");
    // The compile button is disabled only when all four lists are empty; otherwise its state is
    // left as it was.
    if (lista_Consulta.getCount()==0 && lista_Relatorio.getCount()==0 && lista_Importacao.getCount()==0 && lista_Exportacao.getCount()==0) {
      ctrl("BtnCompilar").setEnabled(false);
    }
  }

  public final void checkActivateForm() {
    ativou_Cancelar = false;
    ctrl("BtnCancelar").setEnabled(false);
    lista_Consulta = TStringList.create();
    lista_Relatorio = TStringList.create();
    lista_Importacao = TStringList.create();
    lista_Exportacao = TStringList.create();
    ctrl("LbModelo").setCaption("");
    carregaListaArquivos();
    ctrl("LbModelo").setCaption("");
    if (lista_Consulta.getCount()==0 && lista_Relatorio.getCount()==0 && lista_Importacao.getCount()==0 && lista_Exportacao.getCount()==0) {
      ctrl("BtnCompilar").setEnabled(false);
    }
  }

  public final void clickBtnCompilar() {
    // Controls are locked while a pass runs, leaving only cancel enabled, because processMessages
    // inside the passes lets clicks through.
    ctrl("BtnCompilar").setEnabled(false);
    ctrl("BtnCancelar").setEnabled(true);
    ctrl("BtnSair").setEnabled(false);
    ctrl("cbCplCon").setEnabled(false);
    ctrl("cbCplRel").setEnabled(false);
    ctrl("cbCplImp").setEnabled(false);
    ctrl("cbCplExp").setEnabled(false);
    try {
      if (ctrl("cbCplRel").getChecked()) {
        compilaModelosRelatorio();
      }
      if (ctrl("cbCplImp").getChecked()) {
        compilaModelosImportacao();
      }
      if (ctrl("cbCplExp").getChecked()) {
        compilaModelosExportacao();
      }
    } finally {
      // Finished or cancelled, the form can be run again or left.
      ctrl("BtnCompilar").setEnabled(true);
      ctrl("BtnCancelar").setEnabled(false);
      ctrl("BtnSair").setEnabled(true);
      ctrl("cbCplCon").setEnabled(true);
      ctrl("cbCplRel").setEnabled(true);
      ctrl("cbCplImp").setEnabled(true);
      ctrl("cbCplExp").setEnabled(true);
    }
  }

  public final void clickBtnCancelar() {
    ativou_Cancelar = true;
  }

  public final void clickBtnSair() {
    closeForm();
  }

  public final void destroyCheck() {
    lista_Consulta = SysUtils.freeAndNil(lista_Consulta);
    lista_Relatorio = SysUtils.freeAndNil(lista_Relatorio);
    lista_Importacao = SysUtils.freeAndNil(lista_Importacao);
    lista_Exportacao = SysUtils.freeAndNil(lista_Exportacao);
  }

  private final TStringList carregaListaArquivos_GetFilesFromDir(String aDir, TStringList aMasks) {
    // Before listing, HR files from the configured report-models directory are copied into aDir,
    // and into a backup sibling when that is first created.
    uccplusu.criaBackupModelos(aDir , TRHSystemConfig.classOf().getInstance().getReportModelsDirectory());
    TStringList result = TStringList.create();
    try {
      int i = 0;
      int iStop = Sys.pred(aMasks.getCount());
      String xMask = "";
      TSearchRec xSearchRec = new TSearchRec();
      int xRet = 0;
      for (i = 0; i <= iStop; i++) {
        xMask = aMasks.getStrings(i);
        // The impersonation layer is used for the search when enabled; the same check is repeated
        // to pick findNext and findClose.
        if (RtImpersonateFileAccess.getImpFilAcc().getEnabled()) {
          xRet = RtImpersonateFileAccess.getImpFilAcc().findFirst(aDir + xMask, SysUtils.faAnyFile, xSearchRec);
        } else {
          xRet = SysUtils.findFirst(aDir + xMask, SysUtils.faAnyFile, xSearchRec);
        }
        while (xRet == 0) {
          // Entries are stored as aDir plus the bare name, so aDir must already end in a
          // separator.
          result.add(aDir + xSearchRec.name);
          if (RtImpersonateFileAccess.getImpFilAcc().getEnabled()) {
            xRet = RtImpersonateFileAccess.getImpFilAcc().findNext(xSearchRec);
          } else {
            xRet = SysUtils.findNext(xSearchRec);
          }
        }
        if (RtImpersonateFileAccess.getImpFilAcc().getEnabled()) {
          RtImpersonateFileAccess.getImpFilAcc().findClose(xSearchRec);
        } else {
          SysUtils.findClose(xSearchRec);
        }
      }
      // The caller owns the returned list; on any failure it is freed here and the error rethrown
      // wrapped.
      return result;
    } catch(Throwable any) {
      result = SysUtils.freeAndNil(result);
      throw Sys.wrap(any);
    }
  }

  private final TStringList carregaListaArquivos_Mascaras(String sigla, String[] extensoes, TGeneratorModule tipo) {
    TStringList result = TStringList.create();
    try {
      byte i = 0;
      for (i = (byte) Sys.low(extensoes); Sys.unsigned(i) <= Sys.high(extensoes); i++) {
        // Example: sigla "HR" with extension "APU" gives "HR?????.APU" for reports,
        // "HRIM?????.APU" for imports and "HREX?????.APU" for exports; any other kind adds
        // nothing.
        switch(tipo) {
          case gmReport:
            result.add(sigla + "?????." + extensoes[Sys.unsigned(i)]);
            break;
          case gmImport:
            result.add(sigla + "IM?????." + extensoes[Sys.unsigned(i)]);
            break;
          case gmExport:
            result.add(sigla + "EX?????." + extensoes[Sys.unsigned(i)]);
            break;
          default:
            break;
        }
      }
      return result;
    } catch(Throwable any) {
      result = SysUtils.freeAndNil(result);
      throw Sys.wrap(any);
    }
  }

  private final void carregaListaArquivos() {
    // Both directories go through putSlash because masks and file names are appended to them
    // directly; exports share the import directory.
    uccplusu.dirRel = SENUTI.putSlash(TRHSystemConfig.classOf().getInstance().getCurrentReportModelsDirectory());
    uccplusu.dirImp = SENUTI.putSlash(TRHSystemConfig.classOf().getInstance().getCurrentImportAndExportDirectory());
    uccplusu.dirExp = uccplusu.dirImp;
    ctrl("SLDesMod").setText(RtStringTranslator.transStr("VT29556","Busca Modelos "));
    // Only the report list is rebuilt here, from the HR masks for the four report extensions.
    lista_Relatorio = carregaListaArquivos_GetFilesFromDir(uccplusu.dirRel, carregaListaArquivos_Mascaras(SysUtils.upperCase("HR"), new String[]{"APU","REF","GER","LIE"}, TGeneratorModule.gmReport));
    // Status text ends as the "Busca Modelos " text followed by the "Ronda" text, each obtained
    // from transStr by its key.
    ctrl("SLDesMod").setText(ctrl("SLDesMod").getText()+RtStringTranslator.transStr("VT8182","Ronda"));
    ctrl("SLTotCon").setText(SysUtils.intToStr(lista_Consulta.getCount()));
    ctrl("SLTotRel").setText(SysUtils.intToStr(lista_Relatorio.getCount()));
    ctrl("SLTotImp").setText(SysUtils.intToStr(lista_Importacao.getCount()));
    ctrl("SLTotExp").setText(SysUtils.intToStr(lista_Exportacao.getCount()));
  }

  private final void compilaModelosRelatorio() {
    TRondaReport repclass = TRondaReport.create(Forms.application);
    // Totals are reset per run, so the count attached to the tree node covers only this pass.
    uccplusu.xtotalregras = 0;
    uccplusu.xtotalmodelos = 0;
    
    // Clearing the report tree first means the lookup in the finally block can only find the node
    // added here.
    Diagnostico.fDiagnostico.dTVRelatorios.getItems().clear();
    
    // The caption must match the text searched for below exactly, or the total cannot be attached
    // to it.
    MontaSelects.xTNodeTabRelatorios = Diagnostico.fDiagnostico.dTVRelatorios.getItems().add(null, "Regras em Modelos de Relat\u00f3rio." );
    try {
      int i = 0;
      for (i = 0; i <= (lista_Relatorio.getCount() - 1); i++) {
        repclass.getExecGen().setModelName(SysUtils.extractFileName(lista_Relatorio.getStrings(i)));
        try {
          // Opening and closing the entrance is the per-model work; any error is ignored so one
          // bad model does not stop the rest.
          repclass.getExecGen().openEntrance(true);
          repclass.getExecGen().closeEntrance();
        } catch (Throwable e) {
        }
        // Shows models processed so far, e.g. 3 after the third file (i = 2).
        ctrl("SLCplRel").setText(SysUtils.intToStr((i + 1)));
        // Lets the form handle pending clicks, which is how the cancel button can set the flag
        // while this loop runs.
        Forms.application.processMessages();
        if (ativou_Cancelar) {
          // The flag is cleared before reloading so the next run starts uncancelled, and the
          // reload refreshes the counters from the directory.
          ativou_Cancelar = false;
          carregaListaArquivos();
          SysUtils.abort();
        }
      }
    } finally {
      repclass = SysUtils.freeAndNil(repclass);
      // Runs on every exit from the loop and appends the total, e.g. 12 gives "... Total
      // Ocorrências: 12".
      MontaSelects.xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVRelatorios, "Regras em Modelos de Relat\u00f3rio.");
      MontaSelects.xAuxNode.setText( MontaSelects.xAuxNode.getText() + " Total Ocorr\u00eancias: "+ SysUtils.intToStr(uccplusu.xtotalregras));
    }
  }

  private final void compilaModelosImportacao() {
    String fileName = "";
    TSConfig config = TSConfig.create();
    try {
      int i = 0;
      for (i = 0; i <= (lista_Importacao.getCount() - 1); i++) {
        fileName = uccplusu.dirImp + SysUtils.extractFileName(lista_Importacao.getStrings(i));
        Diagnostico.xmodimpexp = fileName;
        try {
          // Loading and saving back to the same path rewrites each file in place; load or save
          // errors are ignored per file.
          config.loadFromDisk(fileName, null);
          config.saveToDisk(fileName);
        } catch (Throwable e) {
        }
        ctrl("SLCplImp").setText(SysUtils.intToStr((i + 1)));
        Forms.application.processMessages();
        if (ativou_Cancelar) {
          ativou_Cancelar = false;
          carregaListaArquivos();
          SysUtils.abort();
        }
      }
    } finally {
      config = SysUtils.freeAndNil(config);
    }
  }

  private final void compilaModelosExportacao() {
    String fileName = "";
    TSConfig config = TSConfig.create();
    try {
      int i = 0;
      for (i = 0; i <= (lista_Exportacao.getCount() - 1); i++) {
        // Export files are read from dirImp, which carregaListaArquivos makes equal to dirExp;
        // unlike the import pass, xmodimpexp is not set.
        fileName = uccplusu.dirImp + SysUtils.extractFileName(lista_Exportacao.getStrings(i));
        try {
          config.loadFromDisk(fileName, null);
          config.saveToDisk(fileName);
        } catch (Throwable e) {
        }
        ctrl("SLCplExp").setText(SysUtils.intToStr((i + 1)));
        Forms.application.processMessages();
        if (ativou_Cancelar) {
          ativou_Cancelar = false;
          carregaListaArquivos();
          SysUtils.abort();
        }
      }
    } finally {
      config = SysUtils.freeAndNil(config);
    }
  }

  // constructor/destructor
  public static TChkFRCPLUSU create( TForm form ){
    // runCreate and afterConstruction run in order; a failure in either destroys the new object
    // before the error is rethrown wrapped.
    TChkFRCPLUSU rpResult = null; 
    rpResult = new TChkFRCPLUSU();

    try{
      rpResult.runCreate( form );
      rpResult.afterConstruction();
    } catch(Throwable e){
      rpResult.destroy();
      throw Sys.wrap(e);
    }
    return rpResult;
  }

  public static TCheckClass classOf() { 
    return (TCheckClass) TClass.getInstance( TChkFRCPLUSU.class); 
  }

  public TCheckClass classType(){
    return classOf();
  }

}
