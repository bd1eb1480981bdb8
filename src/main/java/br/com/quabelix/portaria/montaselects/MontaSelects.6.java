package br.com.quabelix.portaria.montaselects;

import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.rtdateutil.RtDateUtil;
import br.com.quabelix.asas.rtinterfaces.IRtCursor;
import br.com.quabelix.asas.rtinterfaces.IRtDBCommandProcessor;
import br.com.quabelix.asas.rtinterfaces.IRtTableDef;
import br.com.quabelix.asas.rtsql.RtSql;
import br.com.quabelix.asas.rttables.TRtNewQuery;
import br.com.quabelix.asas.sendat.SenDat;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TDateTime;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.diagnostico.Diagnostico;

// Builds the tree nodes and query results for the selection reports of the
// marking separation tables, and counts absence records.
public class MontaSelects {

	/**
	 * This is shared scratch for the last child added. Every method here overwrites it.
	 */
	public static TTreeNode xAuxNode;
	public static TTreeNode xTNodeR058SES_01;
	public static TTreeNode xTNodeR058SEP_02;
	public static TTreeNode xTNodeR058SES_02;

	//Separação das Marcacoes ESPECIAIS, com USO que nao sao de ponto com coletor de ponto
	public static void tabelaR058SES_01(){
		int xcount;
		xcount = 0;
		//Adicionando um hint na lista.
		adicionarHintLista("Separa\u00e7\u00e3o de Marca\u00e7\u00f5es ESPECIAIS, com USO que n\u00e3o s\u00e3o de ponto, com coletor de ponto.");
		xTNodeR058SES_01 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null,"Separa\u00e7\u00e3o de Marca\u00e7\u00f5es ESPECIAIS, com USO que n\u00e3o s\u00e3o de ponto, com coletor de ponto.");
		xTNodeR058SES_01.setImageIndex(0);
		xTNodeR058SES_01.setSelectedIndex(2);
		xTNodeR058SES_01.setStateIndex(2);

