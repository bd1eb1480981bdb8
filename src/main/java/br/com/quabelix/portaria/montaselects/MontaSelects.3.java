package br.com.quabelix.portaria.montaselects;

import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.rtinterfaces.IRtTableDef;
import br.com.quabelix.asas.rtsql.RtSql;
import br.com.quabelix.asas.rttables.TRtNewQuery;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.diagnostico.Diagnostico;

/**
 * Each method adds one top-level entry to the diagnostic tree for a rule in R060DAP. Below it, the
 * entry lists CODDAP and that rule's column for every definition the query matches. All four
 * methods follow the same steps, so a change to one usually belongs in all of them.
 */
public class MontaSelects  {

  public static TTreeNode xAuxNode = null;
  public static TTreeNode xTNodeR060DAP_RgrInt = null;
  public static TTreeNode xTNodeR060DAP_RgrAle = null;
  public static TTreeNode xTNodeR060DAP_RgrSPe = null;
  public static TTreeNode xTNodeR060DAP_RgrLim = null;

  /**
   * Lists the apuração definitions with INTREF = 'S', under an entry labelled with their count.
   */
  public static void tabelaR060DAP_RgrInt(){

    //Desprezar Intermediárias Refeição

    int      xcount = 0;
    int      x = 0;
    TRtNewQuery xQuery = null;
    String   xsql = "";
    boolean  xtemcamponatabela = false;
    IRtTableDef   xtabela = null;

    adicionarHintLista("Definições de apuração. Campo Desprezar Intermediárias Refeição.");

    // Each call adds a new top-level node, and the static field keeps only the latest one. Calling
    // twice leaves two entries with the same text.
    xTNodeR060DAP_RgrInt = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null,"Definições de apuração. Campo Desprezar Intermediárias Refeição.");
    xTNodeR060DAP_RgrInt.setImageIndex(0);
    xTNodeR060DAP_RgrInt.setSelectedIndex(2);
    xTNodeR060DAP_RgrInt.setStateIndex(2);

    xtabela = RtSql.getDefaultDatabaseDef().findTable("R060DAP");

