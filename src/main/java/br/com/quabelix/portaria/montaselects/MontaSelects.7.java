package br.com.quabelix.portaria.montaselects;

import br.com.quabelix.asas.comctrls.TTreeNode;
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

//----------------------------------------------------------------------------------------------------------------------------
// MontaSelects Class
//-----------------------------------------------------------------------------
public class MontaSelects
{
  //-----------------------------------------------------------------------------
  // Gerar arvore de Afastamentos, Situações e Históricos Futuros
  //-----------------------------------------------------------------------------
  public static void tabelaR038AFA(){
    // Lists absences that are current or in the future, for situations with IGNMAR = 'S'. One
    // child node is added per situation, with the matching absences under it. The tree layout
    // depends on the shared static node fields below.
    int xcount = 0;
    // Starts at 0, so the first row read always opens a group unless its SITAFA is 0.
    int xSitAfaAnt = 0;

    MontaSelects.adicionarHintLista("Afastamentos, hoje ou histórico futuro, de Situações com o campo Ignorar marcações = \"S\".");
    MontaSelects.xTNodeR038AFA = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Afastamentos, hoje ou histórico futuro, de Situações com o campo Ignorar marcações = \"S\".");
    MontaSelects.xTNodeR038AFA.setImageIndex(0);
    MontaSelects.xTNodeR038AFA.setSelectedIndex(2);
    MontaSelects.xTNodeR038AFA.setStateIndex(2);