		// Both R058RLG and R058MOD must exist in the database definition. If either is missing, no
		// query runs and the node keeps its caption without a total.
		IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R058RLG");
		if (xtabela != null){
			xtabela = RtSql.getDefaultDatabaseDef().findTable("R058MOD");
			if (xtabela != null){
				boolean xtemcamponatabela = false;
				// The CLAMOD column decides which filter is appended below. With it, the filter is
				// R058MOD.CLAMOD = 13; without it, the filter falls back to R058RLG.LOCRLG = 7.
				for(int x = 0; x < xtabela.getFieldCount(); x++){
					if(SysUtils.upperCase(xtabela.getField(x).getName()).equals("CLAMOD")){
						xtemcamponatabela = true;
					}
				}
				TRtNewQuery xQuery = TRtNewQuery.create(null);
				try { 					
					xQuery.setConnection(Diagnostico.fDiagnostico.CON);
					// The base text ends in "AND ", so one of the two clauses below must always be
					// appended, or the statement is incomplete.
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
					if(xtemcamponatabela){
						xQuery.getSQL().setPropText(xQuery.getSQL().getPropText()+ "R058MOD.CLAMOD = 13 AND R058SES.USOSEP IN (1, 3, 9, 11, 17)");
					} else {
						xQuery.getSQL().setPropText(xQuery.getSQL().getPropText()+ "R058RLG.LOCRLG = 7 AND R058SES.USOSEP IN (1, 3, 9, 11, 17)");
					}

					xQuery.open(); 
					// The header row is added only when the query returns at least one row, so an
					// empty result leaves the node with no children.
					if (!xQuery.getEof()) {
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
							// Each width.precision pair both pads and cuts the field. For example,
							// %5.5s keeps at most five characters, so a longer code is shortened.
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
						
                        // next() must stay last in the loop body, or the loop never reaches Eof.
                        xQuery.next();
					}
					xQuery.close();
					// The lookup uses the exact caption given to add() above, so the two strings
					// must stay identical.
					xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects ,"Separa\u00e7\u00e3o de Marca\u00e7\u00f5es ESPECIAIS, com USO que n\u00e3o s\u00e3o de ponto, com coletor de ponto.");
					  // The total is appended even when no rows were read, giving "Total
					  // Ocorrências: 0".
					  xAuxNode.setText(xAuxNode.getText() + " Total Ocorr\u00eancias: " + SysUtils.intToStr(xcount));
				} finally {xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);}
			}
		}
	}	
	
	
	//Separação das Marcacoes, com USO de ponto e coletor que nao é de ponto
	public static void tabelaR058SEP_02(){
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
					if(xtemcamponatabela){
						// This is the reverse of the collector test in tabelaR058SES_01, using <>
						// 13 or <> 7. It is paired with a different USOSEP list that shares no
						// value with the first method's list.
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
						xcount++;
						String linha = "";
						if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()){}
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
					xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects ,"Separa\u00e7\u00e3o de Marca\u00e7\u00f5es, com USO de ponto com coletor que n\u00e3o \u00e9 de ponto.");
					  xAuxNode.setText(xAuxNode.getText() + " Total Ocorr\u00eancias: " + SysUtils.intToStr(xcount));
				} finally {xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);}
			}
		}
	}	
	
	//Separação das Marcacoes ESPECIAIS, com USO de ponto com coletor que nao é de ponto
	public static void tabelaR058SES_02(){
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
						xcount++;
						String linha = "";
						if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()){}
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
					xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects ,"Separa\u00e7\u00e3o de Marca\u00e7\u00f5es ESPECIAIS, com USO de ponto com coletor que n\u00e3o \u00e9 de ponto.");
					  xAuxNode.setText(xAuxNode.getText() + " Total Ocorr\u00eancias: " + SysUtils.intToStr(xcount));
				} finally {xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);}
			}
		}
	}	
	
	/**
	 * This counts R038AFA rows for one situation whose R010SIT entry has IGNMAR = 'S' and that are
	 * current on the server's date. aFrom is inserted between "R010SIT " and "WHERE", and aWhere
	 * between the date test and "GROUP BY". Each must therefore be empty or end in a space.
	 */
	private static int tabelaR038AFA__PegarQtde(int aSitAfa, String aFrom, String aWhere) {
		IRtDBCommandProcessor xCmdProcQtde;
		IRtCursor xCursorQtde;

		xCmdProcQtde = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
		xCmdProcQtde.setUseFilterProvider(true);
		
		try {
			// An absence counts if it starts today or later, or if it started earlier and ends
			// today or later. An absence whose end date equals the date-zero value of DatZer also
			// counts.
			xCmdProcQtde.setCommand("SELECT R038AFA.SITAFA, R010SIT.DESSIT," +
			" COUNT(*) QTDE FROM R038AFA, R010SIT " + aFrom +
			"WHERE (R038AFA.SITAFA = R010SIT.CODSIT)" +
			" AND (R010SIT.IGNMAR = 'S') AND (R038AFA.SITAFA = :SitAfa)" +
			" AND ((R038AFA.DATAFA >= :DatHoj) OR ((R038AFA.DATAFA < :DatHoj)" +
			" AND ((R038AFA.DATTER >= :DatHoj) OR (R038AFA.DATTER = :DatZer)))) " + aWhere +
			"GROUP BY R038AFA.SITAFA,R010SIT.DESSIT" +
			" ORDER BY R038AFA.SITAFA ");
			// :tipcol is bound only when an item past the first is chosen. When that happens,
			// aFrom or aWhere must contain the :tipcol parameter.
			if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) {
                xCmdProcQtde.paramByName("tipcol").setAsInteger(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());
			}
		
			// Sys.Int drops the time of day, so the comparison runs on whole days. For example,
			// 45000.75 becomes 45000.
			xCmdProcQtde.paramByName("DatHoj").setAsDateTime(TDateTime.valueOf(
					Sys.Int(Diagnostico.fDiagnostico.CON.getDBConnection().getDBDateTime().value)));
			xCmdProcQtde.paramByName("DatZer").setAsDateTime(SenDat.sDateToDateTime((short) 0));
			xCmdProcQtde.paramByName("SitAfa").setAsInteger(aSitAfa);
			xCursorQtde = xCmdProcQtde.open();
			try {
				// SitAfa is fixed and the grouping is by SITAFA and DESSIT, so only the first
				// row's QTDE is read.
				xCursorQtde.next();
				return xCursorQtde.fieldByName("qtde").getAsInteger();
			} finally {
				xCursorQtde.close();
			}
		} finally {
			xCmdProcQtde = null;
			xCursorQtde = null;
		}
	}
	
}
