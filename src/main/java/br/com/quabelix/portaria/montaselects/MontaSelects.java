package br.com.quabelix.portaria.montaselects;

import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.comctrls.TTreeView;
import br.com.quabelix.asas.rtinterfaces.IRtCursor;
import br.com.quabelix.asas.rtinterfaces.IRtDBCommandProcessor;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.diagnostico.Diagnostico;

/**
 * Holds the node references used to build the diagnostic result tree and the
 * routines that fill it with the results of the select tables.
 */
public class MontaSelects {

  /**
   * Scratch reference that every table routine overwrites; it only points at the node last
   * touched, so don't rely on it across calls.
   */
  public static TTreeNode xAuxNode;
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
   * Returns the first node, walking from the first item with getNext, whose text equals aValue
   * ignoring case; null for an empty tree or no match. The match is exact, so a heading that
   * already has its total appended no longer matches its original text.
   */
  public static TTreeNode getNodeByText(TTreeView aTree, String aValue) {
    TTreeNode result = null;
    if (aTree.getItems().getCount() == 0) {
      return result;
    }
    for (TTreeNode node = aTree.getItems().getPropItem(0); node != null; node = node.getNext()) {
      if (SysUtils.upperCase(node.getText()).equals(SysUtils.upperCase(aValue))) {
        result = node;
        break;
      }
    }

    return result;
  }

  /**
   * Any failure to read the hint, such as an index past the end of the list, yields an empty
   * string.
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
   * Hints are appended in the same order as the headings are added, so a hint's index lines up
   * with its heading's position among the headings.
   */
  public static void adicionarHintLista(String aString) {
    Diagnostico.xItensHints.add(aString);
  }

  public static void itensSelects() {

    // The tree and the hint list are cleared together so hint indexes start again at zero
    // alongside the new headings.
    Diagnostico.fDiagnostico.dTVSelects.getItems().clear();
    Diagnostico.xItensHints.clear();

    // Montagem dos itens da treeview

    Diagnostico.fDiagnostico.pCResultados.setActivePageIndex(0); //resultados
    Diagnostico.fDiagnostico.tNResultados.setPageIndex(0); //descritivos

    // R004MHR
    Diagnostico.fDiagnostico.lbProcessando.setCaption("");
    // Each caption change is followed by refresh so the label shows the table being read before
    // the query runs.
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R004MHR");
    Diagnostico.fDiagnostico.refresh();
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


    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R058MOD");
    Diagnostico.fDiagnostico.refresh();
    tabelaR058MOD();

    // R008EVC
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R008EVC");
    Diagnostico.fDiagnostico.refresh();
    tabelaR008EVC_1();
    tabelaR008EVC_2();
    tabelaR008EVC_3();
    tabelaR008EVC_4();


    // R038APU
    tabelaR038APU();
    Diagnostico.fDiagnostico.lbProcessando.setCaption("Tabela R038APU");
    Diagnostico.fDiagnostico.refresh();

    Diagnostico.fDiagnostico.lbProcessando.setCaption("");

  }