    IRtDBCommandProcessor xCmdProcDet = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
    xCmdProcDet.setUseFilterProvider(true);
    try{
      String xfrom = "", xwhere = "";
      // With item 1 selected, join the employee's current situation and drop those whose situation
      // type is 7.
      if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1){
        xfrom += ", R034FUN ";
        xwhere += " AND R034FUN.NUMEMP = R038AFA.NUMEMP " +
                  " AND R034FUN.TIPCOL = R038AFA.TIPCOL " +
                  " AND R034FUN.NUMCAD = R038AFA.NUMCAD " +
                  " AND R010SIT.CODSIT = R034FUN.SITAFA " +
                  " AND R010SIT.TIPSIT <> 7 ";
      }
      if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0){
        xwhere += " AND R038AFA.TIPCOL = :tipcol ";
      }
      xCmdProcDet.setCommand("SELECT R038AFA.NUMEMP, R038AFA.TIPCOL, R038AFA.NUMCAD, R038AFA.DATAFA, R038AFA.HORAFA, R038AFA.SITAFA, R010SIT.DESSIT FROM R038AFA, R010SIT "
      +xfrom+"WHERE (R038AFA.SITAFA = R010SIT.CODSIT) "
      +"AND (R010SIT.IGNMAR = 'S') "
      +"AND ((R038AFA.DATAFA >= :DatHoj) "
      +"OR ((R038AFA.DATAFA < :DatHoj) AND ((R038AFA.DATTER >= :DatHoj) OR (R038AFA.DATTER = :DatZer)))) "
      +xwhere+"ORDER BY R038AFA.SITAFA "
      );
      if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0){
        // The combo's item index is used as the TIPCOL value itself, so the item order must match
        // the codes. Index 0 adds no filter.
        xCmdProcDet.paramByName("tipcol").setAsInteger(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());
      }  
      // Only the whole-day part of the server's date-time is kept, so an absence starting any time
      // today counts as today.
      xCmdProcDet.paramByName("DatHoj").setAsDateTime(TDateTime.valueOf(Sys.Int(Diagnostico.fDiagnostico.CON.getDBConnection().getDBDateTime().value))); // Parâmetro ddDateTimeGen
      // Zero date built by SenDat; rows whose DATTER holds it are treated as still running.
      xCmdProcDet.paramByName("DatZer").setAsDateTime(SenDat.sDateToDateTime((short)0)); // Parâmetro ddDateTimeGen
      IRtCursor xCursor = xCmdProcDet.open();
      try{
        // The header row is added only when the query returns something, so an empty result leaves
        // just the root.
        if (!xCursor.getEOF()){
          Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR038AFA, "SITAFA;DESCRIÇÃO;QTDE");
          MontaSelects.xAuxNode = MontaSelects.xTNodeR038AFA.getLastChild();
          if (MontaSelects.xAuxNode != null){
            MontaSelects.xAuxNode.setImageIndex(0);
            MontaSelects.xAuxNode.setSelectedIndex(2);
            MontaSelects.xAuxNode.setStateIndex(2);
          }
        }  
        while(xCursor.next()){
          // Rows come ordered by SITAFA, so a change of code starts a new group. That group's node
          // gets the count, the code, the description and its first detail row. Dropping the ORDER
          // BY would split one situation into several groups.
          if (xSitAfaAnt != xCursor.fieldByName("sitafa").getAsInteger()){
            // The count query gets the same extra FROM and WHERE text, so it counts under the same
            // employee and type filters as this listing.
            xcount = MontaSelects.tabelaR038AFA__PegarQtde(xCursor.fieldByName("sitafa").getAsInteger(), xfrom, xwhere);
            // "%4.4s" pads or cuts the code to four characters, e.g. 15 gives "  15". The count
            // follows the description, padded to nine characters.
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR038AFA, SysUtils.format("%4.4s",new Object[] {SysUtils.intToStr(xCursor.fieldByName("sitafa").getAsInteger())})+';'+xCursor.fieldByName("dessit").getAsString()+SysUtils.format("%9.0d",new Object[] {xcount}));
            MontaSelects.xTNodeR038AFADET = MontaSelects.xTNodeR038AFA.getLastChild();
            if (MontaSelects.xTNodeR038AFADET != null){
              if (MontaSelects.xTNodeR038AFADET != null){
                MontaSelects.xTNodeR038AFADET.setImageIndex(0);
                MontaSelects.xTNodeR038AFADET.setSelectedIndex(2);
                MontaSelects.xTNodeR038AFADET.setStateIndex(2);
              }  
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
            xSitAfaAnt = xCursor.fieldByName("sitafa").getAsInteger();
          }
          else if (xcount > 0){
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
      // shown is xcount as left by the last group.
      MontaSelects.xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Afastamentos, hoje ou histórico futuro, de Situações com o campo Ignorar marcações = \"S\".");
      MontaSelects.xAuxNode.setText(MontaSelects.xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
    } 
    finally{
      xCmdProcDet = null;
    } 
  }
  //-----------------------------------------------------------------------------
  // Gerar Arvore de Relatórios que estão produzindo marcações desconsideradas
  //-----------------------------------------------------------------------------
  public static void tabelaR999ENT(){
    // Lists user/module pairs from R999ENT whose truncation variables are set away from the values
    // in the query below.
    int xcount = 0;

    MontaSelects.adicionarHintLista("Relatórios executados desde "+Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText()+" com o Campo Truncar Marcações.");
    MontaSelects.xTNodeR999ENT = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Relatórios executados desde "+Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText()+" com o Campo Truncar Marcações.");
    MontaSelects.xTNodeR999ENT.setImageIndex(0);
    MontaSelects.xTNodeR999ENT.setSelectedIndex(2);
    MontaSelects.xTNodeR999ENT.setStateIndex(2);

    IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R999MDS");
    IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
    xCmdProc.setUseFilterProvider(true);
    try{
      String xfrom = "", xwhere = "";
      // R999MDS is optional. When it exists, the listing is limited to user/module pairs with an
      // access dated on or after the base date.
      if (xtabela != null){
        xfrom += ", R999MDS ";
        xwhere += " AND R999ENT.CODUSU = R999MDS.CODUSU AND R999ENT.CODMOD = R999MDS.CODMOD AND R999MDS.DATACC >= :DatIni ";
      }
      // A user/module pair is listed when any of the three variables differs from the values named
      // here. GROUP BY keeps each pair once, so xcount counts pairs.
      xCmdProc.setCommand("SELECT R999ENT.CODUSU,R999ENT.CODMOD "+
      "FROM R999ENT "+xfrom+
      "WHERE ((R999ENT.NOMVAR = 'ETRUMAR' AND R999ENT.VALNUM NOT IN (0,78)) "+
      "OR (R999ENT.NOMVAR = 'ETRUPRI' AND R999ENT.VALNUM <> 1) "+
      "OR (R999ENT.NOMVAR = 'ETRUULT' AND R999ENT.VALNUM <> 2359)) "+xwhere+
      "GROUP BY R999ENT.CODUSU,R999ENT.CODMOD");
      
      // :DatIni only appears in the command when R999MDS exists, so the parameter must only be set
      // then. strToDate fails if the mask text is not a valid date.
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
          xcount++;
          if (Diagnostico.fDiagnostico.rBAnalitico.getChecked() == true){
          }
          // CODUSU is read as a float and shown in ten characters.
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
      // The mask text is read again here, so it must still match the text used when the root was
      // created, or the lookup fails.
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
    int xcount = 0;

    MontaSelects.adicionarHintLista("Modelo de Coletor Captura Ponto.");
    // Root node for collector models whose MODCOL is 98.
    MontaSelects.xTNodeR058MOD = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Modelo de Coletor Captura Ponto.");
    MontaSelects.xTNodeR058MOD.setImageIndex(0);
    MontaSelects.xTNodeR058MOD.setSelectedIndex(2);
    MontaSelects.xTNodeR058MOD.setStateIndex(2);

    TRtNewQuery xQuery = TRtNewQuery.create(null);
    try{
      xQuery.setConnection(Diagnostico.fDiagnostico.CON);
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
      // The query is already on its first row after open, so Eof is tested before reading and
      // next() is called at the end of each pass.
      while (!xQuery.getEof()){
        xcount++;
        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked() == true){
        }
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
      MontaSelects.xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Modelo de Coletor Captura Ponto.");
      MontaSelects.xAuxNode.setText(MontaSelects.xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
    } 
    finally{
      // freeAndNil is called even if open or reading throws; its result is assigned back so the
      // variable ends up null.
      xQuery = (TRtNewQuery)SysUtils.freeAndNil(xQuery);
    } 
  }  
  //-----------------------------------------------------------------------------
  // Gerar Arvore de HExtras
  //-----------------------------------------------------------------------------
  public static void tabelaR008EVC_1(){
    boolean xjalistoucabecalho = false;
    int xcount = 0;
    
    MontaSelects.adicionarHintLista("Situações de Horas Extras integradas em mais de um evento.");
    // Root node for type-16 situations linked to events, grouped per event table.
    MontaSelects.xTNodeR08EVC_1 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Situações de Horas Extras integradas em mais de um evento.");
    MontaSelects.xTNodeR08EVC_1.setImageIndex(0);
    MontaSelects.xTNodeR08EVC_1.setSelectedIndex(2);
    MontaSelects.xTNodeR08EVC_1.setStateIndex(2);
    
    IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
    xCmdProc.setUseFilterProvider(true);
    try{
      xCmdProc.setCommand("SELECT R008EVS.CODTAB,R008EVS.CODSIT,R010SIT.DESSIT, COUNT(*) QTDE "+
                          "FROM R008EVS,R010SIT "+
                          "WHERE R010SIT.TIPSIT = 16 "+
                          "AND   R008EVS.CODSIT = R010SIT.CODSIT "+
                          "GROUP BY R008EVS.CODTAB,R008EVS.CODSIT,R010SIT.DESSIT "+
                          "ORDER BY R008EVS.CODTAB,R008EVS.CODSIT"
      );
      IRtCursor xCursor = xCmdProc.open();
      try{
        // Each row is one table/situation pair with its event count. Only pairs tied to more than
        // one event are expanded.
        while (xCursor.next()){
          if (xCursor.fieldByName("qtde").getAsInteger() > 1){
            // A new command processor per expanded pair fetches that pair's events.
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
              xCmdProc2.paramByName("CODTAB").setAsInteger(xCursor.fieldByName("codtab").getAsInteger()); // Parâmetro ddInt
              xCmdProc2.paramByName("CODSIT").setAsInteger(xCursor.fieldByName("codsit").getAsInteger()); // Parâmetro ddInt
              IRtCursor xCursor2 = xCmdProc2.open();
              try{
                if (!xCursor2.getEOF()){
                  // The column header is added once, before the first listed event, whichever pair
                  // produces it.
                  if (!xjalistoucabecalho){
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(MontaSelects.xTNodeR08EVC_1, "CODSIT;DESCRIÇÃO;CODEVE;DESCRIÇÃO");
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
                  // xcount counts event rows, not situations, so one situation in three events
                  // adds 3.
                  xcount++;
                  if (Diagnostico.fDiagnostico.rBAnalitico.getChecked() == true){
                  }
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
      MontaSelects.xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects,"Situações de Horas Extras integradas em mais de um evento.");
      MontaSelects.xAuxNode.setText(MontaSelects.xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
    } 
    finally{
      xCmdProc = null;
    } 
  }  
  //Variáveis de Classes
  public static TTreeNode xAuxNode;
  
  //Nodes Principais
  public static TTreeNode xTNodeR038AFA;
  /**
   * Node of the situation group being filled in tabelaR038AFA. Detail rows for repeated codes
   * attach here.
   */
  public static TTreeNode xTNodeR038AFADET;
  /**
   * Root nodes, one per listing, each recreated when its method runs.
   */
  public static TTreeNode xTNodeR999ENT;
  public static TTreeNode xTNodeR058MOD;
  public static TTreeNode xTNodeR08EVC_1;
}
