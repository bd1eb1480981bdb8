// Plain stand-in for the report-generator host: the generator of a report class. openEntrance reads the model
// named by setModelName from the current report-models folder (senedit.TSUserEdt) and runs on it the converter
// that the report's generator events hand over, saving it back when that changed it; closeEntrance lets it go.
package br.com.quabelix.asas.senrepor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.rtnewcfgloader.TRtNewCFGLoader;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.senglbpf.TSExecuteFormat;
import br.com.quabelix.asas.sengrdev.TSConvertGenerator;
import br.com.quabelix.asas.sengrdev.TSGeneratorEvents;
import br.com.quabelix.asas.senprint.TSOnExecuteModel;
import br.com.quabelix.asas.rtinterfaces.IRtDatabaseDef;
import br.com.quabelix.asas.rtsql.RtSql;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.BaseException;

public class TSExecGen {
  /** The component classes handed to convertBand, convertMemo, ... convertGraph, in that order. */
  private static final String[][] KINDS = {{"TSBand", "TSDetail"}, {"TSMemoran"}, {"TSImagem"}, {"TSDescricao"},
      {"TSCadastro"}, {"TSEspecial"}, {"TSFormula"}, {"TSTotal"}, {"TSSistema"}, {"TSCodBarra"}, {}, {"TSRule"}, {}};
  private final TSReportClass fReport;
  private String fModelName = "";
  private TSUserEdt fEditForm;

  TSExecGen(TSReportClass aReport) {
    fReport = aReport;
  }

  /** Opens the model set by setModelName; with a0 the model is converted as it opens. */
  public void openEntrance(boolean a0) {
    closeEntrance();
    String path = currentDirectory(fReport) + "\\" + fModelName;
    fEditForm = TSUserEdt.readModel(path, fModelName);
    TSGeneratorEvents events = fReport.events();
    if (events == null)
      return;
    events.fFileName = fModelName;
    TSConvertGenerator cnv = a0 ? events.onConvertModel() : null;
    if (cnv != null)
      try {
        String before = fEditForm.modelText();
        convert(cnv);
        if (!before.equals(fEditForm.modelText()) && SENVARS.getConnection() != null)
          save(path);
      } finally {
        cnv.destroy();
      }
  }

  /** Writes the converted model back to its file, stamped with the system's version. */
  private void save(String aPath) {
    IRtDatabaseDef db = RtSql.getDefaultDatabaseDef();
    int[] v = {db.getVerConSys(), db.getVerInoSys(), db.getVerBasSys(), db.getVerBuiSys()};
    System.arraycopy(v, 0, fEditForm.savedVersion, 0, 4);
    try {
      Files.write(Paths.get(Sys.localPath(aPath)), fEditForm.modelText().getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw Sys.wrap(e);
    }
  }

  /** The current report-models folder of the configuration that the program's components hold. */
  private static String currentDirectory(TComponent aFrom) {
    TComponent root = aFrom;
    while (root.getComponentOwner() != null)
      root = root.getComponentOwner();
    TRtNewCFGLoader cfg = findLoader(root);
    if (cfg == null)
      throw BaseException.create("Configuração não carregada.");
    return cfg.getConfigCenter().getCurrentSystem().getCurrentReportModelsDirectory();
  }

  private static TRtNewCFGLoader findLoader(TComponent aIn) {
    if (aIn instanceof TRtNewCFGLoader && ((TRtNewCFGLoader) aIn).getConfigCenter() != null)
      return (TRtNewCFGLoader) aIn;
    for (TComponent c : aIn.getComponentList()) {
      TRtNewCFGLoader found = findLoader(c);
      if (found != null)
        return found;
    }
    return null;
  }

  private void convert(TSConvertGenerator aCnv) {
    TList[] lists = new TList[KINDS.length];
    for (int k = 0; k < KINDS.length; k++)
      lists[k] = TList.create();
    try {
      for (TComponent p : fEditForm.parts)
        for (int k = 0; k < KINDS.length; k++)
          if (java.util.Arrays.asList(KINDS[k]).contains(p.getClass().getSimpleName()))
            lists[k].add(p);
      aCnv.fEditForm = fEditForm;
      aCnv.convertGenerator(fEditForm);
      aCnv.convertBand(lists[0]);
      aCnv.convertMemo(lists[1]);
      aCnv.convertImag(lists[2]);
      aCnv.convertDesc(lists[3]);
      aCnv.convertCada(lists[4]);
      aCnv.convertEspe(lists[5]);
      aCnv.convertForm(lists[6]);
      aCnv.convertTota(lists[7]);
      aCnv.convertSist(lists[8]);
      aCnv.convertBarr(lists[9]);
      aCnv.convertDese(lists[10]);
      aCnv.convertRegr(lists[11]);
      aCnv.convertGraph(lists[12]);
    } finally {
      for (TList l : lists)
        l.destroy();
    }
  }

  public void closeEntrance() {
    if (fEditForm != null)
      fEditForm.destroy();
    fEditForm = null;
  }
  public void setFormStatus(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void startReport() {
    throw new UnsupportedOperationException("stub");
  }
  public void setFileName(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setExecuteFormat(TSExecuteFormat a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setOnExecuteModel(TSOnExecuteModel a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void executeProgramerModel(String a0, String a1) {
    throw new UnsupportedOperationException("stub");
  }
  public void executeModel(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setModelName(String a0) {
    fModelName = a0;
  }
}