    // Without the R060DAP definition the entry is still labelled, with a total of 0, so every rule
    // always shows up in the tree.
    if (xtabela == null) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Desprezar Intermediárias Refeição.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    // The column is looked up in the table definition, comparing names in upper case, before any
    // SELECT is sent. A database without the column then gets a total of 0 instead of a failing
    // query.
    xtemcamponatabela = false;
    int xStop = xtabela.getFieldCount() - 1;
    for (x = 0; x <= xStop; x++) {
      if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("INTREF")) {
        xtemcamponatabela = true;
      }
    }

    if (xtemcamponatabela == false) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Desprezar Intermediárias Refeição.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    xQuery = TRtNewQuery.create(null);

    try {
      xQuery.setConnection(Diagnostico.fDiagnostico.CON);

      // A NULL INTREF does not match = 'S', so only rows explicitly set to 'S' are counted.
      xsql = "SELECT CODDAP,INTREF FROM R060DAP WHERE INTREF = 'S'";

      xQuery.getSQL().setPropText(xsql);
      xQuery.open();

      // The "CODDAP;INTREF" header child is added only when the query returns rows. An empty
      // result leaves the entry with no children and a total of 0.
      if (!xQuery.getEof()) {
        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrInt, "CODDAP;INTREF");
        xAuxNode = xTNodeR060DAP_RgrInt.getLastChild();
        if (xAuxNode != null) {
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }
      }

      while (!xQuery.getEof()) {
        // xcount counts the rows listed, and it is appended to the entry's text only after the
        // loop ends.
        xcount = xcount + 1;

        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {

        }

        // "%2.2s" both pads and truncates the code to exactly two characters, right-aligned.
        // CODDAP 7 shows as " 7" and 123 shows as "12", so codes with three or more digits appear
        // cut short and can look alike.
        xsql = SysUtils.format("%2.2s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("coddap").getAsInteger())}) + ';' + xQuery.tRtDataSetFieldByName("IntRef").getAsString();

        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrInt, xsql);
        xAuxNode = xTNodeR060DAP_RgrInt.getLastChild();
        if (xAuxNode != null) {
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }

        xQuery.next();
      }

      xQuery.close();

      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Desprezar Intermediárias Refeição.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));

    } finally {
      // This runs even if open or reading a row throws, so the query is released on every path. In
      // that case the entry keeps its text without a total.
      xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);
    }

  }

  /**
   * Lists the definitions with MARALE = 'S', under an entry labelled with their count.
   */
  public static void tabelaR060DAP_RgrAle(){
    //Marcações geradas aleatoriamente

    int      xcount = 0;
    int      x = 0;
    TRtNewQuery xQuery = null;
    String   xsql = "";
    boolean  xtemcamponatabela = false;
    IRtTableDef   xtabela = null;

    adicionarHintLista("Definições de apuração. Campo Marcações Geradas Aleatoriamente.");

    xTNodeR060DAP_RgrAle = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null,"Definições de apuração. Campo Marcações Geradas Aleatoriamente.");
    xTNodeR060DAP_RgrAle.setImageIndex(0);
    xTNodeR060DAP_RgrAle.setSelectedIndex(2);
    xTNodeR060DAP_RgrAle.setStateIndex(2);

    xtabela = RtSql.getDefaultDatabaseDef().findTable("R060DAP");

    if (xtabela == null) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Marcações Geradas Aleatoriamente.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    xtemcamponatabela = false;
    int xStop = xtabela.getFieldCount() - 1;
    for (x = 0; x <= xStop; x++) {
      if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("MARALE")) {
        xtemcamponatabela = true;
      }
    }

    if (xtemcamponatabela == false) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Marcações Geradas Aleatoriamente.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    // The column check above has passed here, so the SELECT only names columns known to the table
    // definition.
    xQuery = TRtNewQuery.create(null);

    try {
      xQuery.setConnection(Diagnostico.fDiagnostico.CON);

      // A NULL MARALE does not match = 'S', so only rows explicitly set to 'S' are counted.
      xsql = "SELECT CODDAP,MARALE FROM R060DAP WHERE MARALE = 'S'";

      xQuery.getSQL().setPropText(xsql);
      xQuery.open();

      if (!xQuery.getEof()) {
        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrAle, "CODDAP;MARALE");
        xAuxNode = xTNodeR060DAP_RgrAle.getLastChild();
        if (xAuxNode != null) {
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }
      }

      while (!xQuery.getEof()) {
        xcount = xcount + 1;

        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {

        }

        xsql = SysUtils.format("%2.2s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("coddap").getAsInteger())}) + ';' + xQuery.tRtDataSetFieldByName("MarAle").getAsString();

        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrAle, xsql);
        xAuxNode = xTNodeR060DAP_RgrAle.getLastChild();
        if (xAuxNode != null) {
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }

        xQuery.next();
      }

      xQuery.close();

      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Marcações Geradas Aleatoriamente.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));

    } finally {
      xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);
    }

  }

  /**
   * Lists the definitions with MARSPR = 'N', under an entry labelled with their count.
   */
  public static void tabelaR060DAP_RgrSPe(){
    // Considerar Marcações Sem Permissão (Cálculos/Apuração/Definições/Marcações)

    int      xcount = 0;
    int      x = 0;
    TRtNewQuery xQuery = null;
    String   xsql = "";
    boolean  xtemcamponatabela = false;
    IRtTableDef   xtabela = null;

    adicionarHintLista("Definições de apuração. Campo Considerar Marcações Sem Permissão (Cálculos/Apuração/Definições/Marcações).");

    xTNodeR060DAP_RgrSPe = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null,"Definições de apuração. Campo Considerar Marcações Sem Permissão (Cálculos/Apuração/Definições/Marcações).");
    xTNodeR060DAP_RgrSPe.setImageIndex(0);
    xTNodeR060DAP_RgrSPe.setSelectedIndex(2);
    xTNodeR060DAP_RgrSPe.setStateIndex(2);

    xtabela = RtSql.getDefaultDatabaseDef().findTable("R060DAP");

    if (xtabela == null) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Considerar Marcações Sem Permissão (Cálculos/Apuração/Definições/Marcações).");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    xtemcamponatabela = false;
    int xStop = xtabela.getFieldCount() - 1;
    for (x = 0; x <= xStop; x++) {
      if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("MARSPR")) {
        xtemcamponatabela = true;
      }
    }

    if (xtemcamponatabela == false) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Considerar Marcações Sem Permissão (Cálculos/Apuração/Definições/Marcações).");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    xQuery = TRtNewQuery.create(null);

    try {
      xQuery.setConnection(Diagnostico.fDiagnostico.CON);

      // Unlike the other three checks, this one lists the definitions whose flag is 'N', not 'S'.
      xsql = "SELECT CODDAP,MARSPR FROM R060DAP WHERE MARSPR = 'N'";

      xQuery.getSQL().setPropText(xsql);
      xQuery.open();

      if (!xQuery.getEof()) {
        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrSPe, "CODDAP;MARSPR");
        xAuxNode = xTNodeR060DAP_RgrSPe.getLastChild();
        if (xAuxNode != null) {
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }
      }

      while (!xQuery.getEof()) {
        xcount = xcount + 1;

        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {

        }

        xsql = SysUtils.format("%2.2s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("coddap").getAsInteger())}) + ';' + xQuery.tRtDataSetFieldByName("MarSpr").getAsString();

        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrSPe, xsql);
        xAuxNode = xTNodeR060DAP_RgrSPe.getLastChild();
        if (xAuxNode != null) {
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }

        xQuery.next();
      }

      xQuery.close();

      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Considerar Marcações Sem Permissão (Cálculos/Apuração/Definições/Marcações).");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));

    } finally {
      xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);
    }

  }

  /**
   * Lists the definitions with a non-zero LIMMAR, showing the limit next to each code.
   */
  public static void tabelaR060DAP_RgrLim(){
    //Limite de marcações

    int      xcount = 0;
    int      x = 0;
    TRtNewQuery xQuery = null;
    String   xsql = "";
    boolean  xtemcamponatabela = false;
    IRtTableDef   xtabela = null;

    adicionarHintLista("Definições de apuração. Campo Limite de Marcações.");

    xTNodeR060DAP_RgrLim = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null,"Definições de apuração. Campo Limite de Marcações.");
    xTNodeR060DAP_RgrLim.setImageIndex(0);
    xTNodeR060DAP_RgrLim.setSelectedIndex(2);
    xTNodeR060DAP_RgrLim.setStateIndex(2);

    xtabela = RtSql.getDefaultDatabaseDef().findTable("R060DAP");

    if (xtabela == null) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Limite de Marcações.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    xtemcamponatabela = false;
    int xStop = xtabela.getFieldCount() - 1;
    for (x = 0; x <= xStop; x++) {
      if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("LIMMAR")) {
        xtemcamponatabela = true;
      }
    }

    if (xtemcamponatabela == false) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Limite de Marcações.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    xQuery = TRtNewQuery.create(null);

    try {
      xQuery.setConnection(Diagnostico.fDiagnostico.CON);

      // Rows with a NULL LIMMAR fail "<> 0" just as rows with 0 do, so only definitions with a
      // non-zero limit are listed.
      xsql = "SELECT CODDAP,LIMMAR FROM R060DAP WHERE LIMMAR <> 0";

      xQuery.getSQL().setPropText(xsql);
      xQuery.open();

      if (!xQuery.getEof()) {
        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrLim, "CODDAP;LIMMAR");
        xAuxNode = xTNodeR060DAP_RgrLim.getLastChild();
        if (xAuxNode != null) {
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }
      }

      while (!xQuery.getEof()) {
        xcount = xcount + 1;

        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {

        }

        // The limit uses "%5.5s" the same way. LIMMAR 480 shows as "  480", while 123456 would
        // show as "12345".
        xsql = SysUtils.format("%2.2s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("coddap").getAsInteger())}) + ';' + SysUtils.format("%5.5s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("limmar").getAsInteger())});

        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrLim, xsql);
        xAuxNode = xTNodeR060DAP_RgrLim.getLastChild();
        if (xAuxNode != null) {
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }

        xQuery.next();
      }

      xQuery.close();

      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Limite de Marcações.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));

    } finally {
      xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);
    }

  }


}
