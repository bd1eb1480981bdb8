package br.com.quabelix.portaria.montaselects;

import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.rtinterfaces.IRtTableDef;
import br.com.quabelix.asas.rtsql.RtSql;
import br.com.quabelix.asas.rttables.TRtNewQuery;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.diagnostico.Diagnostico;

/**
 * Builds the diagnostic table checks shown in the selects tree.
 */
public class MontaSelects
{
   /**
    * Shared scratch reference used by every method for the node being styled or relabelled. It
    * keeps whatever the last call left in it.
    */
   public static TTreeNode xAuxNode;

   /**
    * Root node of each check, reassigned each time its method runs. The header row and the data
    * rows are added as its children.
    */
   public static TTreeNode xTNodeR034FUN;
   public static TTreeNode xTNodeR034DAC;
   public static TTreeNode xTNodeR400TAB;
   public static TTreeNode xTNodeR058SEP;

   /**
    * Lists R034FUN rows whose ELIMAR is not 1. If the table or the ELIMAR column is absent, the
    * root node still appears and is labelled with a total of 0.
    */
   public static void  tabelaR034FUN() 
   {
      int           xcount = 0;

      // The same literal is used for the hint, the root node and every getNodeByText lookup in
      // this method. Change all of them together or the lookups search for a different text.
      adicionarHintLista("Cadastro da ficha básica com campo eliminar marcações <> 1-não eliminar marcações.");
      xTNodeR034FUN = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Cadastro da ficha básica com campo eliminar marcações <> 1-não eliminar marcações.");
      xTNodeR034FUN.setImageIndex(0);
      xTNodeR034FUN.setSelectedIndex(2);
      xTNodeR034FUN.setStateIndex(2);

      IRtTableDef xTabela = RtSql.getDefaultDatabaseDef().findTable("R034FUN");
      if (xTabela == null) {
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Cadastro da ficha básica com campo eliminar marcações <> 1-não eliminar marcações.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
         return;
      }

      boolean  xTemCampoNaTabela = false;
      int    x = 0;
      // For a table with no fields xStop is -1, so the guard skips the do-while entirely.
      int    xStop = (xTabela.getFieldCount() - 1);
      if (x <= xStop) {
         do {
            // Upper-casing makes the match independent of how the dictionary spells the column
            // name's case.
            if (SysUtils.upperCase(xTabela.getField(x).getName()).equals("ELIMAR")) {
               xTemCampoNaTabela = true;
            };
            x++;
         } while (!(x > xStop));
      };
      if (!xTemCampoNaTabela) {
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Cadastro da ficha básica com campo eliminar marcações <> 1-não eliminar marcações.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
         return;
      };

      // The query is freed in the finally block even when open or a row read throws. In that case
      // the total is never appended to the root text.
      TRtNewQuery  xQuery = TRtNewQuery.create(null);
      try {
         xQuery.setConnection(Diagnostico.fDiagnostico.CON);
         String   xFrom = "";
         String   xWhere = "";

         // Item 1 of cBDemitido joins R010SIT and drops rows whose situation has TIPSIT 7. xFrom
         // starts with a comma so it extends the FROM list. xWhere fragments start with AND
         // because the base WHERE already holds a condition.
         if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1) { xFrom = xFrom + ", R010SIT "; xWhere = xWhere + " AND R010SIT.CODSIT = R034FUN.SITAFA " + " AND R010SIT.TIPSIT <> 7 ";};
         // The combo index is used as the TIPCOL value itself, and index 0 means no filter. For
         // example, index 2 adds " AND TIPCOL = 2".
         if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) { xWhere = xWhere + " AND TIPCOL = " + SysUtils.intToStr(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());};
         String   xSQL = "SELECT NUMEMP,TIPCOL,NUMCAD,ELIMAR FROM R034FUN " + xFrom + "WHERE (ELIMAR <> 1) " + xWhere;
         xQuery.getSQL().setPropText(xSQL);
         xQuery.open();
         // The header row is added only when at least one row came back. It is therefore always
         // the first child, and an empty result shows no header.
         if (!xQuery.getEof()) {
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR034FUN, "NUMEMP;TIPCOL;NUMCAD;ELIMAR;DESCRIÇÃO");
            xAuxNode = xTNodeR034FUN.getLastChild();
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
            // Columns follow the header order and are separated by ';'. NUMCAD is read as a float.
            // The last column is the text descItemLista returns for the ELIMAR value in list
            // LEliMar.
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
         // The total is appended only after every row has been read. A run with no rows still gets
         // " Total Ocorrências: 0".
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Cadastro da ficha básica com campo eliminar marcações <> 1-não eliminar marcações.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      } finally {
         xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);
      };
   }

   /**
    * Lists R034DAC rows whose CONFAI is 1 or 3. A missing table or a missing CONFAI column leaves
    * the root node with a total of 0.
    */
   public static void  tabelaR034DAC() 
   {
      int           xcount = 0;

      // The hint, the node text and the lookups below must stay the same literal.
      adicionarHintLista("Opção controla faixa horária na ficha básica, não pode ter mais os valores que envolvam ponto: 1-Verifica todas as faixas ou 3-Verifica somente faixa de ponto.");
      xTNodeR034DAC = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Opção controla faixa horária na ficha básica, não pode ter mais os valores que envolvam ponto: 1-Verifica todas as faixas ou 3-Verifica somente faixa de ponto.");
      xTNodeR034DAC.setImageIndex(0);
      xTNodeR034DAC.setSelectedIndex(2);
      xTNodeR034DAC.setStateIndex(2);

      IRtTableDef xTabela = RtSql.getDefaultDatabaseDef().findTable("R034DAC");
      if (xTabela == null) {
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Opção controla faixa horária na ficha básica, não pode ter mais os valores que envolvam ponto: 1-Verifica todas as faixas ou 3-Verifica somente faixa de ponto.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
         return;
      };

      boolean  xTemCampoNaTabela = false;
      int    x = 0;
      int    xStop = (xTabela.getFieldCount() - 1);
      if (x <= xStop) {
         do {
            if (SysUtils.upperCase(xTabela.getField(x).getName()).equals("CONFAI")) {
               xTemCampoNaTabela = true;
            };
            x++;
         } while (!(x > xStop));
      };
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

         // R034DAC has no SITAFA column, so this filter joins R034FUN on NUMEMP, TIPCOL and NUMCAD
         // to reach the situation code.
         if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1) { xFrom = xFrom + ", R034FUN, R010SIT "; xWhere = xWhere + " AND R034FUN.NUMEMP = R034DAC.NUMEMP " + " AND R034FUN.TIPCOL = R034DAC.TIPCOL " + " AND R034FUN.NUMCAD = R034DAC.NUMCAD " + " AND R010SIT.CODSIT = R034FUN.SITAFA " + " AND R010SIT.TIPSIT <> 7 ";};
         // TIPCOL is qualified here because R034FUN, which may be joined above, also has a TIPCOL
         // column.
         if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) { xWhere = xWhere + " AND R034DAC.TIPCOL = " + SysUtils.intToStr(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());};
         String   xSQL = "SELECT R034DAC.NUMEMP,R034DAC.TIPCOL,R034DAC.NUMCAD,R034DAC.CONFAI FROM R034DAC " + xFrom + "WHERE R034DAC.CONFAI IN (1,3) " + xWhere;
         xQuery.getSQL().setPropText(xSQL);
         xQuery.open();
         if (!xQuery.getEof()) {
            Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR034DAC, "NUMEMP;TIPCOL;NUMCAD;CONFAI");
            xAuxNode = xTNodeR034DAC.getLastChild();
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
            // The last column is the text descItemLista returns for the CONFAI value in list
            // LConFai.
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
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Opção controla faixa horária na ficha básica, não pode ter mais os valores que envolvam ponto: 1-Verifica todas as faixas ou 3-Verifica somente faixa de ponto.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      } finally {
         xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);
      };
   }

   /**
    * Reports whether the R400TAB entry for R070ACC has TIPASS 'S'. A missing table or a missing
    * TIPASS column gives a total of 0.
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

         // This check ignores the cBDemitido and cBTipCol filters, and it can return at most the
         // rows stored for R070ACC.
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
            xcount = xcount + 1;
            if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
            };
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
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Replicação de Marcações = \"S\" R400TAB.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      } finally {
         xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);
      };
   }

   /**
    * Lists R058SEP rows with USOSEP 16. When the table is absent the method returns before any
    * total is appended, so the root text stays unlabelled.
    */
   public static void  tabelaR058SEP() 
   {
      int           xcount = 0;

      adicionarHintLista("Cadastro de Separações de Marcações com Uso = 16-Considera na apuração mas não mostra nos acertos. Separação de Marcações não deve mais permitir este uso.");
      xTNodeR058SEP = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Cadastro de Separações de Marcações com Uso = 16-Considera na apuração mas não mostra nos acertos. Separação de Marcações não deve mais permitir este uso.");
      xTNodeR058SEP.setImageIndex(0);
      xTNodeR058SEP.setSelectedIndex(2);
      xTNodeR058SEP.setStateIndex(2);

      IRtTableDef xTabela = RtSql.getDefaultDatabaseDef().findTable("R058SEP");
      if (xTabela == null) {
         return;
      };

      TRtNewQuery  xQuery = TRtNewQuery.create(null);
      try {
         xQuery.setConnection(Diagnostico.fDiagnostico.CON);

         // No column check and no cBDemitido or cBTipCol filter applies to this query.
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
            // Columns follow the header order and are separated by ';'. Unlike the R034 checks,
            // this row has no description column.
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
         xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Cadastro de Separações de Marcações com Uso = 16-Considera na apuração mas não mostra nos acertos. Separação de Marcações não deve mais permitir este uso.");
         xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
      } finally {
         xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);
      };
   }

}
