/*
 * Fills the diagnostic form's dTVSelects tree with one root node per consistency check. Each root
 * gets a header child naming the columns and then one semicolon-separated child per result row,
 * but only when its query returns rows. itensSelects clears the tree and the
 * Diagnostico.xItensHints list, then calls the tabela methods in a fixed order. Every root those
 * methods add is preceded by an adicionarHintLista call with the same text, so hints and roots
 * grow in step and nodeHint can fetch a hint by position. On its normal path each check counts its
 * rows or sums a QTDE column, finds its root again with getNodeByText, and appends " Total
 * Ocorrências: " plus the count. The form's cBDemitido, cBTipCol and mEDataBase controls shape the
 * SQL of several checks, and the static node fields and the shared xAuxNode carry nodes between
 * steps.
 */
package br.com.quabelix.portaria.montaselects;

import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.comctrls.TTreeView;
import br.com.quabelix.asas.rtdateutil.RtDateUtil;
import br.com.quabelix.asas.rtinterfaces.IRtCursor;
import br.com.quabelix.asas.rtinterfaces.IRtDBCommandProcessor;
import br.com.quabelix.asas.rtinterfaces.IRtTableDef;
import br.com.quabelix.asas.rtsql.RtSql;
import br.com.quabelix.asas.rttables.TRtNewQuery;
import br.com.quabelix.asas.sendat.SenDat;
import br.com.quabelix.asas.senuti.SENUTI;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TDateTime;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.diagnostico.Diagnostico;

/**
 * Holds the node references used to build the diagnostic result tree and the
 * routines that fill it with the results of the select tables.
 */
public class MontaSelects {

  /**
   * Scratch node shared by every tabela method. It first receives each freshly added child so that
   * child can be styled with image 0, selected 2 and state 2. At the end it receives the root
   * found by getNodeByText so the total can be appended. It carries nothing from one call to the
   * next, and each tabela method overwrites it.
   */
  public static TTreeNode xAuxNode;
  /**
   * Root node of each check, one field per root, assigned by the method that adds that root.
   * Clearing the tree in itensSelects does not reset these fields; each one is reassigned when its
   * method runs again.
   */
  public static TTreeNode xTNodeR004MHR_01;
  public static TTreeNode xTNodeR004MHR_02;
  public static TTreeNode xTNodeR004FHR_01;
  public static TTreeNode xTNodeR004FHR_02;
  public static TTreeNode xTNodeR000RPP;
  public static TTreeNode xTNodeR060DAP_RgrEli;
  public static TTreeNode xTNodeR060DAP_RgrIns;
  public static TTreeNode xTNodeR060DAP_RgrInt;
  public static TTreeNode xTNodeR060DAP_RgrAle;
  public static TTreeNode xTNodeR060DAP_RgrSPe;
  public static TTreeNode xTNodeR060DAP_RgrLim;
  public static TTreeNode xTNodeR034FUN;
  public static TTreeNode xTNodeR034DAC;
  public static TTreeNode xTNodeR400TAB;
  public static TTreeNode xTNodeR058SEP;
  public static TTreeNode xTNodeR058SEP_R070ACC;
  public static TTreeNode xTNodeR058SES;
  public static TTreeNode xTNodeR058SES_R070ACC;
  public static TTreeNode xTNodeR058SEP_01;
  public static TTreeNode xTNodeR058SES_01;
  public static TTreeNode xTNodeR058SEP_02;
  public static TTreeNode xTNodeR058SES_02;
  public static TTreeNode xTNodeR038AFA;
  /**
   * Current SITAFA group node in tabelaR038AFA. Detail lines of the following cursor rows with the
   * same SITAFA are added under this node rather than under the root.
   */
  public static TTreeNode xTNodeR038AFADET;
  public static TTreeNode xTNodeR999ENT;
  public static TTreeNode xTNodeR058MOD;
  public static TTreeNode xTNodeR08EVC_1;
  public static TTreeNode xTNodeR08EVC_2;
  public static TTreeNode xTNodeR08EVC_3;
  public static TTreeNode xTNodeR08EVC_4;
  public static TTreeNode xTNodeR038APU;
  public static TTreeNode xTNodeTabRegras;
  public static TTreeNode xTNodeTabRelatorios;
  public static TTreeNode xLastHintNode;

  /**
   * Returns the first node whose text equals aValue, ignoring case, starting at item 0 and
   * stepping with getNext(). Returns null when the tree is empty or nothing matches. The tabela
   * methods use it to re-find their root after filling it, so the lookup string must equal the
   * text the root was created with. Once a root has its total appended, its text no longer equals
   * the bare label and a second lookup for that label misses it.
   */
  public static TTreeNode getNodeByText(TTreeView aTree, String aValue) {
    TTreeNode result = null;
    // Item 0 is read only after this count test, so an empty tree returns null before
    // getPropItem(0) is reached.
    if (aTree.getItems().getCount() == 0) {
      return result;
    }
    for (TTreeNode node = aTree.getItems().getPropItem(0); node != null; node = node.getNext()) {
      // Both sides pass through SysUtils.upperCase, so "Modelo" and "MODELO" are equal here. The
      // break keeps the first hit in traversal order, so the earliest matching node wins if two
      // nodes share a text.
      if (SysUtils.upperCase(node.getText()).equals(SysUtils.upperCase(aValue))) {
        result = node;
        break;
      }
    }

    return result;
  }

  /**
   * Returns the hint stored at position aItemIndex in Diagnostico.xItensHints, which the tabela
   * methods fill in the same order as they add roots. If the lookup throws anything, for example
   * for an index with no hint, the Throwable is caught and the empty string set above is returned.
   */
  public static String nodeHint(int aItemIndex) {
    String result = "";
    try {
      result = Diagnostico.xItensHints.getStrings(aItemIndex);
    } catch (Throwable e) {
    }
    return result;
  }

  /**
   * Each tabela method calls this just before adding its root, with the same text. That keeps
   * position n of the hint list matched to the n-th root created in a run.
   */
  public static void adicionarHintLista(String aString) {
    Diagnostico.xItensHints.add(aString);
  }

  /**
   * Rebuilds the whole result tree. The order of the calls below sets both the order of the roots
   * in the tree and the order of the hints in xItensHints, so moving a call moves its root and its
   * hint together.
   */
  public static void itensSelects() {

    // Tree and hint list are cleared together. Clearing only one would leave nodeHint positions
    // pointing at hints from an earlier run.
    Diagnostico.fDiagnostico.dTVSelects.getItems().clear();
    Diagnostico.xItensHints.clear();

    // Montagem dos itens da treeview

    Diagnostico.fDiagnostico.pCResultados.setActivePageIndex(0); //resultados
    // The two page controls are set to their first pages before any check runs, so the tree is
    // filled with those pages active.
    Diagnostico.fDiagnostico.tNResultados.setPageIndex(0); //descritivos

    // R004MHR
    Diagnostico.fDiagnostico.lbProcessando.setCaption("");
    // Before each check the label names the table, and refresh() asks the form to repaint. The
    // query that follows runs inside this same call, so this is the point at which the caption can
    // be shown.
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R004MHR");
    Diagnostico.fDiagnostico.refresh();
    // Each call below adds its roots at the end of the top level, after everything added by the
    // earlier calls.
    tabelaR004MHR();

    // R004FHR
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R004FHR");
    Diagnostico.fDiagnostico.refresh();
    tabelaR004FHR();

    // R000RPP
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R000RPP");
    Diagnostico.fDiagnostico.refresh();
    tabelaR000RPP();

    // R060DAP
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R060DAP");
    Diagnostico.fDiagnostico.refresh();
    // The six R060DAP checks run under one caption, and each adds its own root, in this order.
    tabelaR060DAP_RgrEli();
    tabelaR060DAP_RgrIns();
    tabelaR060DAP_RgrInt();
    tabelaR060DAP_RgrAle();
    tabelaR060DAP_RgrSPe();
    tabelaR060DAP_RgrLim();

    // R034FUN
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R034FUN");
    Diagnostico.fDiagnostico.refresh();
    tabelaR034FUN();

    // R034DAC
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R034DAC");
    Diagnostico.fDiagnostico.refresh();
    tabelaR034DAC();

    // R400TAB
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R400TAB");
    Diagnostico.fDiagnostico.refresh();
    tabelaR400TAB();

    // R058SEP
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R058SEP");
    Diagnostico.fDiagnostico.refresh();
    // The R058SEP and R058SES checks run in this order: separations, their R070ACC counts, special
    // separations, their R070ACC counts, then the _01 and _02 cross checks.
    tabelaR058SEP();

    // R058SEP/R070ACC
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R058SEP e R070ACC");
    Diagnostico.fDiagnostico.refresh();
    tabelaR058SEP_R070ACC();

    // R058SES
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R058SES");
    Diagnostico.fDiagnostico.refresh();
    tabelaR058SES();

    // R058SES/R070ACC
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R058SES e R070ACC");
    Diagnostico.fDiagnostico.refresh();
    tabelaR058SES_R070ACC();

    // R058SEP/R058SES
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R058SEP e R058SES");
    Diagnostico.fDiagnostico.refresh();
    tabelaR058SEP_01();
    tabelaR058SES_01();

    // These two run while the caption still reads "Tabela R058SEP e R058SES".
    tabelaR058SEP_02();
    tabelaR058SES_02();

    // R038AFA
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R038AFA");
    Diagnostico.fDiagnostico.refresh();
    tabelaR038AFA();

    // R999ENT
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R999ENT");
    Diagnostico.fDiagnostico.refresh();
    tabelaR999ENT();


    // R058MOD has its own caption line here, like the other checks.
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R058MOD");
    Diagnostico.fDiagnostico.refresh();
    tabelaR058MOD();

    // R008EVC
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R008EVC");
    Diagnostico.fDiagnostico.refresh();
    // The four R008EVC checks share one caption and add four consecutive roots.
    tabelaR008EVC_1();
    tabelaR008EVC_2();
    tabelaR008EVC_3();
    tabelaR008EVC_4();


    // R038APU
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R038APU");
    Diagnostico.fDiagnostico.refresh();
    tabelaR038APU();

    // The label is emptied once every check has added its root.
    Diagnostico.fDiagnostico.lbProcessando.setCaption("");

  }


  /**
   * Adds two roots. The first lists each R004HOR code that has an R004MHR row with USOBAT 2 or 3.
   * The second counts R066APU rows since the mEDataBase date whose HORDAT is one of those codes.
   * Both read an IRtDBCommandProcessor cursor by testing getEOF() once for the header and then
   * looping on next().
   */
  public static void tabelaR004MHR() {
    // Row count for the first root. It is reset after that root and then reused as the QTDE sum
    // for the second root.
    int xcount = 0;

    // 1. Horários com uso 2-Ent/Sai não obrigatório ou 3-Ent/Sai gerada
    adicionarHintLista("Hor\u00e1rios com uso 2-Ent/Sai n\u00e3o obrigat\u00f3rio ou 3-Ent/Sai gerada.");
    xTNodeR004MHR_01 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Hor\u00e1rios com uso 2-Ent/Sai n\u00e3o obrigat\u00f3rio ou 3-Ent/Sai gerada.");
    xTNodeR004MHR_01.setImageIndex(0);
    xTNodeR004MHR_01.setSelectedIndex(2);
    xTNodeR004MHR_01.setStateIndex(2);

    // Each query in this method gets its own command processor from the CON connection; a fresh
    // one is created for the second root.
    IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
    xCmdProc.setUseFilterProvider(true);
    IRtCursor xCursor;
    try {
      // GROUP BY on code and description gives one row per distinct R004MHR.CODHOR, so the count
      // is of codes, not of R004MHR rows. For example, three R004MHR rows for code 12 produce one
      // line.
      xCmdProc.setCommand("SELECT R004MHR.CODHOR, R004HOR.DESHOR FROM R004MHR,R004HOR WHERE R004MHR.USOBAT IN (2,3) AND  R004HOR.CODHOR = R004MHR.CODHOR GROUP BY R004MHR.CODHOR, R004HOR.DESHOR ORDER BY R004MHR.CODHOR");
      xCursor = xCmdProc.open();
      try {
        // The header child is added only when the cursor has at least one row. An empty result
        // leaves the root with no children, and the root only receives the zero total.
        if (!xCursor.getEOF()) {
          Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR004MHR_01, "CODHOR;DESHOR");
          xAuxNode = xTNodeR004MHR_01.getLastChild();
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }

        // Each cursor row adds one code;description child and raises xcount by one.
        while (xCursor.next()) {
          xcount = xcount + 1;
          if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
          }

          // The code passes through "%4.4d" before the ';'. The description is appended as
          // returned.
          Diagnostico.fDiagnostico.dTVSelects.getItems()
                  .addChild(xTNodeR004MHR_01,
                            SysUtils.format("%4.4d",
                                            new Object[] {
                                              Integer.valueOf(xCursor.fieldByName("codhor").getAsInteger())
                                            }) + ';' +
                            xCursor.fieldByName("deshor").getAsString());
          xAuxNode = xTNodeR004MHR_01.getLastChild();
          if (xAuxNode != null) {
            xAuxNode.setImageIndex(0);
            xAuxNode.setSelectedIndex(2);
            xAuxNode.setStateIndex(2);
          }
        }
      } finally {
        xCursor.close();
      }

      // With no rows the root has no children, so getLastChild may return null; the null guard
      // then skips the styling.
      if (xcount == 0) {
        xAuxNode = xTNodeR004MHR_01.getLastChild();
        if (xAuxNode != null) {
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }
      }

      // The root is looked up by its creation text, not read from xTNodeR004MHR_01. The string
      // must stay identical to the one passed to add above, except for letter case.
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Hor\u00e1rios com uso 2-Ent/Sai n\u00e3o obrigat\u00f3rio ou 3-Ent/Sai gerada.");

