// Plain stand-in for the report-generator host: the generator of a report class. openEntrance reads the model
// named by setModelName from the current report-models folder (senedit.TSUserEdt) and runs on it the converter
// that the report's generator events hand over, saving it back when that changed it; closeEntrance lets it go.
// Opening also sets the generator up for the model's extension (sections, variable descriptions, script functions); executeModel runs the open model
// and prints its records to a plain text file.
package br.com.quabelix.asas.senrepor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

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
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.sencamgr.TSCadastro;
import br.com.quabelix.asas.sencamgr.TSSistema;
import br.com.quabelix.asas.sengener.TSEntranceDef;
import br.com.quabelix.asas.sengener.TSEntranceList;
import br.com.quabelix.asas.sengrd.TDefinit;
import br.com.quabelix.asas.senqrp.TFQrpMaker;
import br.com.quabelix.asas.senqrpdf.TSProcessType;
import br.com.quabelix.asas.sensisvr.SenSisVr;
import br.com.quabelix.asas.sensisvr.TSSysVar;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TBoolean;
import br.com.quabelix.asas.sys.TByte;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sys.TInt;

public class TSExecGen {
  /** The component classes handed to convertBand, convertMemo, ... convertGraph, in that order. */
  private static final String[][] KINDS = {{"TSBand", "TSDetail"}, {"TSMemoran"}, {"TSImagem"}, {"TSDescricao"},
      {"TSCadastro"}, {"TSEspecial"}, {"TSFormula"}, {"TSTotal"}, {"TSSistema"}, {"TSCodBarra"}, {}, {"TSRule"}, {}};
  private final TSReportClass fReport;
  private String fModelName = "";
  private TSUserEdt fEditForm;
  /** Host side: the definition object of the open model (sections, categories). */
  public TDefinit fDefinit;
  private String fFileName = "";
  private TSExecuteFormat fFormat;
  private TSOnExecuteModel fOnExecuteModel;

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
    SenRepor.open.put(fEditForm, fReport);
    // The generator sets itself up for the model's extension: sections and categories, the
    // variables' descriptions, the script functions.
    fDefinit = new TDefinit();
    fDefinit.runCreate(null);
    events.onInitGenerator(fDefinit);
    if (fReport.getSysVar() != null)
      fReport.getSysVar().getFileVariable(events.getExtension());
    events.onInitEditor(fEditForm);
    events.onDefinePrgFunc(fEditForm);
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