  /**
   * Adds two headings: the schedules whose USOBAT is 2 or 3, and the same schedules with
   * occurrence counts since the base date. Each heading ends with " Total Ocorrências: " and its
   * total.
   */
  public static void tabelaR004MHR() {
    int xcount = 0;

    // 1. Horários com uso 2-Ent/Sai não obrigatório ou 3-Ent/Sai gerada
    adicionarHintLista("Hor\u00e1rios com uso 2-Ent/Sai n\u00e3o obrigat\u00f3rio ou 3-Ent/Sai gerada.");
    xTNodeR004MHR_01 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Hor\u00e1rios com uso 2-Ent/Sai n\u00e3o obrigat\u00f3rio ou 3-Ent/Sai gerada.");
    xTNodeR004MHR_01.setImageIndex(0);
    xTNodeR004MHR_01.setSelectedIndex(2);
    xTNodeR004MHR_01.setStateIndex(2);

    IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
    xCmdProc.setUseFilterProvider(true);
    IRtCursor xCursor;
    try {
      xCmdProc.setCommand("SELECT R004MHR.CODHOR, R004HOR.DESHOR FROM R004MHR,R004HOR WHERE R004MHR.USOBAT IN (2,3) AND  R004HOR.CODHOR = R004MHR.CODHOR GROUP BY R004MHR.CODHOR, R004HOR.DESHOR ORDER BY R004MHR.CODHOR");
      xCursor = xCmdProc.open();
      try {
        // The column header row is added only when the query returns something, so an empty result
        // leaves only the heading, with a total of 0.
        if (!xCursor.getEOF()) {
          Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR004MHR_01, "CODHOR;DESHOR");
          xAuxNode = xTNodeR004MHR_01.getLastChild();
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }

        while (xCursor.next()) {
          // In this first query the total is the number of rows returned.
          xcount = xcount + 1;
          if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
          }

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

      if (xcount == 0) {
        xAuxNode = xTNodeR004MHR_01.getLastChild();
        if (xAuxNode != null) {
          xAuxNode.setImageIndex(0);
          xAuxNode.setSelectedIndex(2);
          xAuxNode.setStateIndex(2);
        }
      }

      // This text must match the heading added above exactly, or the lookup returns null and the
      // next line fails.
      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Hor\u00e1rios com uso 2-Ent/Sai n\u00e3o obrigat\u00f3rio ou 3-Ent/Sai gerada.");

      // The total is appended only after the cursor is closed and all rows are counted.
      xAuxNode.setText(xAuxNode.getText() + " Total Ocorr\u00eancias: " + SysUtils.intToStr(xcount));
    } finally {
      xCmdProc = null;
      xCursor = null;
    }
    // The counter must start again at zero because the second query adds its QTDE values to it.
    xcount = 0; //Reseta contador total de ocorrências


    adicionarHintLista("Hor\u00e1rios e Qtde.de ocorr\u00eancias desde " +
                       Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText() +
                       " com uso 2-Ent/Sai n\u00e3o obrigat\u00f3rio ou 3-Ent/Sai gerada.");

    // The heading embeds the base date text read at this moment. The lookup further down rebuilds
    // it from the same field and must produce the same string.
    xTNodeR004MHR_02 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Hor\u00e1rios e Qtde.de ocorr\u00eancias desde " + Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText() + " com uso 2-Ent/Sai n\u00e3o obrigat\u00f3rio ou 3-Ent/Sai gerada.");
    xTNodeR004MHR_02.setImageIndex(0);
    xTNodeR004MHR_02.setSelectedIndex(2);
    xTNodeR004MHR_02.setStateIndex(2);


    xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
    xCmdProc.setUseFilterProvider(true);
    try {

      String xfrom = "";
      String xwhere = "";

      // The extra tables in xfrom and their join conditions in xwhere must be added together, or
      // the query would either leave the tables unjoined or refer to tables missing from FROM.
      if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1) { //Somente não demitidos
        xfrom += ",R034FUN, R010SIT ";
        xwhere += " AND R066APU.NUMEMP = R034FUN.NUMEMP " +
                  " AND R066APU.TIPCOL = R034FUN.TIPCOL " +
                  " AND R066APU.NUMCAD = R034FUN.NUMCAD " +
                  " AND R010SIT.CODSIT = R034FUN.SITAFA " +
                  " AND R010SIT.TIPSIT <> 7 ";
      }

      // The item index itself is bound as the TIPCOL value, and index 0 applies no filter.
      if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) {
        xwhere += " AND R066APU.TIPCOL = :tipcol ";
      }


      xCmdProc.setCommand("SELECT R066APU.HORDAT, R004HOR.DESHOR, COUNT(*) QTDE " +
                          "FROM R066APU,R004MHR,R004HOR " + xfrom +
                          "WHERE R004MHR.USOBAT IN (2,3) " +
                          "AND       R004MHR.CODHOR = R066APU.HORDAT " +
                          "AND       R004HOR.CODHOR = R066APU.HORDAT " +
                          "AND       R066APU.DATAPU >= :DatIni " + xwhere +
                          "GROUP BY R066APU.HORDAT, R004HOR.DESHOR ORDER BY R066APU.HORDAT");

      // This must use the same condition as the one that adds :tipcol, so the parameter exists
      // exactly when it is set.
      if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) {
        xCmdProc.paramByName("tipcol").setAsInteger(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());
      }
      // The masked text is parsed as a date here. If it does not parse, the error leaves this
      // routine with the heading already added and no total.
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
          // Here the total is the sum of QTDE over all rows, not the number of rows. For example,
          // rows with 3 and 5 give a total of 8.
          xcount = xcount + xCursor.fieldByName("qtde").getAsInteger();
          if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
          }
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

      xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Hor\u00e1rios e Qtde.de ocorr\u00eancias desde " + Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText() + " com uso 2-Ent/Sai n\u00e3o obrigat\u00f3rio ou 3-Ent/Sai gerada.");

      xAuxNode.setText(xAuxNode.getText() + " Total Ocorr\u00eancias: " + SysUtils.intToStr(xcount));
    } finally {
      xCmdProc = null;
      xCursor = null;
    }

  }

}