      // With five distinct codes, for example, the root's text becomes its label followed by "
      // Total Ocorrências: 5".
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorr\u00eancias: " + SysUtils.intToStr(xcount));
    } finally {
      xCmdProc = null;
      xCursor = null;
    }
    // Reset so the second root's sum starts from zero instead of from the first root's code count.
    xcount = 0; //Reseta contador total de ocorrências


    // This label embeds the current mEDataBase text. The lookup further down reads that text
    // again, so both reads must yield the same string.
    adicionarHintLista("Hor\u00e1rios e Qtde.de ocorr\u00eancias desde " +
                       Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText() +
                       " com uso 2-Ent/Sai n\u00e3o obrigat\u00f3rio ou 3-Ent/Sai gerada.");

    xTNodeR004MHR_02 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Hor\u00e1rios e Qtde.de ocorr\u00eancias desde " + Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText() + " com uso 2-Ent/Sai n\u00e3o obrigat\u00f3rio ou 3-Ent/Sai gerada.");
    xTNodeR004MHR_02.setImageIndex(0);
    xTNodeR004MHR_02.setSelectedIndex(2);
    xTNodeR004MHR_02.setStateIndex(2);


    xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
    xCmdProc.setUseFilterProvider(true);
    try {

      String xfrom = "";
      String xwhere = "";

      // Item index 1 of cBDemitido joins R034FUN and R010SIT through NUMEMP, TIPCOL, NUMCAD and
      // SITAFA, and drops rows whose R010SIT.TIPSIT is 7. The FROM fragment starts with a comma so
      // it can follow the fixed table list directly, and the WHERE fragment starts with AND so it
      // can follow the fixed conditions.
      if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1) { //Somente não demitidos
        xfrom += ",R034FUN, R010SIT ";
        xwhere += " AND R066APU.NUMEMP = R034FUN.NUMEMP " +
                  " AND R066APU.TIPCOL = R034FUN.TIPCOL " +
                  " AND R066APU.NUMCAD = R034FUN.NUMCAD " +
                  " AND R010SIT.CODSIT = R034FUN.SITAFA " +
                  " AND R010SIT.TIPSIT <> 7 ";
      }

      // Any cBTipCol index above 0 adds the :tipcol placeholder. The parameter is bound further
      // down under the same test, and the two tests must stay identical so the placeholder and its
      // binding appear together.
      if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) {
        xwhere += " AND R066APU.TIPCOL = :tipcol ";
      }


      // The subquery limits HORDAT to the codes the first root listed. Grouping by HORDAT and
      // description gives one row per code, with its COUNT(*) returned as QTDE.
      xCmdProc.setCommand("SELECT R066APU.HORDAT, R004HOR.DESHOR, COUNT(*) QTDE " +
                          "FROM R066APU,R004HOR " + xfrom +
                          "WHERE R066APU.HORDAT IN (SELECT R004MHR.CODHOR FROM R004MHR WHERE R004MHR.USOBAT IN (2,3)) " +
                          "AND       R004HOR.CODHOR = R066APU.HORDAT " +
                          "AND       R066APU.DATAPU >= :DatIni " + xwhere +
                          "GROUP BY R066APU.HORDAT, R004HOR.DESHOR ORDER BY R066APU.HORDAT");

      if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) {
        // The combo index itself is the TIPCOL value; index 2, for example, filters on TIPCOL = 2.
        xCmdProc.paramByName("tipcol").setAsInteger(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());
      }
      // DatIni is the mEDataBase text parsed by strToDate. The filter keeps DATAPU values on or
      // after that date.
      xCmdProc.paramByName("DatIni").setAsDateTime(SysUtils.strToDate(Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText()));

      xCursor = xCmdProc.open();
      try {
        if (!xCursor.getEOF()) {
          Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR004MHR_02, "CODHOR;DESHOR;QTDE");
          xAuxNode = xTNodeR004MHR_02.getLastChild();
          if (xAuxNode != null) {
            xAuxNode.setImageIndex(0);
            xAuxNode.setSelectedIndex(2);
            xAuxNode.setStateIndex(2);
          }
        }

        while (xCursor.next()) {
          // Here xcount adds QTDE rather than 1, so the total counts R066APU rows, not codes. Rows
          // with QTDE 4 and 7 give 11.
          xcount = xcount + xCursor.fieldByName("qtde").getAsInteger();
          if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
          }
          // Each line is code, description and QTDE, with QTDE passed through "%9.0d", matching
          // the three-column header.
          Diagnostico.fDiagnostico.dTVSelects.getItems()
                  .addChild(xTNodeR004MHR_02,
                            SysUtils.format("%4.4d",
                                            new Object[] {
                                              Integer.valueOf(xCursor.fieldByName("hordat").getAsInteger())
                                            }) + ';' +
                            xCursor.fieldByName("deshor").getAsString() + ';' +
                            SysUtils.format("%9.0d",
                                            new Object[] {
                                              Integer.valueOf(xCursor.fieldByName("qtde").getAsInteger())
                                            }));
          xAuxNode = xTNodeR004MHR_02.getLastChild();
          if (xAuxNode != null) {
            xAuxNode.setImageIndex(0);
            xAuxNode.setSelectedIndex(2);
            xAuxNode.setStateIndex(2);
          }
        }

      } finally {
        xCursor.close();
      }

      // Rebuilt from the same pieces as the label on the add above, including a fresh read of the
      // mEDataBase text.
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Hor\u00e1rios e Qtde.de ocorr\u00eancias desde " + Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText() + " com uso 2-Ent/Sai n\u00e3o obrigat\u00f3rio ou 3-Ent/Sai gerada.");

      xAuxNode.setText(xAuxNode.getText() + " Total Ocorr\u00eancias: " + SysUtils.intToStr(xcount));
    } finally {
      xCmdProc = null;
      xCursor = null;
    }

  }








    /**
     * Follows the same two-root pattern as tabelaR004MHR, with the set of codes taken from R004FHR
     * rows where INIPTO or FIMPTO is non-zero. The first root lists those codes with their R004HOR
     * description. The second counts R066APU rows per code since the mEDataBase date.
     */
    public static void tabelaR004FHR()
    {
        int xcount;
        IRtDBCommandProcessor xCmdProc;
        IRtCursor xCursor;

        { xcount = 0; }
        { adicionarHintLista("Horários com cadastro de faixa horária de Ponto."); }
        { xTNodeR004FHR_01 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Horários com cadastro de faixa horária de Ponto."); }
        { xTNodeR004FHR_01.setImageIndex(0); }
        { xTNodeR004FHR_01.setSelectedIndex(2); }
        { xTNodeR004FHR_01.setStateIndex(2); }
        {
            // A new command processor from the CON connection serves the first query of this
            // method.
            xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
            xCmdProc.setUseFilterProvider(true);
        }

        try
        {
            {
                // A code qualifies when any of its R004FHR rows has INIPTO or FIMPTO different
                // from 0. GROUP BY collapses several such rows into one line per code.
                xCmdProc.setCommand(
                  "SELECT " +
                  "R004FHR.CODHOR, " +
                  "R004HOR.DESHOR " +
                  "FROM " +
                  "R004FHR,R004HOR " +
                  "WHERE " +
                  "((R004FHR.INIPTO <> 0) " +
                  "OR (R004FHR.FIMPTO <> 0)) " +
                  "AND   R004HOR.CODHOR = R004FHR.CODHOR " +
                  "GROUP BY R004FHR.CODHOR, R004HOR.DESHOR " +
                  "ORDER BY R004FHR.CODHOR");
                xCursor = xCmdProc.open();
            }

            try
            {
                {
                    // The header goes in only for a non-empty cursor, so an empty result leaves
                    // the first root childless.
                    if (!(xCursor.getEOF()))
                    {
                        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR004FHR_01, "CODHOR;DESHOR");
                        xAuxNode = xTNodeR004FHR_01.getLastChild();
                        if (xAuxNode != null)
                        {
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        }
                    }
                }
                while (xCursor.next())
                {
                    {
                        // One per distinct code, as in the first root of tabelaR004MHR.
                        xcount = xcount + 1;
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                        { }
                    }
                    {
                        // Same code;description layout as tabelaR004MHR, with the code through
                        // "%4.4d".
                        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR004FHR_01,
                          SysUtils.format("%4.4d", new Object[]{xCursor.fieldByName("codhor").getAsInteger()})+';'+
                          xCursor.fieldByName("deshor").getAsString());
                    }
                    {
                        xAuxNode = xTNodeR004FHR_01.getLastChild();
                        if (xAuxNode != null)
                        {
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        }
                    }
                }
            } finally 
            {
                xCursor.close();
            }
            {
                // This text must equal the label given to xTNodeR004FHR_01 above, apart from
                // letter case.
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Horários com cadastro de faixa horária de Ponto.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
            }
        } finally 
        {
            xCmdProc = null;
            xCursor = null;
        }
        { xcount = 0; }
        { adicionarHintLista("Quantidade de Ocorrências de apuração de Horários com cadastro de faixa horária de Ponto."); }
        { xTNodeR004FHR_02 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Quantidade de Ocorrências de apuração de Horários com cadastro de faixa horária de Ponto."); }
        { xTNodeR004FHR_02.setImageIndex(0); }
        { xTNodeR004FHR_02.setSelectedIndex(2); }
        { xTNodeR004FHR_02.setStateIndex(2); }
        {
            // The second root gets its own processor. The processor of the first root has already
            // been released in the finally above.
            xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
            xCmdProc.setUseFilterProvider(true);
        }

        try
        {
            String xfrom = "";
            String xwhere = "";
            {
                // Same extra join and TIPSIT filter as in tabelaR004MHR. It is built before
                // setCommand because the fragments are concatenated into the command text.
                if ((Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1))
                {
                    xfrom = xfrom+",R034FUN, R010SIT ";
                    xwhere = xwhere+
                      " AND R066APU.NUMEMP = R034FUN.NUMEMP "+
                      " AND R066APU.TIPCOL = R034FUN.TIPCOL "+
                      " AND R066APU.NUMCAD = R034FUN.NUMCAD "+
                      " AND R010SIT.CODSIT = R034FUN.SITAFA "+
                      " AND R010SIT.TIPSIT <> 7 ";
                }
            }
            {
                // Adds the :tipcol placeholder; the matching binding below uses the same test.
                if ((Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0))
                { xwhere = xwhere+" AND R066APU.TIPCOL = :tipcol "; }
            }
            {
                // The IN subquery repeats the filter of the first root, so the counts cover
                // exactly the codes listed there. It is further limited to DATAPU on or after
                // :DatIni.
                xCmdProc.setCommand(
                  "SELECT R066APU.HORDAT, R004HOR.DESHOR, COUNT(*) QTDE " +
                  "FROM R066APU,R004HOR "+xfrom +
                  "WHERE R066APU.HORDAT IN (SELECT R004FHR.CODHOR FROM R004FHR WHERE (R004FHR.INIPTO <> 0) OR (R004FHR.FIMPTO <> 0)) " +
                  "AND       R004HOR.CODHOR = R066APU.HORDAT " +
                  "AND       R066APU.DATAPU >= :DatIni "+xwhere +
                  "GROUP BY R066APU.HORDAT, R004HOR.DESHOR " +
                  "ORDER BY R066APU.HORDAT");
            }
            {
                // Bound only under the same test that added :tipcol to xwhere.
                if ((Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0))
                { xCmdProc.paramByName("tipcol").setAsInteger(Diagnostico.fDiagnostico.cBTipCol.getItemIndex()); }
            }
            { xCmdProc.paramByName("DatIni").setAsDateTime(SysUtils.strToDate(Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText())); }
            { xCursor = xCmdProc.open(); }

            try
            {
                {
                    if (!(xCursor.getEOF()))
                    {
                        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR004FHR_02, "CODHOR;DESHOR;QTDE");
                        xAuxNode = xTNodeR004FHR_02.getLastChild();
                        if (xAuxNode != null)
                        {
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        }
                    }
                }
                while (xCursor.next())
                {
                    {
                        // Sums QTDE per code; two codes with 3 and 9 occurrences give a total of
                        // 12.
                        xcount = xcount+xCursor.fieldByName("qtde").getAsInteger();
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                        { }
                    }
                    {
                        // Code, description and QTDE, with QTDE through "%9.0d", matching the
                        // three-column header.
                        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR004FHR_02,
                          SysUtils.format("%4.4d", new Object[]{xCursor.fieldByName("hordat").getAsInteger()})+';'+
                          xCursor.fieldByName("deshor").getAsString()+';'+
                          SysUtils.format("%9.0d", new Object[]{xCursor.fieldByName("qtde").getAsInteger()}));
                    }
                    {
                        xAuxNode = xTNodeR004FHR_02.getLastChild();
                        if (xAuxNode != null)
                        {
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        }
                    }
                }
            } finally 
            {
                xCursor.close();
            }
            {
                // Must equal the label of xTNodeR004FHR_02 above, apart from letter case.
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Quantidade de Ocorrências de apuração de Horários com cadastro de faixa horária de Ponto.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
            }
        } finally 
        {
            xCmdProc = null;
            xCursor = null;
        }
    }

    /**
     * Lists R000RPP rows with CODPRO 645. It first confirms, from the default database definition,
     * that R000RPP exists and has a CODREG column. When either is missing, the root gets a total
     * of 0 and no query runs. Reads through a TRtNewQuery, whose loop tests getEof() before each
     * row and calls next() after it.
     */
    public static void tabelaR000RPP()
    {
        int xcount;
        IRtTableDef xtabela;
        boolean xtemcamponatabela;
        TRtNewQuery xQuery;

        { xcount = 0; }
        { adicionarHintLista("Regra por processo = 645 - Leitura de marcações."); }
        { xTNodeR000RPP = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Regra por processo = 645 - Leitura de marcações."); }
        { xTNodeR000RPP.setImageIndex(0); }
        { xTNodeR000RPP.setSelectedIndex(2); }
        { xTNodeR000RPP.setStateIndex(2); }
        { xtabela = RtSql.getDefaultDatabaseDef().findTable("R000RPP"); }
        {
            // A missing table definition ends the check here with " Total Ocorrências: 0"
            // appended.
            if ((xtabela == null))
            {
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Regra por processo = 645 - Leitura de marcações.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
                return;
            }

            { xtemcamponatabela = false; }
            {for(int x = 0, fim = xtabela.getFieldCount()-1; x <= fim; x++)
            {
                // Scans every field name, uppercased, for CODREG. The loop has no break, so it
                // always runs the full count; with zero fields fim is -1 and the body never runs.
                if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("CODREG"))
                { xtemcamponatabela = true; }
            }}

            {
                // The SELECT below names CODREG, so the check stops with a zero total when the
                // definition lacks that column.
                if (!(xtemcamponatabela))
                {
                    xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Regra por processo = 645 - Leitura de marcações.");
                    xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
                    return;
                }
            }
        }

        // Created with a null owner and released by freeAndNil in the finally, so the query object
        // is released even when open() or a field read throws.
        xQuery = TRtNewQuery.create(null);
        try
        {
            {
                // Uses the form's CON connection, the same one the command processors elsewhere in
                // this class draw from.
                xQuery.setConnection(Diagnostico.fDiagnostico.CON);
            }
            String xsql = "";
            { xsql = "SELECT CODPRO,CODREG FROM R000RPP WHERE CODPRO = 645"; }
            { xQuery.getSQL().setPropText(xsql); }
            {
                // Opens the query, then adds the header only if at least one row came back.
                xQuery.open();
                if (!(xQuery.getEof()))
                {
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR000RPP, "CODPRO;CODREG");
                    xAuxNode = xTNodeR000RPP.getLastChild();
                    if (xAuxNode != null)
                    {
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    }
                }
            }
            while (!(xQuery.getEof()))
            {
                {
                    // One per R000RPP row returned, since this query has no grouping.
                    xcount = xcount+1;
                    if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                    { }
                }

                {
                    // Both numbers go through intToStr and then "%3.3s", so each is handled as a
                    // string with width and precision 3.
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR000RPP,
                      SysUtils.format("%3.3s", new Object[]{SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codpro").getAsInteger())})+';'+
                      SysUtils.format("%3.3s", new Object[]{SysUtils.intToStr(xQuery.tRtDataSetFieldByName("CodReg").getAsInteger())}));
                }

                {
                    xAuxNode = xTNodeR000RPP.getLastChild();
                    if (xAuxNode != null)
                    {
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    }
                }
                // next() comes at the end of the body; the getEof() test at the top then ends the
                // loop after the last row.
                xQuery.next();
            }
            { xQuery.close(); }
            {
                // On this path the total is the number of R000RPP rows with CODPRO 645.
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Regra por processo = 645 - Leitura de marcações.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
            }
        } finally 
        {
            xQuery = SysUtils.freeAndNil(xQuery);
        }
    }

    /**
     * Guarded like tabelaR000RPP: R060DAP must exist and carry RGRELI, otherwise the root gets a
     * zero total. It then lists each CODDAP whose RGRELI is non-zero.
     */
    public static void tabelaR060DAP_RgrEli()
    {
        int xcount;
        IRtTableDef xtabela;
        boolean xtemcamponatabela;
        TRtNewQuery xQuery;

        { xcount = 0; }
        { adicionarHintLista("Definições de apuração. Regra Eliminar Marcação."); }
        { xTNodeR060DAP_RgrEli = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Definições de apuração. Regra Eliminar Marcação."); }
        { xTNodeR060DAP_RgrEli.setImageIndex(0); }
        { xTNodeR060DAP_RgrEli.setSelectedIndex(2); }
        { xTNodeR060DAP_RgrEli.setStateIndex(2); }
        { xtabela = RtSql.getDefaultDatabaseDef().findTable("R060DAP"); }
        {
            if ((xtabela == null))
            {
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Definições de apuração. Regra Eliminar Marcação.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
                return;
            }

            { xtemcamponatabela = false; }
            {for(int x = 0, fim = xtabela.getFieldCount()-1; x <= fim; x++)
            {
                // Looks for "RGRELI" because the SELECT below names that column.
                if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("RGRELI"))
                { xtemcamponatabela = true; }
            }}

            {
                // Zero-total exit when the definition has no RGRELI column.
                if (!(xtemcamponatabela))
                {
                    xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Definições de apuração. Regra Eliminar Marcação.");
                    xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
                    return;
                }
            }
        }

        // Query lifetime is handled as in tabelaR000RPP, with freeAndNil in the finally.
        xQuery = TRtNewQuery.create(null);
        try
        {
            {
                xQuery.setConnection(Diagnostico.fDiagnostico.CON);
            }
            String xsql = "";
            { xsql = "SELECT CODDAP,RGRELI FROM R060DAP WHERE RGRELI <> 0"; }
            { xQuery.getSQL().setPropText(xsql); }
            {
                // Returns CODDAP and RGRELI for each definition with RGRELI <> 0; an empty result
                // adds no header.
                xQuery.open();
                if (!(xQuery.getEof()))
                {
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrEli, "CODDAP;RGRELI");
                    xAuxNode = xTNodeR060DAP_RgrEli.getLastChild();
                    if (xAuxNode != null)
                    {
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    }
                }
            }
            while (!(xQuery.getEof()))
            {
                {
                    // One per R060DAP row with a non-zero RGRELI.
                    xcount = xcount+1;
                    if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                    { }
                }

                {
                    // CODDAP is shown through "%2.2s" and RGRELI through "%3.3s", both after
                    // intToStr.
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrEli,
                      SysUtils.format("%2.2s", new Object[]{SysUtils.intToStr(xQuery.tRtDataSetFieldByName("coddap").getAsInteger())})+';'+
                      SysUtils.format("%3.3s", new Object[]{SysUtils.intToStr(xQuery.tRtDataSetFieldByName("RgrEli").getAsInteger())}));
                }

                {
                    xAuxNode = xTNodeR060DAP_RgrEli.getLastChild();
                    if (xAuxNode != null)
                    {
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    }
                }
                // Advances after the row is shown, as in the other TRtNewQuery loops.
                xQuery.next();
            }
            { xQuery.close(); }
            {
                // Finds the root by its exact label and appends the row count.
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Definições de apuração. Regra Eliminar Marcação.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
            }
        } finally 
        {
            xQuery = SysUtils.freeAndNil(xQuery);
        }
    }

    /**
     * Same guard and layout as tabelaR060DAP_RgrEli, for column RGRINS and rows where RGRINS is
     * non-zero.
     */
    public static void tabelaR060DAP_RgrIns()
    {
        int xcount;
        IRtTableDef xtabela;
        boolean xtemcamponatabela;
        TRtNewQuery xQuery;

        { xcount = 0; }
        { adicionarHintLista("Definições de apuração. Regra Inserir Marcação."); }
        { xTNodeR060DAP_RgrIns = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Definições de apuração. Regra Inserir Marcação."); }
        { xTNodeR060DAP_RgrIns.setImageIndex(0); }
        { xTNodeR060DAP_RgrIns.setSelectedIndex(2); }
        { xTNodeR060DAP_RgrIns.setStateIndex(2); }
        { xtabela = RtSql.getDefaultDatabaseDef().findTable("R060DAP"); }
        {
            // Missing R060DAP definition gives a zero total here.
            if ((xtabela == null))
            {
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Definições de apuração. Regra Inserir Marcação.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
                return;
            }

            { xtemcamponatabela = false; }
            {for(int x = 0, fim = xtabela.getFieldCount()-1; x <= fim; x++)
            {
                // RGRINS must appear among R060DAP's field names before the query is attempted.
                if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("RGRINS"))
                { xtemcamponatabela = true; }
            }}

            {
                if (!(xtemcamponatabela))
                {
                    xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Definições de apuração. Regra Inserir Marcação.");
                    xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
                    return;
                }
            }
        }

        xQuery = TRtNewQuery.create(null);
        try
        {
            {
                xQuery.setConnection(Diagnostico.fDiagnostico.CON);
            }
            String xsql = "";
            { xsql = "SELECT CODDAP,RGRINS FROM R060DAP WHERE RGRINS <> 0"; }
            { xQuery.getSQL().setPropText(xsql); }
            {
                // Header only for a non-empty result.
                xQuery.open();
                if (!(xQuery.getEof()))
                {
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrIns, "CODDAP;RGRINS");
                    xAuxNode = xTNodeR060DAP_RgrIns.getLastChild();
                    if (xAuxNode != null)
                    {
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    }
                }
            }
            while (!(xQuery.getEof()))
            {
                {
                    // Counts R060DAP rows with a non-zero RGRINS.
                    xcount = xcount+1;
                    if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                    { }
                }

                {
                    // Same widths as the RgrEli check: "%2.2s" for CODDAP, "%3.3s" for RGRINS.
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrIns,
                      SysUtils.format("%2.2s", new Object[]{SysUtils.intToStr(xQuery.tRtDataSetFieldByName("coddap").getAsInteger())})+';'+
                      SysUtils.format("%3.3s", new Object[]{SysUtils.intToStr(xQuery.tRtDataSetFieldByName("RgrIns").getAsInteger())}));
                }

                {
                    xAuxNode = xTNodeR060DAP_RgrIns.getLastChild();
                    if (xAuxNode != null)
                    {
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    }
                }
                xQuery.next();
            }
            { xQuery.close(); }
            {
                // Total appended to the root found by its label.
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Definições de apuração. Regra Inserir Marcação.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
            }
        } finally 
        {
            xQuery = SysUtils.freeAndNil(xQuery);
        }
    }




  /**
   * Same guard on R060DAP, here for INTREF. It lists definitions whose INTREF equals 'S', so this
   * check compares a character column rather than a number.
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

    xTNodeR060DAP_RgrInt = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null,"Definições de apuração. Campo Desprezar Intermediárias Refeição.");
    xTNodeR060DAP_RgrInt.setImageIndex(0);
    xTNodeR060DAP_RgrInt.setSelectedIndex(2);
    xTNodeR060DAP_RgrInt.setStateIndex(2);

    // Looked up again, independently of the previous checks.
    xtabela = RtSql.getDefaultDatabaseDef().findTable("R060DAP");

    if (xtabela == null) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Desprezar Intermediárias Refeição.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    xtemcamponatabela = false;
    // xStop is getFieldCount() - 1, so a table with no fields gives -1 and the loop body never
    // runs.
    int xStop = xtabela.getFieldCount() - 1;
    for (x = 0; x <= xStop; x++) {
      if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("INTREF")) {
        xtemcamponatabela = true;
      }
    }

    // Zero-total exit when INTREF is absent from the definition.
    if (xtemcamponatabela == false) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Desprezar Intermediárias Refeição.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    // Created only after both schema checks pass, so the early returns above never need to free
    // it.
    xQuery = TRtNewQuery.create(null);

    try {
      xQuery.setConnection(Diagnostico.fDiagnostico.CON);

      // Only rows whose INTREF equals 'S' are returned.
      xsql = "SELECT CODDAP,INTREF FROM R060DAP WHERE INTREF = 'S'";

      xQuery.getSQL().setPropText(xsql);
      xQuery.open();

      // Header only when at least one such definition exists.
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
        xcount = xcount + 1;

        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {

        }

        // xsql is reused to hold the display line: CODDAP through "%2.2s", then INTREF as returned
        // by getAsString.
        xsql = SysUtils.format("%2.2s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("coddap").getAsInteger())}) + ';' + xQuery.tRtDataSetFieldByName("IntRef").getAsString();

        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR060DAP_RgrInt, xsql);
        xAuxNode = xTNodeR060DAP_RgrInt.getLastChild();
        if (xAuxNode != null) {
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }

        // Moves to the next row after the current one is shown.
        xQuery.next();
      }

      xQuery.close();

      // Total appended to the root found by its label.
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Desprezar Intermediárias Refeição.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));

    } finally {
      xQuery = SysUtils.freeAndNil(xQuery);
    }

  }

  /**
   * Same guard and layout as tabelaR060DAP_RgrInt, for column MARALE, listing definitions whose
   * MARALE equals 'S'.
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

    // Zero-total exit when R060DAP is not in the definition.
    if (xtabela == null) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Marcações Geradas Aleatoriamente.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    xtemcamponatabela = false;
    int xStop = xtabela.getFieldCount() - 1;
    for (x = 0; x <= xStop; x++) {
      // MARALE must be present for the query below to be run.
      if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("MARALE")) {
        xtemcamponatabela = true;
      }
    }

    if (xtemcamponatabela == false) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Marcações Geradas Aleatoriamente.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    xQuery = TRtNewQuery.create(null);

    try {
      xQuery.setConnection(Diagnostico.fDiagnostico.CON);

      // Only rows with MARALE = 'S' are returned.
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

        // CODDAP through "%2.2s", then MARALE as text.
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

      // Total appended to the root found by its label.
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Marcações Geradas Aleatoriamente.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));

    } finally {
      xQuery = SysUtils.freeAndNil(xQuery);
    }

  }

  /**
   * Same guard for MARSPR. Unlike the two preceding checks it selects MARSPR = 'N'.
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

    // Zero-total exit when R060DAP is missing.
    if (xtabela == null) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Considerar Marcações Sem Permissão (Cálculos/Apuração/Definições/Marcações).");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    xtemcamponatabela = false;
    int xStop = xtabela.getFieldCount() - 1;
    for (x = 0; x <= xStop; x++) {
      // MARSPR must be present in the definition.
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

      // Only definitions whose MARSPR equals 'N' are returned.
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

        // CODDAP through "%2.2s", then MARSPR as text.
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

      // Total appended to the root found by its label.
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Considerar Marcações Sem Permissão (Cálculos/Apuração/Definições/Marcações).");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));

    } finally {
      xQuery = SysUtils.freeAndNil(xQuery);
    }

  }

  /**
   * Same guard for LIMMAR. It selects definitions whose LIMMAR is non-zero and shows the limit
   * through "%5.5s".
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

    // Zero-total exit when R060DAP is missing.
    if (xtabela == null) {
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Limite de Marcações.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      return;
    }

    xtemcamponatabela = false;
    int xStop = xtabela.getFieldCount() - 1;
    for (x = 0; x <= xStop; x++) {
      // LIMMAR must be present in the definition.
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

      // Returns every definition with a limit other than 0.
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

        // Unlike the 'S'/'N' checks, LIMMAR is read as an integer, converted with intToStr and
        // shown through "%5.5s" after CODDAP.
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

      // Total appended to the root found by its label.
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Definições de apuração. Campo Limite de Marcações.");
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));

    } finally {
      xQuery = SysUtils.freeAndNil(xQuery);
    }

  }



  /**
   * Builds the diagnostic table checks shown in the selects tree.
   */


   public static void  tabelaR034FUN() 
   {
      // Lists R034FUN rows whose ELIMAR is not 1, after checking that R034FUN and its ELIMAR
      // column exist. Here the TIPCOL filter is written into the SQL as a literal instead of a
      // bound parameter. Each row also carries the description of its ELIMAR value from the form's
      // "LEliMar" list.
      int           xcount = 0;

      adicionarHintLista("Cadastro da ficha básica com campo eliminar marcações <> 1-não eliminar marcações.");
      xTNodeR034FUN = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Cadastro da ficha básica com campo eliminar marcações <> 1-não eliminar marcações.");
      xTNodeR034FUN.setImageIndex(0);
      xTNodeR034FUN.setSelectedIndex(2);
      xTNodeR034FUN.setStateIndex(2);

      IRtTableDef xTabela = RtSql.getDefaultDatabaseDef().findTable("R034FUN");
      // Missing R034FUN definition ends the check with a zero total.
      if (xTabela == null) {
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Cadastro da ficha básica com campo eliminar marcações <> 1-não eliminar marcações.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
         return;
      }

      boolean  xTemCampoNaTabela = false;
      int    x = 0;
      int    xStop = (xTabela.getFieldCount() - 1);
      // A do-while runs its body before testing, so this outer test keeps getField(0) from being
      // read when the table has no fields.
      if (x <= xStop) {
         do {
            if (SysUtils.upperCase(xTabela.getField(x).getName()).equals("ELIMAR")) {
               xTemCampoNaTabela = true;
            };
            x++;
         } while (!(x > xStop));
      };
      // Zero-total exit when ELIMAR is not a column of R034FUN.
      if (!xTemCampoNaTabela) {
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Cadastro da ficha básica com campo eliminar marcações <> 1-não eliminar marcações.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
         return;
      };

      // Query created only after the schema checks pass and released in the finally.
      TRtNewQuery  xQuery = TRtNewQuery.create(null);
      try {
         xQuery.setConnection(Diagnostico.fDiagnostico.CON);
         String   xFrom = "";
         String   xWhere = "";

         // R034FUN is already the main table, so only R010SIT is added, joined on SITAFA, and rows
         // with TIPSIT 7 are excluded.
         if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1) { xFrom = xFrom + ", R010SIT "; xWhere = xWhere + " AND R010SIT.CODSIT = R034FUN.SITAFA " + " AND R010SIT.TIPSIT <> 7 ";};
         // The combo index is appended as a number literal; index 1, for example, yields " AND
         // TIPCOL = 1".
         if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) { xWhere = xWhere + " AND TIPCOL = " + SysUtils.intToStr(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());};
         // xFrom goes before WHERE and xWhere after "(ELIMAR <> 1)", so an empty xFrom gives "FROM
         // R034FUN WHERE ...".
         String   xSQL = "SELECT NUMEMP,TIPCOL,NUMCAD,ELIMAR FROM R034FUN " + xFrom + "WHERE (ELIMAR <> 1) " + xWhere;
         xQuery.getSQL().setPropText(xSQL);
         xQuery.open();
         if (!xQuery.getEof()) {
            // Five header columns; the last, DESCRIÇÃO, holds the text from descItemLista.
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR034FUN, "NUMEMP;TIPCOL;NUMCAD;ELIMAR;DESCRIÇÃO");
            xAuxNode = xTNodeR034FUN.getLastChild();
            if (xAuxNode != null) {
               xAuxNode.setImageIndex(0);
               xAuxNode.setSelectedIndex(2);
               xAuxNode.setStateIndex(2);
            };
         };
         while(!xQuery.getEof()) {
            // One per R034FUN row returned; the query has no grouping.
            xcount = xcount + 1;
            if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
            };
            // NUMCAD is read as a float and printed with floatToStr inside "%9.9s", while the
            // other numbers go through intToStr. The last column asks descItemLista for the
            // "LEliMar" text matching this ELIMAR value.
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR034FUN, SysUtils.format("%4.4s", new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("numemp").getAsInteger())}) + ';' +SysUtils.format("%1.1s", new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("tipcol").getAsInteger())}) + ';' +SysUtils.format("%9.9s", new Object[] {SysUtils.floatToStr(xQuery.tRtDataSetFieldByName("numcad").getAsFloat())}) + ';' +SysUtils.format("%1.1s", new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("elimar").getAsInteger())}) + ';' + Diagnostico.fDiagnostico.descItemLista("LEliMar", SysUtils.intToStr(xQuery.tRtDataSetFieldByName("elimar").getAsInteger())));
            xAuxNode = xTNodeR034FUN.getLastChild();
            if (xAuxNode != null) {
               xAuxNode.setImageIndex(0);
               xAuxNode.setSelectedIndex(2);
               xAuxNode.setStateIndex(2);
            };
            xQuery.next();
         };
         xQuery.close();
         // Total appended to the root found by its label.
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Cadastro da ficha básica com campo eliminar marcações <> 1-não eliminar marcações.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      } finally {
         xQuery = SysUtils.freeAndNil(xQuery);
      };
   }

   /**
    * Lists R034DAC rows with CONFAI 1 or 3, after checking R034DAC and its CONFAI column. The
    * optional filter joins R034FUN back to R034DAC on NUMEMP, TIPCOL and NUMCAD.
    */
   public static void  tabelaR034DAC() 
   {
      int           xcount = 0;

      adicionarHintLista("Opção controla faixa horária na ficha básica, não pode ter mais os valores que envolvam ponto: 1-Verifica todas as faixas ou 3-Verifica somente faixa de ponto.");
      xTNodeR034DAC = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Opção controla faixa horária na ficha básica, não pode ter mais os valores que envolvam ponto: 1-Verifica todas as faixas ou 3-Verifica somente faixa de ponto.");
      xTNodeR034DAC.setImageIndex(0);
      xTNodeR034DAC.setSelectedIndex(2);
      xTNodeR034DAC.setStateIndex(2);

      IRtTableDef xTabela = RtSql.getDefaultDatabaseDef().findTable("R034DAC");
      // Zero-total exit when R034DAC is not in the definition.
      if (xTabela == null) {
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Opção controla faixa horária na ficha básica, não pode ter mais os valores que envolvam ponto: 1-Verifica todas as faixas ou 3-Verifica somente faixa de ponto.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
         return;
      };

      boolean  xTemCampoNaTabela = false;
      int    x = 0;
      int    xStop = (xTabela.getFieldCount() - 1);
      // Same zero-field guard around the do-while as in tabelaR034FUN.
      if (x <= xStop) {
         do {
            if (SysUtils.upperCase(xTabela.getField(x).getName()).equals("CONFAI")) {
               xTemCampoNaTabela = true;
            };
            x++;
         } while (!(x > xStop));
      };
      // Zero-total exit when CONFAI is missing.
      if (!xTemCampoNaTabela) {
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Opção controla faixa horária na ficha básica, não pode ter mais os valores que envolvam ponto: 1-Verifica todas as faixas ou 3-Verifica somente faixa de ponto.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
         return;
      };

      TRtNewQuery  xQuery = TRtNewQuery.create(null);
      try {
         xQuery.setConnection(Diagnostico.fDiagnostico.CON);
         String   xFrom = "";
         String   xWhere = "";

         // The TIPSIT filter reaches R010SIT through R034FUN.SITAFA, so R034FUN is first joined to
         // R034DAC on the three key columns.
         if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1) { xFrom = xFrom + ", R034FUN, R010SIT "; xWhere = xWhere + " AND R034FUN.NUMEMP = R034DAC.NUMEMP " + " AND R034FUN.TIPCOL = R034DAC.TIPCOL " + " AND R034FUN.NUMCAD = R034DAC.NUMCAD " + " AND R010SIT.CODSIT = R034FUN.SITAFA " + " AND R010SIT.TIPSIT <> 7 ";};
         // Qualified as R034DAC.TIPCOL because R034FUN, which may also be in the FROM list, has a
         // TIPCOL column too.
         if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) { xWhere = xWhere + " AND R034DAC.TIPCOL = " + SysUtils.intToStr(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());};
         // Only CONFAI values 1 and 3 are listed, with any optional filters appended after them.
         String   xSQL = "SELECT R034DAC.NUMEMP,R034DAC.TIPCOL,R034DAC.NUMCAD,R034DAC.CONFAI FROM R034DAC " + xFrom + "WHERE R034DAC.CONFAI IN (1,3) " + xWhere;
         xQuery.getSQL().setPropText(xSQL);
         xQuery.open();
         if (!xQuery.getEof()) {
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR034DAC, "NUMEMP;TIPCOL;NUMCAD;CONFAI;DESCRIÇÃO");
            xAuxNode = xTNodeR034DAC.getLastChild();
            if (xAuxNode != null) {
               xAuxNode.setImageIndex(0);
               xAuxNode.setSelectedIndex(2);
               xAuxNode.setStateIndex(2);
            };
         };
         while(!xQuery.getEof()) {
            // One per R034DAC row returned.
            xcount = xcount + 1;
            if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
            };
            // Same layout as tabelaR034FUN, with CONFAI described through the "LConFai" list.
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR034DAC, SysUtils.format("%4.4s", new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("numemp").getAsInteger())}) + ';' +SysUtils.format("%1.1s", new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("tipcol").getAsInteger())}) + ';' +SysUtils.format("%9.9s", new Object[] {SysUtils.floatToStr(xQuery.tRtDataSetFieldByName("numcad").getAsFloat())}) + ';' +SysUtils.format("%1.1s", new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("confai").getAsInteger())}) + ';' + Diagnostico.fDiagnostico.descItemLista("LConFai", SysUtils.intToStr(xQuery.tRtDataSetFieldByName("confai").getAsInteger())));
            xAuxNode = xTNodeR034DAC.getLastChild();
            if (xAuxNode != null) {
               xAuxNode.setImageIndex(0);
               xAuxNode.setSelectedIndex(2);
               xAuxNode.setStateIndex(2);
            };
            xQuery.next();
         };
         xQuery.close();
         // Total appended to the root found by its label.
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Opção controla faixa horária na ficha básica, não pode ter mais os valores que envolvam ponto: 1-Verifica todas as faixas ou 3-Verifica somente faixa de ponto.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      } finally {
         xQuery = SysUtils.freeAndNil(xQuery);
      };
   }

   /**
    * Checks whether R400TAB has rows for table name R070ACC with TIPASS 'S', after confirming that
    * R400TAB and its TIPASS column exist.
    */
   public static void  tabelaR400TAB() 
   {
      int           xcount = 0;

      adicionarHintLista("Replicação de Marcações = \"S\" R400TAB.");
      xTNodeR400TAB = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Replicação de Marcações = \"S\" R400TAB.");
      xTNodeR400TAB.setImageIndex(0);
      xTNodeR400TAB.setSelectedIndex(2);
      xTNodeR400TAB.setStateIndex(2);

      IRtTableDef xTabela = RtSql.getDefaultDatabaseDef().findTable("R400TAB");
      // Zero-total exit when R400TAB is not in the definition.
      if (xTabela == null) {
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Replicação de Marcações = \"S\" R400TAB.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
         return;
      };

      boolean  xTemCampoNaTabela = false;
      int    x = 0;
      int    xStop = (xTabela.getFieldCount() - 1);
      if (x <= xStop) {
         do {
            // TIPASS must be a column of R400TAB.
            if (SysUtils.upperCase(xTabela.getField(x).getName()).equals("TIPASS")) {
               xTemCampoNaTabela = true;
            };
            x++;
         } while (!(x > xStop));
      };
      if (!xTemCampoNaTabela) {
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Replicação de Marcações = \"S\" R400TAB.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
         return;
      };

      TRtNewQuery  xQuery = TRtNewQuery.create(null);
      try {
         xQuery.setConnection(Diagnostico.fDiagnostico.CON);

         // Filters on both the literal table name 'R070ACC' and TIPASS 'S', with no form filters.
         String   xSQL = "SELECT NOMTAB,TIPASS FROM R400TAB WHERE nomtab = 'R070ACC' AND TIPASS = 'S'";
         xQuery.getSQL().setPropText(xSQL);
         xQuery.open();
         if (!xQuery.getEof()) {
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR400TAB, "NOMTAB;TIPASS");
            xAuxNode = xTNodeR400TAB.getLastChild();
            if (xAuxNode != null) {
               xAuxNode.setImageIndex(0);
               xAuxNode.setSelectedIndex(2);
               xAuxNode.setStateIndex(2);
            };
         };
         while(!xQuery.getEof()) {
            // Counts the matching R400TAB rows.
            xcount = xcount + 1;
            if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
            };
            // Both values are shown with getAsString and no padding.
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR400TAB, xQuery.tRtDataSetFieldByName("nomtab").getAsString() + ';' +xQuery.tRtDataSetFieldByName("tipass").getAsString());
            xAuxNode = xTNodeR400TAB.getLastChild();
            if (xAuxNode != null) {
               xAuxNode.setImageIndex(0);
               xAuxNode.setSelectedIndex(2);
               xAuxNode.setStateIndex(2);
            };
            xQuery.next();
         };
         xQuery.close();
         // Total appended to the root found by its label.
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Replicação de Marcações = \"S\" R400TAB.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      } finally {
         xQuery = SysUtils.freeAndNil(xQuery);
      };
   }

   /**
    * Lists R058SEP rows with USOSEP 16. If R058SEP is missing from the definition, the method
    * returns right after adding the root, so that root keeps its bare label with no total. No
    * column is verified here, unlike the R060DAP checks.
    */
   public static void  tabelaR058SEP() 
   {
      int           xcount = 0;

      adicionarHintLista("Cadastro de Separações de Marcações com Uso = 16-Considera na apuração mas não mostra nos acertos. Separação de Marcações não deve mais permitir este uso.");
      xTNodeR058SEP = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Cadastro de Separações de Marcações com Uso = 16-Considera na apuração mas não mostra nos acertos. Separação de Marcações não deve mais permitir este uso.");
      xTNodeR058SEP.setImageIndex(0);
      xTNodeR058SEP.setSelectedIndex(2);
      xTNodeR058SEP.setStateIndex(2);

      // The early return leaves the root without " Total Ocorrências".
      IRtTableDef xTabela = RtSql.getDefaultDatabaseDef().findTable("R058SEP");
      if (xTabela == null) {
         return;
      };

      TRtNewQuery  xQuery = TRtNewQuery.create(null);
      try {
         xQuery.setConnection(Diagnostico.fDiagnostico.CON);

         // Returns every R058SEP row with USOSEP 16, with no form filters.
         String   xSQL = "SELECT CODPLT,CODRLG,CODFNC,USOSEP FROM R058SEP WHERE USOSEP = 16";
         xQuery.getSQL().setPropText(xSQL);
         xQuery.open();
         if (!xQuery.getEof()) {
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SEP, "CODPLT;CODRLG;CODFNC;USOSEP");
            xAuxNode = xTNodeR058SEP.getLastChild();
            if (xAuxNode != null) {
               xAuxNode.setImageIndex(0);
               xAuxNode.setSelectedIndex(2);
               xAuxNode.setStateIndex(2);
            };
         };
         while(!xQuery.getEof()) {
            xcount = xcount + 1;
            if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
            };
            // Widths are CODPLT 3, CODRLG 5, CODFNC 2 and USOSEP 2, each after intToStr. The other
            // R058SEP and R058SES checks below reuse the same widths.
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SEP, SysUtils.format("%3.3s", new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codplt").getAsInteger())}) + ';' +SysUtils.format("%5.5s", new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codrlg").getAsInteger())}) + ';' +SysUtils.format("%2.2s", new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codfnc").getAsInteger())}) + ';' +SysUtils.format("%2.2s", new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("usosep").getAsInteger())}));
            xAuxNode = xTNodeR058SEP.getLastChild();
            if (xAuxNode != null) {
               xAuxNode.setImageIndex(0);
               xAuxNode.setSelectedIndex(2);
               xAuxNode.setStateIndex(2);
            };
            xQuery.next();
         };
         xQuery.close();
         // Total appended to the root found by its label.
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Cadastro de Separações de Marcações com Uso = 16-Considera na apuração mas não mostra nos acertos. Separação de Marcações não deve mais permitir este uso.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      } finally {
         xQuery = SysUtils.freeAndNil(xQuery);
      };
   }



    
    /**
     * Counts R070ACC rows whose USOMAR is 16, grouped by the R058SEP row they match on CODPLT,
     * CODRLG and CODFNC, dated on or after the mEDataBase date. When R058SEP is absent nothing is
     * queried and the root keeps its bare label.
     */
    public static void tabelaR058SEP_R070ACC()
    {
        int xcount = 0;
        adicionarHintLista("Marcações com com Uso = 16-Considera na apuração mas não mostra nos acertos.");
        xTNodeR058SEP_R070ACC = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Marcações com com Uso = 16-Considera na apuração mas não mostra nos acertos.");
        xTNodeR058SEP_R070ACC.setImageIndex(0);
        xTNodeR058SEP_R070ACC.setSelectedIndex(2);
        xTNodeR058SEP_R070ACC.setStateIndex(2);
        IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R058SEP");
        // The whole query, including the total, sits inside this test, so a missing table skips
        // the total as well.
        if (xtabela != null)
        {
        	IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
            xCmdProc.setUseFilterProvider(true);
            IRtCursor xCursor = null;
            try
            {
            	String xfrom = "";
            	String xwhere = "";
            	// Index 1 joins R034FUN on the R070ACC keys and excludes TIPSIT 7 through R010SIT,
            	// as in the other R070ACC-based checks.
            	if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1)
            	{
            		xfrom = xfrom + ", R034FUN, R010SIT ";
            		xwhere = xwhere + " AND R034FUN.NUMEMP = R070ACC.NUMEMP " +
			                          " AND R034FUN.TIPCOL = R070ACC.TIPCOL " +
			                        " AND R034FUN.NUMCAD = R070ACC.NUMCAD " +
			                        " AND R010SIT.CODSIT = R034FUN.SITAFA " +
			                        " AND R010SIT.TIPSIT <> 7 ";
            	}
            	if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0)
            	{
            		// Placeholder added here; it is bound below under the same test.
            		xwhere = xwhere + " AND R070ACC.TIPCOL = :tipcol ";
            	}
                // USOMAR = USOSEP together with USOSEP = 16 keeps only R070ACC rows whose USOMAR
                // is also 16. The grouping yields one line per R058SEP key, with its COUNT(*) as
                // QTDE.
                xCmdProc.setCommand("SELECT R058SEP.CODPLT,R058SEP.CODRLG,R058SEP.CODFNC,R058SEP.USOSEP, COUNT(*) QTDE " + 
                		            "FROM R058SEP, R070ACC " + xfrom +
                		            "WHERE R058SEP.USOSEP = 16 " +
                		            "AND R070ACC.CODPLT = R058SEP.CODPLT " + 
                		            "AND R070ACC.CODRLG = R058SEP.CODRLG " + 
                		            "AND R070ACC.CODFNC = R058SEP.CODFNC " + 
                		            "AND R070ACC.USOMAR = R058SEP.USOSEP " +
                		            "AND R070ACC.DATACC >= :DatIni " + 
                		            xwhere +
                		            "GROUP BY R058SEP.CODPLT,R058SEP.CODRLG,R058SEP.CODFNC,R058SEP.USOSEP " +
                		            "ORDER BY R058SEP.CODPLT,R058SEP.CODRLG,R058SEP.CODFNC,R058SEP.USOSEP");

                if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0)
                {
                	xCmdProc.paramByName("tipcol").setAsInteger(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());
                }
                // DatIni is parsed from the mEDataBase text and limits DATACC.
                xCmdProc.paramByName("DatIni").setAsDateTime(SysUtils.strToDate(Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText()));
                xCursor = xCmdProc.open();
                try
                {
                    // Header only for a non-empty cursor.
                    if (!(xCursor.getEOF()))
                    {
                    	Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SEP_R070ACC, 
                		                                  "CODPLT;" +
                                                          "CODRLG;" + 
                                                          "CODFNC;" + 
                                                          "USOSEP;" +
                                                          "QTDE");
                        xAuxNode = xTNodeR058SEP_R070ACC.getLastChild();
                        if (xAuxNode != null)
                        {
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        } 
                    }                                             

                    while(xCursor.next())
                    {
                        // Sums QTDE, so the total counts R070ACC rows; groups of 5 and 3 give 8.
                        xcount += xCursor.fieldByName("qtde").getAsInteger();
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                        {
                        }
                    	// Four key columns, then QTDE through "%9.0d", matching the five-column
                    	// header.
                    	Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SEP_R070ACC, 
                    			SysUtils.format("%3.3s",new Object[] { SysUtils.intToStr(xCursor.fieldByName("codplt").getAsInteger()) }) + ';' +
                                SysUtils.format("%5.5s",new Object[] { SysUtils.intToStr(xCursor.fieldByName("codrlg").getAsInteger()) }) + ';' +
                                SysUtils.format("%2.2s",new Object[] { SysUtils.intToStr(xCursor.fieldByName("codfnc").getAsInteger()) }) + ';' +
                                SysUtils.format("%2.2s",new Object[] { SysUtils.intToStr(xCursor.fieldByName("usosep").getAsInteger()) }) + ';' +
                                SysUtils.format("%9.0d",new Object[] { xCursor.fieldByName("qtde").getAsInteger() }));
                        xAuxNode = xTNodeR058SEP_R070ACC.getLastChild();
                        if (xAuxNode != null)
                        {
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        } 
                    }
                }
                finally 
                {
                    xCursor.close();
                }
                // Total appended to the root found by its label.
                xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Marcações com com Uso = 16-Considera na apuração mas não mostra nos acertos.");
                xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));

                
            }
            finally 
            {
            	xCmdProc = null;
            	xCursor = null;
            }
        }    	
    }
    
    /**
     * Same listing as tabelaR058SEP, read from R058SES. When R058SES is absent, the root keeps its
     * bare label.
     */
    public static void tabelaR058SES()
    {
        int xcount = 0;
        adicionarHintLista("Cadastro de Separações de Marcações ESPECIAIS com Uso = 16-Considera na apuração mas " +
                                     "não mostra nos acertos." +
                                     " Separação de Marcações Especiais não deve mais permitir este uso.");
        xTNodeR058SES = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, 
        		"Cadastro de Separações de Marcações ESPECIAIS com Uso = 16-Considera na apuração mas " + 
        		"não mostra nos acertos." + 
        		" Separação de Marcações Especiais não deve mais permitir este uso.");
        xTNodeR058SES.setImageIndex(0);
        xTNodeR058SES.setSelectedIndex(2);
        xTNodeR058SES.setStateIndex(2);
        IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R058SES");
        // Query and total run only when R058SES is in the definition.
        if (xtabela != null)
        {
        	TRtNewQuery xQuery = TRtNewQuery.create(null);
            try
            {
            	xQuery.setConnection(Diagnostico.fDiagnostico.CON);
            	// Returns R058SES rows with USOSEP 16, without date or form filters.
            	String xsql = "SELECT CODPLT,CODRLG,CODFNC,USOSEP FROM R058SES WHERE USOSEP = 16";
                xQuery.getSQL().setPropText(xsql);
                xQuery.open();
                if (!(xQuery.getEof()))
                {
                	Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SES, 
                			"CODPLT;" +
                            "CODRLG;" + 
                            "CODFNC;" + 
                            "USOSEP");                                                  
                    xAuxNode = xTNodeR058SES.getLastChild();
                    if (xAuxNode != null)
                    {
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    } 
                }
                while(!xQuery.getEof())
                {
                    // One per R058SES row returned.
                    xcount++;
                    if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                    {
                    }
                	// Same four widths as tabelaR058SEP.
                	Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SES,
                            SysUtils.format("%3.3s",new Object[] { SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codplt").getAsInteger()) }) + ';' +
                            SysUtils.format("%5.5s",new Object[] { SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codrlg").getAsInteger()) }) + ';' +
                            SysUtils.format("%2.2s",new Object[] { SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codfnc").getAsInteger()) }) + ';' +
                            SysUtils.format("%2.2s",new Object[] { SysUtils.intToStr(xQuery.tRtDataSetFieldByName("usosep").getAsInteger()) }));
                    xAuxNode = xTNodeR058SES.getLastChild();
                    if (xAuxNode != null)
                    {
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    } 
                    xQuery.next();
                }
                xQuery.close();
                // The label is split into string pieces differently from the add above, but the
                // joined text is the same, which is all the lookup compares.
                xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Cadastro de Separações de Marcações ESPECIAIS com Uso = 16-Considera na apuração mas " +
                	                               "não mostra nos acertos. Separação de Marcações Especiais não deve mais permitir este uso.");
                xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
            }
            finally 
            {
            	xQuery = SysUtils.freeAndNil(xQuery);
            }
        }
    	
    }

	/**
	 * Like tabelaR058SEP_R070ACC but matched against R058SES. The R070ACC date must also fall
	 * within the entry's DATINI to DATFIM range, besides being on or after :DatIni.
	 */
	public static void tabelaR058SES_R070ACC()
    {
        int xcount = 0;
        adicionarHintLista("Marcações com Uso = 16-Considera na apuração mas não mostra nos acertos, conforme Separação Especial.");
        xTNodeR058SES_R070ACC = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, 
        	              "Marcações com Uso = 16-Considera na apuração mas não mostra nos acertos, conforme Separação Especial.");
        xTNodeR058SES_R070ACC.setImageIndex(0);
        xTNodeR058SES_R070ACC.setSelectedIndex(2);
        xTNodeR058SES_R070ACC.setStateIndex(2);
        IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R058SES");
        // Nothing is queried, and no total is appended, when R058SES is missing.
        if (xtabela != null)
        {
        	IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
            xCmdProc.setUseFilterProvider(true);
            IRtCursor xCursor = null;
            try
            {
            	String xfrom = "";
            	String xwhere = "";
            	// Same optional R034FUN and R010SIT join as in tabelaR058SEP_R070ACC.
            	if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1)
            	{
            		xfrom = xfrom + ", R034FUN, R010SIT ";
            		xwhere = xwhere + " AND R034FUN.NUMEMP = R070ACC.NUMEMP " +
			                          " AND R034FUN.TIPCOL = R070ACC.TIPCOL " +
			                        " AND R034FUN.NUMCAD = R070ACC.NUMCAD " +
			                        " AND R010SIT.CODSIT = R034FUN.SITAFA " +
			                        " AND R010SIT.TIPSIT <> 7 ";
            	}
            	if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0)
            	{
            		xwhere = xwhere + " AND R070ACC.TIPCOL = :tipcol ";
            	}
                // The three date conditions apply together: DATACC between DATINI and DATFIM
                // inclusive, and not before :DatIni. For a range from the 1st to the 10th and a
                // :DatIni of the 5th, only days 5 to 10 count.
                xCmdProc.setCommand("SELECT R058SES.CODPLT,R058SES.CODRLG,R058SES.CODFNC,R058SES.USOSEP, COUNT(*) QTDE " + 
                		            "FROM R058SES, R070ACC " + xfrom +
                		            "WHERE R058SES.USOSEP = 16 " +
                		            "AND R070ACC.CODPLT = R058SES.CODPLT " + 
                		            "AND R070ACC.CODRLG = R058SES.CODRLG " + 
                		            "AND R070ACC.CODFNC = R058SES.CODFNC " + 
                		            "AND R070ACC.USOMAR = R058SES.USOSEP " +
                		            "AND R070ACC.DATACC >= R058SES.DATINI " +
                		            "AND R070ACC.DATACC <= R058SES.DATFIM " +
                		            "AND R070ACC.DATACC >= :DatIni " + 
                		            xwhere +
                		            "GROUP BY R058SES.CODPLT,R058SES.CODRLG,R058SES.CODFNC,R058SES.USOSEP " +
                		            "ORDER BY R058SES.CODPLT,R058SES.CODRLG,R058SES.CODFNC,R058SES.USOSEP");

                if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0)
                {
                	// Bound only when the placeholder was added above.
                	xCmdProc.paramByName("tipcol").setAsInteger(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());
                }
                // Parsed from the mEDataBase text like the other :DatIni bindings.
                xCmdProc.paramByName("DatIni").setAsDateTime(SysUtils.strToDate(Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText()));
                xCursor = xCmdProc.open();
                try
                {
                    if (!(xCursor.getEOF()))
                    {
                    	Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SES_R070ACC, 
                		                                  "CODPLT;" +
                                                          "CODRLG;" + 
                                                          "CODFNC;" + 
                                                          "USOSEP;" +
                                                          "QTDE");
                        xAuxNode = xTNodeR058SES_R070ACC.getLastChild();
                        if (xAuxNode != null)
                        {
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        } 
                    }                                             

                    while(xCursor.next())
                    {
                        // Sums QTDE over the groups, giving the number of matching R070ACC rows.
                        xcount += xCursor.fieldByName("qtde").getAsInteger();
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                        {
                        }
                    	// Four key columns, then QTDE through "%9.0d".
                    	Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SES_R070ACC, 
                    			SysUtils.format("%3.3s",new Object[] { SysUtils.intToStr(xCursor.fieldByName("codplt").getAsInteger()) }) + ';' +
                                SysUtils.format("%5.5s",new Object[] { SysUtils.intToStr(xCursor.fieldByName("codrlg").getAsInteger()) }) + ';' +
                                SysUtils.format("%2.2s",new Object[] { SysUtils.intToStr(xCursor.fieldByName("codfnc").getAsInteger()) }) + ';' +
                                SysUtils.format("%2.2s",new Object[] { SysUtils.intToStr(xCursor.fieldByName("usosep").getAsInteger()) }) + ';' +
                                SysUtils.format("%9.0d",new Object[] { xCursor.fieldByName("qtde").getAsInteger() }));
                        xAuxNode = xTNodeR058SES_R070ACC.getLastChild();
                        if (xAuxNode != null)
                        {
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        } 
                    }
                }
                finally 
                {
                    xCursor.close();
                }
                // Total appended to the root found by its label.
                xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Marcações com Uso = 16-Considera na apuração mas não mostra nos acertos, conforme Separação Especial.");
                xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));

                
            }
            finally 
            {
            	xCmdProc = null;
            	xCursor = null;
            }
        }    	
    }
	/**
	 * Lists R058SEP rows whose USOSEP is 1, 3, 9, 11 or 17 and whose R058RLG entry links to an
	 * R058MOD model meeting a condition that depends on the schema. The condition is CLAMOD = 13
	 * when R058MOD has a CLAMOD column, otherwise R058RLG.LOCRLG = 7. R058RLG and R058MOD must
	 * both exist in the definition; otherwise nothing is queried and the root keeps its bare
	 * label.
	 */
	public static void tabelaR058SEP_01()
    {
        int xcount = 0;
        adicionarHintLista("Separação de Marcações,  com USO que não são de ponto, com coletor de ponto.");
        xTNodeR058SEP_01 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, 
        						"Separação de Marcações,  com USO que não são de ponto, com coletor de ponto.");
        xTNodeR058SEP_01.setImageIndex(0);
        xTNodeR058SEP_01.setSelectedIndex(2);
        xTNodeR058SEP_01.setStateIndex(2);
        IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R058RLG");
        if (xtabela != null)
        {
            // xtabela is reused; from here on it holds the R058MOD definition, which the CLAMOD
            // scan reads.
            xtabela = RtSql.getDefaultDatabaseDef().findTable("R058MOD");
            if (xtabela != null )
            {
            	boolean xtemcamponatabela = false;
                int xStop = xtabela.getFieldCount() - 1;
                for (int x = 0; x <= xStop; x++)
                {
                    // Sets the flag that chooses between the two conditions appended below.
                    if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("CLAMOD"))                    
                        xtemcamponatabela = true;
                }
            	TRtNewQuery xQuery = TRtNewQuery.create(null);
                try
                {
                	xQuery.setConnection(Diagnostico.fDiagnostico.CON);
                    // The base text ends in "AND ", so one of the two branches below must append a
                    // condition before open().
                    xQuery.getSQL().setPropText("SELECT R058SEP.CODPLT,R058SEP.CODRLG,R058SEP.CODFNC,R058SEP.USOSEP " +
                    		                    "FROM R058SEP,R058RLG,R058MOD " +
                		                        "WHERE R058RLG.CODPLT = R058SEP.CODPLT AND "  +
                		                        "      R058RLG.CODRLG = R058SEP.CODRLG AND "  +
                		                        "      R058RLG.MODRLG = R058MOD.MODRLG AND ");
                    // This USOSEP list and the one in tabelaR058SEP_02 share no value and,
                    // together with 16, cover every value from 1 to 18. Value 16 is listed by
                    // tabelaR058SEP instead.
                    if (xtemcamponatabela)                    
                        xQuery.getSQL().setPropText(xQuery.getSQL().getPropText()+"R058MOD.CLAMOD = 13 " +
                                  "AND R058SEP.USOSEP IN (1, 3, 9, 11, 17)");
                    else
                        xQuery.getSQL().setPropText(xQuery.getSQL().getPropText()+"R058RLG.LOCRLG = 7 AND R058SEP.USOSEP IN (1, 3, 9, 11, 17)");
                    xQuery.open();
                    if (!(xQuery.getEof()))
                    {
                    	Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SEP_01, 
                		                                  "CODPLT;" +
                                                          "CODRLG;" + 
                                                          "CODFNC;" + 
                                                          "USOSEP");
                        xAuxNode = xTNodeR058SEP_01.getLastChild();
                        if (xAuxNode != null)
                        {
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        } 
                    }
                    while(!xQuery.getEof())
                    {
                        // One per R058SEP row returned.
                        xcount++;
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                        {
                        }
                    	// Same four widths as tabelaR058SEP.
                    	Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SEP_01, 
                    			SysUtils.format("%3.3s",new Object[] { SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codplt").getAsInteger()) }) + ';' +
                                SysUtils.format("%5.5s",new Object[] { SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codrlg").getAsInteger()) }) + ';' +
                                SysUtils.format("%2.2s",new Object[] { SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codfnc").getAsInteger()) }) + ';' +
                                SysUtils.format("%2.2s",new Object[] { SysUtils.intToStr(xQuery.tRtDataSetFieldByName("usosep").getAsInteger()) }));
                        xAuxNode = xTNodeR058SEP_01.getLastChild();
                        if (xAuxNode != null)
                        {
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        } 
                        xQuery.next();
                    }
                    xQuery.close();
                    // Total appended to the root found by its label.
                    xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Separação de Marcações,  com USO que não são de ponto, com coletor de ponto.");
                    xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
                }
                finally 
                {
                	xQuery = SysUtils.freeAndNil(xQuery);
                }
            }
        }  	
    }
	

  // Builds the tree nodes and query results for the selection reports of the
  // marking separation tables, and counts absence records.


	//Separação das Marcacoes ESPECIAIS, com USO que nao sao de ponto com coletor de ponto
	public static void tabelaR058SES_01(){
		// Same filter as tabelaR058SEP_01, applied to R058SES. Its rows also carry DATINI and
		// DATFIM, which are shown between CODFNC and USOSEP.
		int xcount;
		xcount = 0;
		//Adicionando um hint na lista.
		adicionarHintLista("Separa\u00e7\u00e3o de Marca\u00e7\u00f5es ESPECIAIS, com USO que n\u00e3o s\u00e3o de ponto, com coletor de ponto.");
		xTNodeR058SES_01 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null,"Separa\u00e7\u00e3o de Marca\u00e7\u00f5es ESPECIAIS, com USO que n\u00e3o s\u00e3o de ponto, com coletor de ponto.");
		xTNodeR058SES_01.setImageIndex(0);
		xTNodeR058SES_01.setSelectedIndex(2);
		xTNodeR058SES_01.setStateIndex(2);

		// Both R058RLG and R058MOD must be defined before anything is queried.
		IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R058RLG");
		if (xtabela != null){
			xtabela = RtSql.getDefaultDatabaseDef().findTable("R058MOD");
			if (xtabela != null){
				boolean xtemcamponatabela = false;
				// The loop bound here is getFieldCount() with a strict test, equivalent to the
				// xStop form in tabelaR058SEP_01.
				for(int x = 0; x < xtabela.getFieldCount(); x++){
					if(SysUtils.upperCase(xtabela.getField(x).getName()).equals("CLAMOD")){
						xtemcamponatabela = true;
					}
				}
				TRtNewQuery xQuery = TRtNewQuery.create(null);
				try { 					
					xQuery.setConnection(Diagnostico.fDiagnostico.CON);
					// The base text again ends in "AND ", and the branch below completes it.
					xQuery.getSQL().setPropText(
						"SELECT R058SES.CODPLT," +
						"R058SES.CODRLG," +
						"R058SES.CODFNC," +
						"R058SES.DATINI," +
						"R058SES.DATFIM," +
						"R058SES.USOSEP " +
						"FROM R058SES,R058RLG,R058MOD WHERE R058RLG.CODPLT = R058SES.CODPLT AND " +
						"      R058RLG.CODRLG = R058SES.CODRLG AND " +
						"      R058RLG.MODRLG = R058MOD.MODRLG AND " 
					);
					// The same schema test chooses between CLAMOD = 13 and LOCRLG = 7.
					if(xtemcamponatabela){
						xQuery.getSQL().setPropText(xQuery.getSQL().getPropText()+ "R058MOD.CLAMOD = 13 AND R058SES.USOSEP IN (1, 3, 9, 11, 17)");
					} else {
						xQuery.getSQL().setPropText(xQuery.getSQL().getPropText()+ "R058RLG.LOCRLG = 7 AND R058SES.USOSEP IN (1, 3, 9, 11, 17)");
					}

					xQuery.open(); 
					if (!xQuery.getEof()) {
							// Six header columns, matching the six values of each row.
							Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SES_01, "CODPLT;CODRLG;CODFNC;DATINI;DATFIM;USOSEP");

					               xAuxNode =   xTNodeR058SES_01.getLastChild() ;
					               if (xAuxNode != null){
					                 xAuxNode.setImageIndex(0);
					                 xAuxNode.setSelectedIndex(2);
					                 xAuxNode.setStateIndex(2); 
					               }    
					}

					while (!xQuery.getEof()) {
						xcount++;
						String linha = "";
						if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()){}
							// Each date goes through RtDateUtil.rtDateFromDateTime and is narrowed
							// to short; SenDat.sDateToStr then turns that value into text.
							linha = SysUtils.format("%3.3s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codplt").getAsInteger())})+ ';' + 
							SysUtils.format("%5.5s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codrlg").getAsInteger())})+ ';' + 
							SysUtils.format("%2.2s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codfnc").getAsInteger())})+ ';' + 
							SenDat.sDateToStr((short) RtDateUtil.rtDateFromDateTime(xQuery.tRtDataSetFieldByName("datini").getAsDateTime()))+ ';' + 
							SenDat.sDateToStr((short) RtDateUtil.rtDateFromDateTime(xQuery.tRtDataSetFieldByName("datfim").getAsDateTime()))+ ';' + 							
							SysUtils.format("%2.2s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("usosep").getAsInteger())});
					    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SES_01,linha);
                        xAuxNode =   xTNodeR058SES_01.getLastChild() ;
					    if (xAuxNode != null){
					    	xAuxNode.setImageIndex(0);
					    	xAuxNode.setSelectedIndex(2);
					    	xAuxNode.setStateIndex(2); 
						}
						
                        xQuery.next();
					}
					xQuery.close();
					// Total appended to the root found by its label.
					xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects ,"Separa\u00e7\u00e3o de Marca\u00e7\u00f5es ESPECIAIS, com USO que n\u00e3o s\u00e3o de ponto, com coletor de ponto.");
					  xAuxNode.setText(xAuxNode.getText() + " Total Ocorr\u00eancias: " + SysUtils.intToStr(xcount));
				} finally {xQuery = SysUtils.freeAndNil(xQuery);}
			}
		}
	}	
	
	
	//Separação das Marcacoes, com USO de ponto e coletor que nao é de ponto
	public static void tabelaR058SEP_02(){
		// Reverse of tabelaR058SEP_01: R058SEP rows whose USOSEP is in the second list and whose
		// model fails the condition, that is CLAMOD <> 13 when CLAMOD exists, otherwise LOCRLG <>
		// 7.
		int xcount; 
		xcount = 0;
		adicionarHintLista("Separa\u00e7\u00e3o de Marca\u00e7\u00f5es, com USO de ponto com coletor que n\u00e3o \u00e9 de ponto.");
		xTNodeR058SEP_02 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null,"Separa\u00e7\u00e3o de Marca\u00e7\u00f5es, com USO de ponto com coletor que n\u00e3o \u00e9 de ponto.");
		xTNodeR058SEP_02.setImageIndex(0);
		xTNodeR058SEP_02.setSelectedIndex(2);
		xTNodeR058SEP_02.setStateIndex(2);

		IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R058RLG");
		if (xtabela != null){
			xtabela = RtSql.getDefaultDatabaseDef().findTable("R058MOD");
			if (xtabela != null){
				// Same CLAMOD scan as in the _01 checks.
				boolean xtemcamponatabela = false;
				for(int x = 0; x < xtabela.getFieldCount(); x++){
					if(SysUtils.upperCase(xtabela.getField(x).getName()).equals("CLAMOD")){
						xtemcamponatabela = true;
					}
				}
				TRtNewQuery xQuery = TRtNewQuery.create(null);
				try { 					
					xQuery.setConnection(Diagnostico.fDiagnostico.CON);
					xQuery.getSQL().setPropText(
							"SELECT R058SEP.CODPLT," +
							"R058SEP.CODRLG," +
							"R058SEP.CODFNC," +
							"R058SEP.USOSEP " +
							"FROM R058SEP,R058RLG,R058MOD WHERE R058RLG.CODPLT = R058SEP.CODPLT AND " +
							"      R058RLG.CODRLG = R058SEP.CODRLG AND " +
							"      R058RLG.MODRLG = R058MOD.MODRLG AND " 
					);
					// Within 1 to 18, the USOSEP list here holds every value that tabelaR058SEP_01
					// leaves out, except 16.
					if(xtemcamponatabela){
						xQuery.getSQL().setPropText(xQuery.getSQL().getPropText()+ "R058MOD.CLAMOD <> 13 AND R058SEP.USOSEP IN (2, 4, 5, 6, 7, 8, 10, 12, 13, 14, 15, 18)");
					} else {
						xQuery.getSQL().setPropText(xQuery.getSQL().getPropText()+ "R058RLG.LOCRLG <> 7 AND R058SEP.USOSEP IN (2, 4, 5, 6, 7, 8, 10, 12, 13, 14, 15, 18)");
					}

					xQuery.open(); 
					if (!xQuery.getEof()) {
							Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SEP_02, "CODPLT;CODRLG;CODFNC;USOSEP");

					               xAuxNode =   xTNodeR058SEP_02.getLastChild() ;
					               if (xAuxNode != null){
					                 xAuxNode.setImageIndex(0);
					                 xAuxNode.setSelectedIndex(2);
					                 xAuxNode.setStateIndex(2); 
					               }    
					}

					while (!xQuery.getEof()) {
						// One per R058SEP row returned.
						xcount++;
						String linha = "";
						if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()){}
							// Same four widths as tabelaR058SEP.
							linha = SysUtils.format("%3.3s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codplt").getAsInteger())})+ ';' + 
								SysUtils.format("%5.5s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codrlg").getAsInteger())})+ ';' + 
								SysUtils.format("%2.2s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codfnc").getAsInteger())})+ ';' + 
								SysUtils.format("%2.2s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("usosep").getAsInteger())});
					    	
						Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SEP_02,linha);
                        xAuxNode =   xTNodeR058SEP_02.getLastChild() ;
					    if (xAuxNode != null){
					    	xAuxNode.setImageIndex(0);
					    	xAuxNode.setSelectedIndex(2);
					    	xAuxNode.setStateIndex(2); 
						} 
                        xQuery.next();
					}
					xQuery.close();
					// Total appended to the root found by its label.
					xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects ,"Separa\u00e7\u00e3o de Marca\u00e7\u00f5es, com USO de ponto com coletor que n\u00e3o \u00e9 de ponto.");
					  xAuxNode.setText(xAuxNode.getText() + " Total Ocorr\u00eancias: " + SysUtils.intToStr(xcount));
				} finally {xQuery = SysUtils.freeAndNil(xQuery);}
			}
		}
	}	
	
	//Separação das Marcacoes ESPECIAIS, com USO de ponto com coletor que nao é de ponto
	public static void tabelaR058SES_02(){
		// Reverse filter of tabelaR058SES_01, with the same six-column layout including DATINI and
		// DATFIM.
		int xcount;
		xcount = 0;
		adicionarHintLista("Separa\u00e7\u00e3o de Marca\u00e7\u00f5es ESPECIAIS, com USO de ponto com coletor que n\u00e3o \u00e9 de ponto.");
		xTNodeR058SES_02 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null,"Separa\u00e7\u00e3o de Marca\u00e7\u00f5es ESPECIAIS, com USO de ponto com coletor que n\u00e3o \u00e9 de ponto.");
		xTNodeR058SES_02.setImageIndex(0);
		xTNodeR058SES_02.setSelectedIndex(2);
		xTNodeR058SES_02.setStateIndex(2);

		IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R058RLG");
		if (xtabela != null){
			xtabela = RtSql.getDefaultDatabaseDef().findTable("R058MOD");
			if (xtabela != null){
				// Same CLAMOD scan as in the other three cross checks.
				boolean xtemcamponatabela = false;
				for(int x = 0; x < xtabela.getFieldCount(); x++){
					if(SysUtils.upperCase(xtabela.getField(x).getName()).equals("CLAMOD")){
						xtemcamponatabela = true;
					}
				}
				TRtNewQuery xQuery = TRtNewQuery.create(null);
				try { 					
					xQuery.setConnection(Diagnostico.fDiagnostico.CON);
					xQuery.getSQL().setPropText(
							"SELECT R058SES.CODPLT," +
							"R058SES.CODRLG," +
							"R058SES.CODFNC," +
							"R058SES.DATINI," +
							"R058SES.DATFIM," +
							"R058SES.USOSEP " +
							"FROM R058SES,R058RLG,R058MOD WHERE R058RLG.CODPLT = R058SES.CODPLT AND " +
							"      R058RLG.CODRLG = R058SES.CODRLG AND " +
							"      R058RLG.MODRLG = R058MOD.MODRLG AND " 
					);
					// Same condition pair as in tabelaR058SEP_02, applied to R058SES.
					if(xtemcamponatabela){
						xQuery.getSQL().setPropText(xQuery.getSQL().getPropText()+ "R058MOD.CLAMOD <> 13 AND R058SES.USOSEP IN (2, 4, 5, 6, 7, 8, 10, 12, 13, 14, 15, 18)");
					} else {
						xQuery.getSQL().setPropText(xQuery.getSQL().getPropText()+ "R058RLG.LOCRLG <> 7 AND R058SES.USOSEP IN (2, 4, 5, 6, 7, 8, 10, 12, 13, 14, 15, 18)");
					}

					xQuery.open(); 
					if (!xQuery.getEof()) {
							Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SES_02, "CODPLT;CODRLG;CODFNC;DATINI;DATFIM;USOSEP");

					               xAuxNode =   xTNodeR058SES_02.getLastChild() ;
					               if (xAuxNode != null){
					                 xAuxNode.setImageIndex(0);
					                 xAuxNode.setSelectedIndex(2);
					                 xAuxNode.setStateIndex(2); 
					               }    
					}

					while (!xQuery.getEof()) {
						// One per R058SES row returned.
						xcount++;
						String linha = "";
						if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()){}
							// Dates are converted as in tabelaR058SES_01, between CODFNC and
							// USOSEP.
							linha = SysUtils.format("%3.3s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codplt").getAsInteger())})+ ';' + 
								SysUtils.format("%5.5s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codrlg").getAsInteger())})+ ';' + 
								SysUtils.format("%2.2s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("codfnc").getAsInteger())})+ ';' + 
								SenDat.sDateToStr((short) RtDateUtil.rtDateFromDateTime(xQuery.tRtDataSetFieldByName("datini").getAsDateTime()))+ ';' + 
								SenDat.sDateToStr((short) RtDateUtil.rtDateFromDateTime(xQuery.tRtDataSetFieldByName("datfim").getAsDateTime()))+ ';' + 
								SysUtils.format("%2.2s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("usosep").getAsInteger())});
					    	
						Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR058SES_02,linha);
                        xAuxNode =   xTNodeR058SES_02.getLastChild() ;
					    if (xAuxNode != null){
					    	xAuxNode.setImageIndex(0);
					    	xAuxNode.setSelectedIndex(2);
					    	xAuxNode.setStateIndex(2); 
						} 
                        xQuery.next();
					}
					xQuery.close();
					// Total appended to the root found by its label.
					xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects ,"Separa\u00e7\u00e3o de Marca\u00e7\u00f5es ESPECIAIS, com USO de ponto com coletor que n\u00e3o \u00e9 de ponto.");
					  xAuxNode.setText(xAuxNode.getText() + " Total Ocorr\u00eancias: " + SysUtils.intToStr(xcount));
				} finally {xQuery = SysUtils.freeAndNil(xQuery);}
			}
		}
	}	
	
	/**
	 * Returns how many R038AFA rows with situation aSitAfa pass the same filters as the detail
	 * query in tabelaR038AFA, including the caller's extra FROM and WHERE fragments. aWhere may
	 * contain :tipcol, so this method binds it under the same cBTipCol test the caller used when
	 * building aWhere.
	 */
	private static int tabelaR038AFA__PegarQtde(int aSitAfa, String aFrom, String aWhere) {
		IRtDBCommandProcessor xCmdProcQtde;
		IRtCursor xCursorQtde;

		// A separate processor, so this count can run while the caller's detail cursor is still
		// open.
		xCmdProcQtde = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
		xCmdProcQtde.setUseFilterProvider(true);
		
		try {
			// R010SIT.IGNMAR must be 'S'. A row is kept when DATAFA is today or later, or when it
			// started earlier and DATTER is today or later or equals :DatZer. A row from last week
			// whose DATTER equals :DatZer is kept; one whose DATTER was yesterday is not.
			xCmdProcQtde.setCommand("SELECT R038AFA.SITAFA, R010SIT.DESSIT," +
			" COUNT(*) QTDE FROM R038AFA, R010SIT " + aFrom +
			"WHERE (R038AFA.SITAFA = R010SIT.CODSIT)" +
			" AND (R010SIT.IGNMAR = 'S') AND (R038AFA.SITAFA = :SitAfa)" +
			" AND ((R038AFA.DATAFA >= :DatHoj) OR ((R038AFA.DATAFA < :DatHoj)" +
			" AND ((R038AFA.DATTER >= :DatHoj) OR (R038AFA.DATTER = :DatZer)))) " + aWhere +
			"GROUP BY R038AFA.SITAFA,R010SIT.DESSIT" +
			" ORDER BY R038AFA.SITAFA ");
			// Mirrors the caller's test; binding :tipcol when aWhere lacks it, or the reverse,
			// would break the pairing.
			if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) {
                xCmdProcQtde.paramByName("tipcol").setAsInteger(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());
			}
		
			// DatHoj is Sys.Int applied to the database connection's current datetime value, not
			// to the client's clock.
			xCmdProcQtde.paramByName("DatHoj").setAsDateTime(TDateTime.valueOf(
					Sys.Int(Diagnostico.fDiagnostico.CON.getDBConnection().getDBDateTime().value)));
			// DatZer is the datetime SenDat gives for day 0, compared with DATTER as a separate
			// case in the filter.
			xCmdProcQtde.paramByName("DatZer").setAsDateTime(SenDat.sDateToDateTime((short) 0));
			// Fixes the situation whose rows are counted.
			xCmdProcQtde.paramByName("SitAfa").setAsInteger(aSitAfa);
			xCursorQtde = xCmdProcQtde.open();
			try {
				// SitAfa is fixed and the grouping is by SITAFA and DESSIT, so only the first
				// row's QTDE is read; with no row the count is 0.
				return xCursorQtde.next() ? xCursorQtde.fieldByName("qtde").getAsInteger() : 0;
			} finally {
				// Closed whether or not reading the count throws.
				xCursorQtde.close();
			}
		} finally {
			xCmdProcQtde = null;
			xCursorQtde = null;
		}
	}
	

  //-----------------------------------------------------------------------------
  // Gerar arvore de Afastamentos, Situações e Históricos Futuros
  //-----------------------------------------------------------------------------
  public static void tabelaR038AFA(){
    // Builds a three-level branch: the root; one group node per SITAFA value, with its count from
    // tabelaR038AFA__PegarQtde; and under each group one detail line per R038AFA row. xcount holds
    // the current group's count and xtotal the sum over groups.
    int xcount = 0;
    int xtotal = 0;
    // Holds the SITAFA of the group currently open.
    int xSitAfaAnt = 0;

    MontaSelects.adicionarHintLista("Afastamentos, hoje ou histórico futuro, de Situações com o campo Ignorar marcações = \"S\".");
    MontaSelects.xTNodeR038AFA = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Afastamentos, hoje ou histórico futuro, de Situações com o campo Ignorar marcações = \"S\".");
    MontaSelects.xTNodeR038AFA.setImageIndex(0);
    MontaSelects.xTNodeR038AFA.setSelectedIndex(2);
    MontaSelects.xTNodeR038AFA.setStateIndex(2);

    // Processor for the detail query. The per-group counts use their own processors inside the
    // helper.
    IRtDBCommandProcessor xCmdProcDet = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
    xCmdProcDet.setUseFilterProvider(true);
    try{
      String xfrom = "", xwhere = "";
      if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1){
        // R010SIT is already in the main FROM for each row's situation, so the second copy, used
        // for the R034FUN situation, gets the alias SITFUN.
        xfrom += ", R034FUN, R010SIT SITFUN ";
        xwhere += " AND R034FUN.NUMEMP = R038AFA.NUMEMP " +
                  " AND R034FUN.TIPCOL = R038AFA.TIPCOL " +
                  " AND R034FUN.NUMCAD = R038AFA.NUMCAD " +
                  " AND SITFUN.CODSIT = R034FUN.SITAFA " +
                  " AND SITFUN.TIPSIT <> 7 ";
      }
      if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0){
        // Placeholder added here; the helper and the binding below both repeat this test.
        xwhere += " AND R038AFA.TIPCOL = :tipcol ";
      }
      // Ordered by SITAFA so all rows of one situation arrive together; the group logic below
      // relies on that order.
      xCmdProcDet.setCommand("SELECT R038AFA.NUMEMP, R038AFA.TIPCOL, R038AFA.NUMCAD, R038AFA.DATAFA, R038AFA.HORAFA, R038AFA.SITAFA, R010SIT.DESSIT FROM R038AFA, R010SIT "
      +xfrom+"WHERE (R038AFA.SITAFA = R010SIT.CODSIT) "
      +"AND (R010SIT.IGNMAR = 'S') "
      +"AND ((R038AFA.DATAFA >= :DatHoj) "
      +"OR ((R038AFA.DATAFA < :DatHoj) AND ((R038AFA.DATTER >= :DatHoj) OR (R038AFA.DATTER = :DatZer)))) "
      +xwhere+"ORDER BY R038AFA.SITAFA "
      );
      if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0){
        xCmdProcDet.paramByName("tipcol").setAsInteger(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());
      }  
      // Same DatHoj and DatZer values as the helper computes, so the detail rows and the counts
      // use the same date window.
      xCmdProcDet.paramByName("DatHoj").setAsDateTime(TDateTime.valueOf(Sys.Int(Diagnostico.fDiagnostico.CON.getDBConnection().getDBDateTime().value))); // Parâmetro ddDateTimeGen
      xCmdProcDet.paramByName("DatZer").setAsDateTime(SenDat.sDateToDateTime((short)0)); // Parâmetro ddDateTimeGen
      IRtCursor xCursor = xCmdProcDet.open();
      try{
        if (!xCursor.getEOF()){
          // Three header columns for the group lines; the detail lines carry their own labels
          // instead.
          Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR038AFA, "SITAFA;DESCRIÇÃO;QTDE");
          MontaSelects.xAuxNode = MontaSelects.xTNodeR038AFA.getLastChild();
          if (MontaSelects.xAuxNode != null){
            MontaSelects.xAuxNode.setImageIndex(0);
            MontaSelects.xAuxNode.setSelectedIndex(2);
            MontaSelects.xAuxNode.setStateIndex(2);
          }
        }  
        while(xCursor.next()){
          // A change of SITAFA starts a new group: the count is queried, the group node is added,
          // and this row's detail goes under it. Rows with SITAFA 15, 15, 20 give group 15 with
          // two details and group 20 with one.
          if (xSitAfaAnt != xCursor.fieldByName("sitafa").getAsInteger()){
            // xfrom and xwhere are passed so the count applies the same filters as this detail
            // query.
            xcount = MontaSelects.tabelaR038AFA__PegarQtde(xCursor.fieldByName("sitafa").getAsInteger(), xfrom, xwhere);
            // xtotal adds each group's queried count once, not the number of detail rows shown.
            xtotal = xtotal + xcount;
            // "%4.4s" pads or cuts the code to four characters, e.g. 15 gives "  15". The count
            // follows the description after a ';', padded to nine characters.
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR038AFA, SysUtils.format("%4.4s",new Object[] {SysUtils.intToStr(xCursor.fieldByName("sitafa").getAsInteger())})+';'+xCursor.fieldByName("dessit").getAsString()+';'+SysUtils.format("%9.0d",new Object[] {xcount}));
            // Stored so that later rows with the same SITAFA can be added under this group.
            MontaSelects.xTNodeR038AFADET = MontaSelects.xTNodeR038AFA.getLastChild();
            if (MontaSelects.xTNodeR038AFADET != null){
              if (MontaSelects.xTNodeR038AFADET != null){
                MontaSelects.xTNodeR038AFADET.setImageIndex(0);
                MontaSelects.xTNodeR038AFADET.setSelectedIndex(2);
                MontaSelects.xTNodeR038AFADET.setStateIndex(2);
              }  
              // Detail text labels each value, as in "NUMEMP:  ...;TIPCOL: ...". DATAFA and HORAFA
              // pass through dateToStr and timeToStr.
              Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR038AFADET, "NUMEMP:  "+xCursor.fieldByName("numemp").getAsString()+
                                                                                                 ";TIPCOL: "+xCursor.fieldByName("tipcol").getAsString()+
                                                                                                 ";NUMCAD: "+xCursor.fieldByName("numcad").getAsString()+
                                                                                                 ";DATAFA: "+SysUtils.dateToStr(xCursor.fieldByName("datafa").getAsDateTime())+
                                                                                                 ";HORAFA: "+SysUtils.timeToStr(xCursor.fieldByName("horafa").getAsDateTime()));
              MontaSelects.xAuxNode = MontaSelects.xTNodeR038AFADET.getLastChild();
              if (MontaSelects.xAuxNode != null){
                MontaSelects.xAuxNode.setImageIndex(0);
                MontaSelects.xAuxNode.setSelectedIndex(2);
                MontaSelects.xAuxNode.setStateIndex(2);
              }
            }
            // Remembered so the next row with the same code takes the else branch.
            xSitAfaAnt = xCursor.fieldByName("sitafa").getAsInteger();
          }
          else if (xcount > 0){
            // Rows of a group that is already open are added under it only when that group's count
            // was above 0.
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR038AFADET, "NUMEMP:  "+xCursor.fieldByName("numemp").getAsString()+
                                                                                               ";TIPCOL: "+xCursor.fieldByName("tipcol").getAsString()+
                                                                                               ";NUMCAD: "+xCursor.fieldByName("numcad").getAsString()+
                                                                                               ";DATAFA: "+SysUtils.dateToStr(xCursor.fieldByName("datafa").getAsDateTime())+
                                                                                               ";HORAFA: "+SysUtils.timeToStr(xCursor.fieldByName("horafa").getAsDateTime()));
            MontaSelects.xAuxNode = MontaSelects.xTNodeR038AFADET.getLastChild();
            if (MontaSelects.xAuxNode != null){
              MontaSelects.xAuxNode.setImageIndex(0);
              MontaSelects.xAuxNode.setSelectedIndex(2);
              MontaSelects.xAuxNode.setStateIndex(2);
            }  
          }  
        }
      }
      finally{
        xCursor.close();
      }
      // The root is found again by its exact text. If this string drifts from the one used to
      // create the node, the lookup finds nothing and the next line dereferences it. The total
      // shown is the sum of the groups' counts.
      MontaSelects.xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Afastamentos, hoje ou histórico futuro, de Situações com o campo Ignorar marcações = \"S\".");
      // The root shows xtotal, the sum of the group counts.
      MontaSelects.xAuxNode.setText(MontaSelects.xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xtotal));
    } 
    finally{
      xCmdProcDet = null;
    } 
  }
  //-----------------------------------------------------------------------------
  // Gerar Arvore de Relatórios que estão produzindo marcações desconsideradas
  //-----------------------------------------------------------------------------
  public static void tabelaR999ENT(){
    // Lists distinct CODUSU and CODMOD pairs from R999ENT whose NOMVAR is ETRUMAR, ETRUPRI or
    // ETRUULT with a VALNUM outside that variable's listed values. When R999MDS is in the
    // definition, rows are also joined to it and limited to DATACC on or after the mEDataBase
    // date; without it there is no date condition.
    int xcount = 0;

    // The label embeds the mEDataBase text and is rebuilt the same way for the lookup at the end.
    MontaSelects.adicionarHintLista("Relatórios executados desde "+Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText()+" com o Campo Truncar Marcações.");
    MontaSelects.xTNodeR999ENT = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Relatórios executados desde "+Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText()+" com o Campo Truncar Marcações.");
    MontaSelects.xTNodeR999ENT.setImageIndex(0);
    MontaSelects.xTNodeR999ENT.setSelectedIndex(2);
    MontaSelects.xTNodeR999ENT.setStateIndex(2);

    // Only the presence of R999MDS in the definition decides whether the join and the date filter
    // are used.
    IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R999MDS");
    IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
    xCmdProc.setUseFilterProvider(true);
    try{
      String xfrom = "", xwhere = "";
      // The join matches R999ENT to R999MDS on CODUSU and CODMOD, and the date filter applies to
      // R999MDS.DATACC.
      if (xtabela != null){
        xfrom += ", R999MDS ";
        xwhere += " AND R999ENT.CODUSU = R999MDS.CODUSU AND R999ENT.CODMOD = R999MDS.CODMOD AND R999MDS.DATACC >= :DatIni ";
      }
      // Each NOMVAR has its own excluded values: ETRUMAR rows count unless VALNUM is 0 or 78,
      // ETRUPRI unless it is 1, and ETRUULT unless it is 2359. GROUP BY merges several matching
      // variables of one user and model into one line.
      xCmdProc.setCommand("SELECT R999ENT.CODUSU,R999ENT.CODMOD "+
      "FROM R999ENT "+xfrom+
      "WHERE ((R999ENT.NOMVAR = 'ETRUMAR' AND R999ENT.VALNUM NOT IN (0,78)) "+
      "OR (R999ENT.NOMVAR = 'ETRUPRI' AND R999ENT.VALNUM <> 1) "+
      "OR (R999ENT.NOMVAR = 'ETRUULT' AND R999ENT.VALNUM <> 2359)) "+xwhere+
      "GROUP BY R999ENT.CODUSU,R999ENT.CODMOD");
      
      // :DatIni exists in the command only when the R999MDS join was added, so it is bound under
      // the same test.
      if (xtabela != null){
        xCmdProc.paramByName("DatIni").setAsDateTime(SysUtils.strToDate(Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText())); // Parâmetro ddDateTimeGen
      }
      IRtCursor xCursor = xCmdProc.open();
      try{
        if (!xCursor.getEOF()){
          Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR999ENT, "CODUSU;CODMOD");
          MontaSelects.xAuxNode = MontaSelects.xTNodeR999ENT.getLastChild();
          if (MontaSelects.xAuxNode != null){
            MontaSelects.xAuxNode.setImageIndex(0);
            MontaSelects.xAuxNode.setSelectedIndex(2);
            MontaSelects.xAuxNode.setStateIndex(2);
          }
        }  
        while(xCursor.next()){
          // Counts distinct user and model pairs, not R999ENT rows.
          xcount++;
          if (Diagnostico.fDiagnostico.rBAnalitico.getChecked() == true){
          }
          // CODUSU is read as a float, turned to text by SENUTI.sFloatToStr and fitted with
          // "%10.10s". CODMOD is shown as returned.
          Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR999ENT,SysUtils.format("%10.10s",new Object[] {SENUTI.sFloatToStr(xCursor.fieldByName("codusu").getAsFloat())})+';'+xCursor.fieldByName("codmod").getAsString());
          MontaSelects.xAuxNode = MontaSelects.xTNodeR999ENT.getLastChild();
          if (MontaSelects.xAuxNode != null){
            MontaSelects.xAuxNode.setImageIndex(0);
            MontaSelects.xAuxNode.setSelectedIndex(2);
            MontaSelects.xAuxNode.setStateIndex(2);
          }
        }
      }
      finally{
        xCursor.close();
      }
      // The mEDataBase text is read again here and must match the text used when the root was
      // added.
      MontaSelects.xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Relatórios executados desde "+Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText()+" com o Campo Truncar Marcações.");
      MontaSelects.xAuxNode.setText(MontaSelects.xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
    } 
    finally{
      xCmdProc = null;
    } 
  }

  //-----------------------------------------------------------------------------
  // Gerar Arvore de Modelo de Coletor Captura Ponto = 98
  //-----------------------------------------------------------------------------
  public static void tabelaR058MOD(){
    // Lists R058MOD models whose MODCOL is 98, with no table check and no dependence on the form's
    // filters.
    int xcount = 0;

    MontaSelects.adicionarHintLista("Modelo de Coletor Captura Ponto.");
    MontaSelects.xTNodeR058MOD = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Modelo de Coletor Captura Ponto.");
    MontaSelects.xTNodeR058MOD.setImageIndex(0);
    MontaSelects.xTNodeR058MOD.setSelectedIndex(2);
    MontaSelects.xTNodeR058MOD.setStateIndex(2);

    TRtNewQuery xQuery = TRtNewQuery.create(null);
    try{
      xQuery.setConnection(Diagnostico.fDiagnostico.CON);
      // Selects MODRLG, DESMOD and MODCOL, matching the three header columns.
      String xsql = "SELECT MODRLG,DESMOD,MODCOL "+
               "FROM R058MOD "+
               "WHERE MODCOL = 98"
      ;
      
      xQuery.getSQL().setPropText(xsql);
      xQuery.open();
      if (!xQuery.getEof()){
        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR058MOD, "MODRLG;DESMOD;MODCOL");
        MontaSelects.xAuxNode = MontaSelects.xTNodeR058MOD.getLastChild();
        if (MontaSelects.xAuxNode != null){
          MontaSelects.xAuxNode.setImageIndex(0);
          MontaSelects.xAuxNode.setSelectedIndex(2);
          MontaSelects.xAuxNode.setStateIndex(2);
        }
      }
      while (!xQuery.getEof()){
        // One per R058MOD row returned.
        xcount++;
        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked() == true){
        }
        // MODRLG with "%4.4s", then DESMOD as text, then MODCOL with "%2.2s".
        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR058MOD,SysUtils.format("%4.4s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("modrlg").getAsInteger())})+';'+xQuery.tRtDataSetFieldByName("desmod").getAsString()+';'+SysUtils.format("%2.2s",new Object[] {SysUtils.intToStr(xQuery.tRtDataSetFieldByName("modcol").getAsInteger())}));
        MontaSelects.xAuxNode = MontaSelects.xTNodeR058MOD.getLastChild();
        if (MontaSelects.xAuxNode != null){
          MontaSelects.xAuxNode.setImageIndex(0);
          MontaSelects.xAuxNode.setSelectedIndex(2);
          MontaSelects.xAuxNode.setStateIndex(2);
        }
        xQuery.next();
      }
      xQuery.close();
      // Total appended to the root found by its label.
      MontaSelects.xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Modelo de Coletor Captura Ponto.");
      MontaSelects.xAuxNode.setText(MontaSelects.xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
    } 
    finally{
      xQuery = SysUtils.freeAndNil(xQuery);
    } 
  }  
  //-----------------------------------------------------------------------------
  // Gerar Arvore de HExtras
  //-----------------------------------------------------------------------------
  public static void tabelaR008EVC_1(){
    // Finds situations with TIPSIT 16 that appear more than once in R008EVS within one CODTAB, and
    // lists the events of each such pair. An outer cursor counts R008EVS rows per CODTAB and
    // CODSIT. For each pair with QTDE above 1, a second processor lists its events while the outer
    // cursor stays open.
    boolean xjalistoucabecalho = false;
    // Counts event lines added, not situations: a pair with QTDE 3 adds three lines and 3 to the
    // total.
    int xcount = 0;
    
    MontaSelects.adicionarHintLista("Situações de Horas Extras integradas em mais de um evento.");
    MontaSelects.xTNodeR08EVC_1 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Situações de Horas Extras integradas em mais de um evento.");
    MontaSelects.xTNodeR08EVC_1.setImageIndex(0);
    MontaSelects.xTNodeR08EVC_1.setSelectedIndex(2);
    MontaSelects.xTNodeR08EVC_1.setStateIndex(2);
    
    IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
    xCmdProc.setUseFilterProvider(true);
    try{
      // One outer row per CODTAB and CODSIT pair, with QTDE as the number of R008EVS rows in that
      // pair.
      xCmdProc.setCommand("SELECT R008EVS.CODTAB,R008EVS.CODSIT,R010SIT.DESSIT, COUNT(*) QTDE "+
                          "FROM R008EVS,R010SIT "+
                          "WHERE R010SIT.TIPSIT = 16 "+
                          "AND   R008EVS.CODSIT = R010SIT.CODSIT "+
                          "GROUP BY R008EVS.CODTAB,R008EVS.CODSIT,R010SIT.DESSIT "+
                          "ORDER BY R008EVS.CODTAB,R008EVS.CODSIT"
      );
      IRtCursor xCursor = xCmdProc.open();
      try{
        while (xCursor.next()){
          // Pairs with a single R008EVS row are skipped, so only situations linked to two or more
          // events are listed.
          if (xCursor.fieldByName("qtde").getAsInteger() > 1){
            // A new inner processor is made for each qualifying pair.
            IRtDBCommandProcessor xCmdProc2 = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
            xCmdProc2.setUseFilterProvider(true);
            try{
              xCmdProc2.setCommand("SELECT R008EVS.CODTAB,R008EVS.CODEVE,R008EVC.DESEVE "+
              "FROM R008EVS,R008EVC "+
              "WHERE R008EVS.CODTAB = :CODTAB "+
              "AND   R008EVS.CODSIT = :CODSIT "+
              "AND   R008EVC.CODTAB = R008EVS.CODTAB "+
              "AND R008EVC.CODEVE = R008EVS.CODEVE "+
              "ORDER BY R008EVS.CODTAB,R008EVS.CODEVE");
              // Both parameters come from the current outer row.
              xCmdProc2.paramByName("CODTAB").setAsInteger(xCursor.fieldByName("codtab").getAsInteger()); // Parâmetro ddInt
              xCmdProc2.paramByName("CODSIT").setAsInteger(xCursor.fieldByName("codsit").getAsInteger()); // Parâmetro ddInt
              IRtCursor xCursor2 = xCmdProc2.open();
              try{
                if (!xCursor2.getEOF()){
                  // The header is written once for the whole root, when the first qualifying pair
                  // returns rows; the flag records that this has happened.
                  if (!xjalistoucabecalho){
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR08EVC_1, "CODSIT;DESCRIÇÃO;CODTAB;CODEVE;DESCRIÇÃO");
                    MontaSelects.xAuxNode = MontaSelects.xTNodeR08EVC_1.getLastChild();
                    if (MontaSelects.xAuxNode != null){
                      MontaSelects.xAuxNode.setImageIndex(0);
                      MontaSelects.xAuxNode.setSelectedIndex(2);
                      MontaSelects.xAuxNode.setStateIndex(2);
                    }  
                    xjalistoucabecalho = true;
                  }  
                }  
                while (xCursor2.next()){
                  xcount++;
                  if (Diagnostico.fDiagnostico.rBAnalitico.getChecked() == true){
                  }
                  // Each line mixes outer columns (CODSIT, DESSIT) with inner ones (CODTAB,
                  // CODEVE, DESEVE), in the order of the five-column header.
                  Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR08EVC_1,SysUtils.format("%4.4s",new Object[] {SysUtils.intToStr(xCursor.fieldByName("codsit").getAsInteger())})+';'+xCursor.fieldByName("dessit").getAsString()+';'+SysUtils.format("%4.4s",new Object[] {SysUtils.intToStr(xCursor2.fieldByName("codtab").getAsInteger())})+';'+SysUtils.format("%4.4s",new Object[] {SysUtils.intToStr(xCursor2.fieldByName("codeve").getAsInteger())})+';'+xCursor2.fieldByName("deseve").getAsString());
                  MontaSelects.xAuxNode = MontaSelects.xTNodeR08EVC_1.getLastChild();
                  if (MontaSelects.xAuxNode != null){
                    MontaSelects.xAuxNode.setImageIndex(0);
                    MontaSelects.xAuxNode.setSelectedIndex(2);
                    MontaSelects.xAuxNode.setStateIndex(2);
                  }
                }
              }
              finally{
                // The inner cursor is closed before the outer cursor moves on.
                xCursor2.close();
              }
            } 
            finally{
              xCmdProc2 = null;
            } 
          }
        }
      }
      finally{
        xCursor.close();
      }
      // Total appended to the root found by its label.
      MontaSelects.xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Situações de Horas Extras integradas em mais de um evento.");
      MontaSelects.xAuxNode.setText(MontaSelects.xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
    } 
    finally{
      xCmdProc = null;
    } 
  }  

    public static void tabelaR008EVC_2(){
        // Lists each R008EVS link of a TIPSIT 16 situation whose event in R008EVC has VALCAL 0.
        // There is no GROUP BY, so a situation linked to several such events appears once per
        // event.
        int xcount = 0;
        adicionarHintLista("Situações de Horas Extras e seus eventos de Integração com Campo Valor de Cáculo zerado.");
        xTNodeR08EVC_2 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Situações de Horas Extras e seus eventos de Integração com Campo Valor de Cáculo zerado.");
        xTNodeR08EVC_2.setImageIndex(0);
        xTNodeR08EVC_2.setSelectedIndex(2);
        xTNodeR08EVC_2.setStateIndex(2);
        IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
        xCmdProc.setUseFilterProvider(true);
        try {
            String xfrom = "";
            String xwhere = "";
            // Joins R010SIT to R008EVS on CODSIT and R008EVS to R008EVC on CODTAB and CODEVE.
            xCmdProc.setCommand(
                "SELECT R010SIT.CODSIT,R010SIT.DESSIT,R008EVS.CODEVE,R008EVC.DESEVE " +
                "FROM R010SIT, R008EVS, R008EVC " +
                "WHERE R010SIT.TIPSIT = 16 AND " +
                "R010SIT.CODSIT = R008EVS.CODSIT AND " +
                "  R008EVS.CODTAB = R008EVC.CODTAB AND " +
                "R008EVS.CODEVE = R008EVC.CODEVE AND " +
                "  R008EVC.VALCAL = 0");
            IRtCursor xCursor = xCmdProc.open();
            try {
                if (!xCursor.getEOF()) {
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR08EVC_2, "CODSIT;DESCRIÇÃO;CODEVE;DESCRIÇÃO");
                    xAuxNode = xTNodeR08EVC_2.getLastChild();
                    if (xAuxNode != null) {
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    }
                }
                while (xCursor.next()) {
                    // One per joined row.
                    xcount++;
                    if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
                    }
                    // CODSIT and CODEVE through "%4.4s"; the two descriptions as text.
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR08EVC_2,
                        SysUtils.format("%4.4s", new Object[]{SysUtils.intToStr(xCursor.fieldByName("codsit").getAsInteger())}) + ';' +
                        xCursor.fieldByName("dessit").getAsString() + ';' +
                        SysUtils.format("%4.4s", new Object[]{SysUtils.intToStr(xCursor.fieldByName("codeve").getAsInteger())}) + ';' +
                        xCursor.fieldByName("deseve").getAsString()
                    );
                    xAuxNode = xTNodeR08EVC_2.getLastChild();
                    if (xAuxNode != null) {
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    }
                }
            } finally {
                xCursor.close();
            }
            // The lookup text must stay identical to the string passed to add above, or the
            // total is written to the wrong node or to none.
            xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Situações de Horas Extras e seus eventos de Integração com Campo Valor de Cáculo zerado.");
            xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
            xCursor = null;
        } finally {
            xCmdProc = null;
        }
    }

    public static void tabelaR008EVC_3() {
        // Runs its query only when temNaProp("HR") is true; otherwise the root gets a zero total
        // without a query. It lists each distinct CODTAB and CODEVE linked to a TIPSIT 16
        // situation whose event has RGREVE other than 9.
        int xcount = 0;
        // Read once, before the root is added; it decides which branch below runs.
        boolean xIntRubi = Diagnostico.fDiagnostico.temNaProp("HR");
        adicionarHintLista("Situações de Horas Extras e seus eventos de Integração com Regra <> 9-Horas Extras (Se Integrado com Rubi).");
        xTNodeR08EVC_3 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Situações de Horas Extras e seus eventos de Integração com Regra <> 9-Horas Extras (Se Integrado com Rubi).");
        xTNodeR08EVC_3.setImageIndex(0);
        xTNodeR08EVC_3.setSelectedIndex(2);
        xTNodeR08EVC_3.setStateIndex(2);
        if (xIntRubi) {
            IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
            xCmdProc.setUseFilterProvider(true);
            try {
                String xfrom = "";
                String xwhere = "";
                // GROUP BY on every selected column removes duplicates that arise when one event
                // is linked to several situations.
                xCmdProc.setCommand(
                    "SELECT R008EVS.CODTAB, R008EVS.CODEVE, R008EVC.DESEVE, R008EVC.RGREVE " +
                    "FROM R010SIT, R008EVS, R008EVC " +
                    "WHERE R010SIT.TIPSIT = 16 AND " +
                    "R010SIT.CODSIT = R008EVS.CODSIT AND " +
                    "  R008EVS.CODTAB = R008EVC.CODTAB AND " +
                    "R008EVS.CODEVE = R008EVC.CODEVE AND " +
                    "  R008EVC.RGREVE <> 9 " +
                    "GROUP BY R008EVS.CODTAB, R008EVS.CODEVE, R008EVC.DESEVE, R008EVC.RGREVE");
                IRtCursor xCursor = xCmdProc.open();
                try {
                    if (!xCursor.getEOF()) {
                        // There are five header columns. The second DESCRIÇÃO is the description
                        // of RGREVE taken from the "LRgrEve" list above.
                        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR08EVC_3, "CODTAB;CODEVE;DESCRIÇÃO;RGREVE;DESCRIÇÃO");
                        xAuxNode = xTNodeR08EVC_3.getLastChild();
                        if (xAuxNode != null) {
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        }
                    }
                    while (xCursor.next()) {
                        // One per distinct event line.
                        xcount++;
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
                        }
                        // RGREVE appears twice: as a number through "%4.4s", and as the text
                        // descItemLista returns for the "LRgrEve" list.
                        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR08EVC_3,
                            SysUtils.format("%4.4s", new Object[]{SysUtils.intToStr(xCursor.fieldByName("codtab").getAsInteger())}) + ';' +
                                SysUtils.format("%4.4s", new Object[]{SysUtils.intToStr(xCursor.fieldByName("codeve").getAsInteger())}) + ';' +
                                xCursor.fieldByName("deseve").getAsString() + ';' +
                                SysUtils.format("%4.4s", new Object[]{SysUtils.intToStr(xCursor.fieldByName("rgreve").getAsInteger())}) + ';' +
                                Diagnostico.fDiagnostico.descItemLista("LRgrEve", SysUtils.intToStr(xCursor.fieldByName("rgreve").getAsInteger())));
                        xAuxNode = xTNodeR08EVC_3.getLastChild();
                        if (xAuxNode != null){
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        }
                    }
                } finally {
                    xCursor.close();
                }
                // Must match the text above exactly, like the lookup in the else branch.
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Situações de Horas Extras e seus eventos de Integração com Regra <> 9-Horas Extras (Se Integrado com Rubi).");
                xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
                xCursor = null;
            } finally {
                xCmdProc = null;
            }
        }else{
            // Without HR the root still receives " Total Ocorrências: 0", so its label has the
            // same form as when the query runs.
            xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Situações de Horas Extras e seus eventos de Integração com Regra <> 9-Horas Extras (Se Integrado com Rubi).");
            xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
        }
    }

    public static void tabelaR008EVC_4() {
        // Same gating and layout as tabelaR008EVC_3, selecting events with RGREVE equal to 9 and a
        // non-zero RGRESP.
        int xcount = 0;
        boolean xIntRubi = Diagnostico.fDiagnostico.temNaProp("HR");
        adicionarHintLista("Situações de Horas Extras e seus eventos de Integração com Regra = 9-Horas Extras e Regra Especial <> 0 (Se Integrado com Rubi).");
        xTNodeR08EVC_4 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Situações de Horas Extras e seus eventos de Integração com Regra = 9-Horas Extras e Regra Especial <> 0 (Se Integrado com Rubi).");
        xTNodeR08EVC_4.setImageIndex(0);
        xTNodeR08EVC_4.setSelectedIndex(2);
        xTNodeR08EVC_4.setStateIndex(2);
        // The query runs only when temNaProp("HR") is true.
        if (xIntRubi) {
            IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
            xCmdProc.setUseFilterProvider(true);
            try {
                String xfrom = "";
                String xwhere = "";
                // Same joins as tabelaR008EVC_3, with the rule condition changed to RGREVE = 9 and
                // RGRESP <> 0.
                xCmdProc.setCommand(
                    "SELECT R008EVS.CODTAB, R008EVS.CODEVE, R008EVC.DESEVE, R008EVC.RGREVE " +
                    "FROM R010SIT, R008EVS, R008EVC " +
                    "WHERE R010SIT.TIPSIT = 16 AND " +
                    "R010SIT.CODSIT = R008EVS.CODSIT AND " +
                    "  R008EVS.CODTAB = R008EVC.CODTAB AND " +
                    "R008EVS.CODEVE = R008EVC.CODEVE AND " +
                    "  R008EVC.RGREVE = 9 AND R008EVC.RGRESP <> 0 " +
                    "GROUP BY R008EVS.CODTAB, R008EVS.CODEVE, R008EVC.DESEVE, R008EVC.RGREVE");
                IRtCursor xCursor = xCmdProc.open();
                try {
                    if (!xCursor.getEOF()) {
                        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR08EVC_4, "CODTAB;CODEVE;DESCRIÇÃO;RGREVE;DESCRIÇÃO");
                        xAuxNode = xTNodeR08EVC_4.getLastChild();
                        if (xAuxNode != null){
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        }
                    }
                    while (xCursor.next()) {
                        // One per distinct event line.
                        xcount++;
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
                        }
                        // Same five-column layout as tabelaR008EVC_3, including the "LRgrEve"
                        // description.
                        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR08EVC_4,
                            SysUtils.format("%4.4s", new Object[]{SysUtils.intToStr(xCursor.fieldByName("codtab").getAsInteger())}) + ';' +
                            SysUtils.format("%4.4s", new Object[]{SysUtils.intToStr(xCursor.fieldByName("codeve").getAsInteger())}) + ';' +
                            xCursor.fieldByName("deseve").getAsString() + ';' +
                            SysUtils.format("%4.4s", new Object[]{SysUtils.intToStr(xCursor.fieldByName("rgreve").getAsInteger())}) + ';' +
                            Diagnostico.fDiagnostico.descItemLista("LRgrEve", SysUtils.intToStr(xCursor.fieldByName("rgreve").getAsInteger())));
                        xAuxNode = xTNodeR08EVC_4.getLastChild();
                        if (xAuxNode != null){
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        }
                    }
                } finally {
                    xCursor.close();
                }
                // Must match the text above exactly.
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Situações de Horas Extras e seus eventos de Integração com Regra = 9-Horas Extras e Regra Especial <> 0 (Se Integrado com Rubi).");
                xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
                xCursor = null;
            } finally {
                xCmdProc = null;
            }
        }else{
            // Zero-total path when HR is absent.
            xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Situações de Horas Extras e seus eventos de Integração com Regra = 9-Horas Extras e Regra Especial <> 0 (Se Integrado com Rubi).");
            xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
        }
    }

    public static void tabelaR038APU(){
        // Lists R038APU rows whose APUPON is 4 or 6, with the optional cBDemitido and cBTipCol
        // filters. Unlike the R066APU and R070ACC checks, it has no date limit.
        int xcount = 0;
        adicionarHintLista("Históricos de apuração dispensado de ponto (tipo 4 e 6).");
        xTNodeR038APU = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Históricos de apuração dispensado de ponto (tipo 4 e 6).");
        xTNodeR038APU.setImageIndex(0);
        xTNodeR038APU.setSelectedIndex(2);
        xTNodeR038APU.setStateIndex(2);
        IRtDBCommandProcessor xCmdProcDet = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
        xCmdProcDet.setUseFilterProvider(true);
        try {
            String xfrom = "";
            String xwhere = "";
            if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1){
                // The FROM fragment lists R010SIT before R034FUN. The joins are all written in
                // xwhere, so that order is not relied on.
                xfrom +=  ",R010SIT, R034FUN ";
                xwhere += " AND R034FUN.NUMEMP = R038APU.NUMEMP "
                    + " AND R034FUN.TIPCOL = R038APU.TIPCOL "
                    + " AND R034FUN.NUMCAD = R038APU.NUMCAD "
                    + " AND R010SIT.CODSIT = R034FUN.SITAFA "
                    + " AND R010SIT.TIPSIT <> 7 ";
            }
            if(Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) {
                xwhere += " AND R038APU.TIPCOL = :tipcol ";
            }
            // Ordered by the three key columns, so the rows of each NUMEMP, TIPCOL, NUMCAD appear
            // together.
            xCmdProcDet.setCommand(
                "SELECT R038APU.NUMEMP, R038APU.TIPCOL, R038APU.NUMCAD, R038APU.INIAPU, R038APU.APUPON " +
                    "FROM R038APU "+xfrom+
                    "WHERE (R038APU.APUPON = 4 OR R038APU.APUPON = 6) " + xwhere +
                    "ORDER BY R038APU.NUMEMP, R038APU.TIPCOL, R038APU.NUMCAD "
            );
            // Guarded by the same test as the one above, so the parameter is set only when the command
            // holds :tipcol.
            if(Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) {
                xCmdProcDet.paramByName("tipcol").setAsInteger(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());
            }
            IRtCursor xCursor = xCmdProcDet.open();
            try {
                if (!xCursor.getEOF()){
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR038APU, "NUMEMP;TIPCOL;NUMCAD;INIAPU;APUPON");
                    xAuxNode = xTNodeR038APU.getLastChild();
                    if (xAuxNode != null){
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    }
                }
                while (xCursor.next()){
                    // One per R038APU row returned.
                    xcount += 1;
                    // Values are shown as returned by getAsString, with no padding. INIAPU goes
                    // through dateToStr and APUPON through intToStr.
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR038APU,
                        xCursor.fieldByName("numemp").getAsString() + ';' +
                        xCursor.fieldByName("tipcol").getAsString() + ';' +
                        xCursor.fieldByName("numcad").getAsString() + ';' +
                        SysUtils.dateToStr(xCursor.fieldByName("iniapu").getAsDateTime()) + ';' +
                        SysUtils.intToStr(xCursor.fieldByName("apupon").getAsInteger())
                    );
                    xAuxNode = xTNodeR038APU.getLastChild();
                    if (xAuxNode != null) {
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    }
                }
            } finally {
                xCursor.close();
            }
            // Must match the text above exactly.
            xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Históricos de apuração dispensado de ponto (tipo 4 e 6).");
            xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
            xCursor = null;
        } finally {
            xCmdProcDet = null;
        }
    }

}