  /** The loaded configuration loader created last (the newest form's), or null. */
  private static TRtNewCFGLoader findLoader(TComponent aIn) {
    TRtNewCFGLoader result = null;
    if (aIn instanceof TRtNewCFGLoader && ((TRtNewCFGLoader) aIn).getConfigCenter() != null)
      result = (TRtNewCFGLoader) aIn;
    for (TComponent c : aIn.getComponentList()) {
      TRtNewCFGLoader found = findLoader(c);
      if (found != null)
        result = found;
    }
    return result;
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
    if (fDefinit != null) {
      fReport.events().onExitEditor(fEditForm);
      fReport.events().onExitGenerator(fDefinit);
      fDefinit.destroy();
      fDefinit = null;
    }
    SenRepor.open.remove(fEditForm);
    if (fEditForm != null)
      fEditForm.destroy();
    fEditForm = null;
  }
  /** The stand-in shows no status window either way. */
  public void setFormStatus(boolean a0) {
  }
  /** Opens the model set by setModelName for a run (without converting it). */
  public void startReport() {
    openEntrance(false);
  }
  public void setFileName(String a0) {
    fFileName = a0;
  }
  public void setExecuteFormat(TSExecuteFormat a0) {
    fFormat = a0;
  }
  public void setOnExecuteModel(TSOnExecuteModel a0) {
    fOnExecuteModel = a0;
  }
  /** A programmer model runs as any other: the stand-in executes no model rules. */
  public void executeProgramerModel(String a0, String a1) {
    executeModel(a0);
  }
  /**
   * Runs the open model: entry list and validation, the program's execute event (it may set the
   * where clause), mounting, then one printed line per record of the model's query (its cadastro
   * controls' fields, joined by their common columns) with the values of its system-variable
   * controls; with the file format the lines go to the file set by setFileName.
   */
  public void executeModel(String a0) {
    if (fEditForm == null)
      openEntrance(false);
    TSGeneratorEvents ev = fReport.events();
    TSSysVar vars = fReport.getSysVar();
    TSEntranceList ents = fEditForm.getSEntrance();
    if (!ev.onReadEntranceList(ents, fEditForm))
      for (TSEntranceDef d : ents)
        if (!ev.onValidate(d, ents, fEditForm))
          throw BaseException.create("Entrada inválida: " + d.getSystemVar());
    TFQrpMaker maker = new TFQrpMaker(fEditForm);
    if (fOnExecuteModel != null)
      fOnExecuteModel.run(fReport, maker, fEditForm, 1);
    // While the model runs, the program's global system variables are the report's own.
    TSSysVar global = SenSisVr.systemVariable;
    List<String> out = new ArrayList<>(Arrays.asList(a0, fModelName));
    if (vars != null) {
      SenSisVr.systemVariable = vars;
      vars.clearSystemVars(0, 0);
    }
    try {
      ev.onInitMountReport(maker);
      List<TSCadastro> fields = new ArrayList<>();
      Set<String> tables = new LinkedHashSet<>();
      for (TComponent p : fEditForm.parts)
        if (p instanceof TSCadastro) {
          fields.add((TSCadastro) p);
          tables.add(column((TSCadastro) p).split("\\.")[0]);
        }
      String sql = "SELECT " + fields.stream().map(f -> column(f)).collect(Collectors.joining(", "))
          + " FROM " + String.join(" NATURAL JOIN ", tables) + (maker.whereClause.trim().isEmpty() ? "" : " WHERE " + maker.whereClause);
      ev.onFinishMountReport(maker);
      ev.onAfterPrepare(maker);
      ev.onStartPrint(maker);
      try (Statement st = fields.isEmpty() ? null : ((TRtNewConnection) SENVARS.getConnection()).jdbc().createStatement();
          ResultSet rs = st == null ? null : st.executeQuery(sql)) {
        for (int n = 0; rs == null ? n == 0 : rs.next(); n++) {
          ev.onProcessRecord(null, n == 0 ? TSProcessType.tptFirst : TSProcessType.tptNext);
          if (n == 0 && vars != null)
            setVar(vars, "NumPag", 1);
          StringBuilder line = new StringBuilder();
          for (TComponent p : fEditForm.parts)
            if (p instanceof TSCadastro)
              line.append(p.getComponentName()).append('=').append(text(rs.getObject(fields.indexOf(p) + 1))).append("; ");
            else if (p instanceof TSSistema && vars != null)
              line.append(p.getComponentName()).append('=').append(varText(vars, ((TSSistema) p).getTSDescricaoTSDescricaoCaption())).append("; ");
          out.add(line.toString().trim());
        }
      } catch (SQLException e) {
        throw BaseException.create(e.getMessage());
      } finally {
        ev.onFinishPrint(maker);
      }
    } finally {
      SenSisVr.systemVariable = global;
    }
    if (fFormat == TSExecuteFormat.tefFile && !fFileName.trim().isEmpty())
      try {
        Files.write(Paths.get(Sys.localPath(fFileName)), out, StandardCharsets.UTF_8);
      } catch (IOException e) {
        throw BaseException.create("Não foi possível gravar o arquivo " + fFileName + ": " + e.getMessage());
      }
  }

  /** The Table.Field a cadastro control shows (SField, with STable when SField names no table); anything else is refused. */
  private static String column(TSCadastro aField) {
    String tf = aField.getSField().contains(".") ? aField.getSField().trim() : aField.getSTable().trim() + "." + aField.getSField().trim();
    if (!tf.matches("\\w+\\.\\w+"))
      throw BaseException.create("Campo inválido no modelo: " + tf);
    return tf;
  }

  private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

  private static String text(Object aValue) {
    if (aValue instanceof java.sql.Date)
      return ((java.sql.Date) aValue).toLocalDate().format(DATE);
    return aValue == null ? "" : aValue.toString().trim();
  }

  private static void setVar(TSSysVar aVars, String aName, double aValue) {
    int pos = aVars.getSystemVariable(null, aName, new TBoolean(), new TByte(), new TInt(), new TReference<String>(""));
    if (pos >= 0)
      aVars.setSysVarValue(null, pos, 0, aValue, null);
  }

  /** The value of a system variable as printed: text as it is, dates as dd/mm/yyyy (blank for 0), whole numbers without decimals. */
  private static String varText(TSSysVar aVars, String aName) {
    TBoolean alfa = new TBoolean();
    TByte kind = new TByte();
    int pos = aVars.getSystemVariable(null, aName, alfa, kind, new TInt(), new TReference<String>(""));
    if (pos < 0)
      return "";
    TReference<Object> alpha = new TReference<Object>("");
    double v = aVars.getSysVarValue(null, (short) pos, (short) 0, alfa.v, alpha);
    if (alfa.v)
      return String.valueOf(alpha.v);
    if (kind.v == TRtTSKind.fkDate.ordinal())
      return v == 0 ? "" : LocalDate.of(1900, 12, 31).plusDays((long) v).format(DATE);
    return v == Math.rint(v) ? Long.toString((long) v) : String.format("%.2f", v).replace('.', ',');
  }
  public void setModelName(String a0) {
    fModelName = a0;
  }
}
