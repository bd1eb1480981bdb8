package br.com.quabelix.portaria.montaselects;

import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.rtinterfaces.IRtCursor;
import br.com.quabelix.asas.rtinterfaces.IRtDBCommandProcessor;
import br.com.quabelix.asas.rtinterfaces.IRtTableDef;
import br.com.quabelix.asas.rtsql.RtSql;
import br.com.quabelix.asas.rttables.TRtNewQuery;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.diagnostico.Diagnostico;

/**
 * Each method adds one root node to the tree in Diagnostico.fDiagnostico.dTVSelects and fills it
 * with a header row, one row per result and a total in the root text. Calling a method again adds
 * a second section with the same text.
 */
public class MontaSelects
{

    /**
     * Scratch node shared by all methods. It is overwritten on every row, and after a method runs
     * it holds that method's root node.
     */
    public static TTreeNode xAuxNode;
    /**
     * Holds the root node from the most recent call to tabelaR058SEP_R070ACC.
     */
    public static TTreeNode xTNodeR058SEP_R070ACC;
    public static TTreeNode xTNodeR058SES;
    public static TTreeNode xTNodeR058SES_R070ACC;
    public static TTreeNode xTNodeR058SEP_01;
    
    public static void tabelaR058SEP_R070ACC()
    {
        int xcount = 0;
        adicionarHintLista("Marcações com com Uso = 16-Considera na apuração mas não mostra nos acertos.");
        // This text must match the one passed to adicionarHintLista and to getNodeByText below,
        // character for character, or the total is not appended to this node.
        xTNodeR058SEP_R070ACC = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Marcações com com Uso = 16-Considera na apuração mas não mostra nos acertos.");
        // Every node in these sections gets the same image, selected and state indices (0, 2, 2).
        xTNodeR058SEP_R070ACC.setImageIndex(0);
        xTNodeR058SEP_R070ACC.setSelectedIndex(2);
        xTNodeR058SEP_R070ACC.setStateIndex(2);
        // If the table is not in the database definition, only the root node is added, with no
        // rows and no total.
        IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R058SEP");
        if (xtabela != null)
        {
        	IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
            xCmdProc.setUseFilterProvider(true);
            IRtCursor xCursor = null;
            try
            {
            	String xfrom = "";
            	String xwhere = "";
            	// Item 1 of cBDemitido adds the employee and situation joins. xfrom starts with a
            	// comma so it can follow "FROM R058SEP, R070ACC ". xwhere starts with " AND", so
            	// it must follow a complete condition.
            	if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1)
            	{
            		xfrom = xfrom + ", R034FUN, R010SIT ";
            		xwhere = xwhere + " AND R034FUN.NUMEMP = R070ACC.NUMEMP " +
			                          " AND R034FUN.TIPCOL = R070ACC.TIPCOL " +
			                        " AND R034FUN.NUMCAD = R070ACC.NUMCAD " +
			                        " AND R010SIT.CODSIT = R034FUN.SITAFA " +
			                        " AND R010SIT.TIPSIT <> 7 ";
            	}
            	// This test must stay the same as the one that sets the parameter below, so
            	// :tipcol appears in the SQL exactly when it is assigned.
            	if (Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0)
            	{
            		xwhere = xwhere + " AND R070ACC.TIPCOL = :tipcol ";
            	}
                // Rows are grouped per separation key, so QTDE is the number of R070ACC rows for
                // that key from :DatIni onward.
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
                	// The combo's item index is used directly as the TIPCOL value, so index 2
                	// filters TIPCOL = 2. The item order must match the codes.
                	xCmdProc.paramByName("tipcol").setAsInteger(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());
                }
                // The base date is parsed from the mask edit text before the cursor is opened.
                xCmdProc.paramByName("DatIni").setAsDateTime(SysUtils.strToDate(Diagnostico.fDiagnostico.mEDataBase.getTCustomMaskEditTCustomMaskEditText()));
                xCursor = xCmdProc.open();
                try
                {
                    // The header row is added only when there is at least one result. An empty
                    // result leaves just the root node with a total of 0.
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

                    // next() is called before each row is read, including the first.
                    while(xCursor.next())
                    {
                        // Sums QTDE rather than counting rows, so the total is the number of
                        // R070ACC rows. For example, groups of 3 and 5 give 8.
                        xcount += xCursor.fieldByName("qtde").getAsInteger();
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                        {
                        }
                    	// Each column width equals its precision (3, 5, 2, 2, then 9 for QTDE), so
                    	// a value with more digits is cut to that width. For example, a CODPLT of
                    	// 1234 shows as "123".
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
                    // The cursor is closed even if reading a row fails. This try starts only after
                    // open() succeeds, so close() is never called on a null cursor.
                    xCursor.close();
                }
                xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Marcações com com Uso = 16-Considera na apuração mas não mostra nos acertos.");
                // Appends the total to the root node text, e.g. "... acertos. Total Ocorrências:
                // 8".
                xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));

                
            }
            finally 
            {
            	xCmdProc = null;
            	xCursor = null;
            }
        }    	
    }
    
    public static void tabelaR058SES()
    {
        int xcount = 0;
        // The hint, node and lookup texts are built from the same pieces. "acertos." + "
        // Separação" gives the same string as "acertos. Separação" at the lookup.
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
        if (xtabela != null)
        {
        	TRtNewQuery xQuery = TRtNewQuery.create(null);
            try
            {
            	xQuery.setConnection(Diagnostico.fDiagnostico.CON);
            	// No date, employee-type or dismissal filter here. Every special separation with
            	// USOSEP 16 is listed.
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
                // Reads the current row, then advances at the end of the loop. Removing
                // xQuery.next() would repeat the first row forever.
                while(!xQuery.getEof())
                {
                    // Counts one per separation row. No QTDE column exists here.
                    xcount++;
                    if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                    {
                    }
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
                // The query is closed here on the normal path. The finally block frees it on every
                // path.
                xQuery.close();
                xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Cadastro de Separações de Marcações ESPECIAIS com Uso = 16-Considera na apuração mas " +
                	                               "não mostra nos acertos. Separação de Marcações Especiais não deve mais permitir este uso.");
                xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
            }
            finally 
            {
            	// Frees the query even when open() or a row read fails.
            	xQuery = (TRtNewQuery) (SysUtils.freeAndNil(xQuery));
            }
        }
    	
    }

	/**
	 * Same as tabelaR058SEP_R070ACC, but uses the special separations. Each access must also fall
	 * inside that separation's DATINI..DATFIM period.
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
        // Only R058SES is checked. The query also reads R070ACC.
        IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R058SES");
        if (xtabela != null)
        {
        	IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
            xCmdProc.setUseFilterProvider(true);
            IRtCursor xCursor = null;
            try
            {
            	String xfrom = "";
            	String xwhere = "";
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
                	xCmdProc.paramByName("tipcol").setAsInteger(Diagnostico.fDiagnostico.cBTipCol.getItemIndex());
                }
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
                        // Sums QTDE, so the total counts accesses, not separation keys.
                        xcount += xCursor.fieldByName("qtde").getAsInteger();
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                        {
                        }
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
	 * Lists common separations whose USOSEP is in (1, 3, 9, 11, 17) and whose clock matches the
	 * model or location filter chosen below.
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
        // Both R058RLG and R058MOD must exist. Otherwise only the root node is added.
        IRtTableDef xtabela = RtSql.getDefaultDatabaseDef().findTable("R058RLG");
        if (xtabela != null)
        {
            // xtabela now refers to R058MOD, so the field scan below checks R058MOD's columns.
            xtabela = RtSql.getDefaultDatabaseDef().findTable("R058MOD");
            if (xtabela != null )
            {
            	boolean xtemcamponatabela = false;
                // Case-insensitive scan for a CLAMOD column. It does not stop early; any match
                // sets the flag.
                int xStop = xtabela.getFieldCount() - 1;
                for (int x = 0; x <= xStop; x++)
                {
                    if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("CLAMOD"))                    
                        xtemcamponatabela = true;
                }
            	TRtNewQuery xQuery = TRtNewQuery.create(null);
                try
                {
                	xQuery.setConnection(Diagnostico.fDiagnostico.CON);
                    // The first part ends with "AND ", so each fragment appended below must start
                    // with a condition. There is no ORDER BY, so rows come in the database's
                    // order.
                    xQuery.getSQL().setPropText("SELECT R058SEP.CODPLT,R058SEP.CODRLG,R058SEP.CODFNC,R058SEP.USOSEP " +
                    		                    "FROM R058SEP,R058RLG,R058MOD " +
                		                        "WHERE R058RLG.CODPLT = R058SEP.CODPLT AND "  +
                		                        "      R058RLG.CODRLG = R058SEP.CODRLG AND "  +
                		                        "      R058RLG.MODRLG = R058MOD.MODRLG AND ");
                    // With CLAMOD present, the filter is R058MOD.CLAMOD = 13. Otherwise it falls
                    // back to R058RLG.LOCRLG = 7. Both branches keep the same USOSEP list.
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
                        xcount++;
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                        {
                        }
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
                    // Must match the text given to add above, including the two spaces after the
                    // first comma.
                    xAuxNode = MontaSelects.getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Separação de Marcações,  com USO que não são de ponto, com coletor de ponto.");
                    xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
                }
                finally 
                {
                	xQuery = (TRtNewQuery) (SysUtils.freeAndNil(xQuery));
                }
            }
        }  	
    }
	
}
