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
 * Static helpers that each add one root node to the dTVSelects tree, one header child and one
 * child per result row, then append " Total Ocorrências: n" to the root caption. Every node gets
 * image 0 and selected and state index 2.
 */
public class MontaSelects
{
    /**
     * Shared scratch reference, overwritten by every method to point at the child just added or at
     * a root being re-captioned.
     */
    public static TTreeNode xAuxNode;

    /**
     * Root node of each section, replaced with a fresh node every time the owning method runs.
     */
    public static TTreeNode xTNodeR004FHR_01;

    public static TTreeNode xTNodeR004FHR_02;

    public static TTreeNode xTNodeR000RPP;

    public static TTreeNode xTNodeR060DAP_RgrEli;

    public static TTreeNode xTNodeR060DAP_RgrIns;

    /**
     * Adds two sections: schedules that have a Ponto time band set, and how many apuração rows use
     * those schedules since the date in mEDataBase.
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
            // Each section opens its own command processor; the second section builds another one
            // below rather than reusing this one.
            xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
            xCmdProc.setUseFilterProvider(true);
        }

        try
        {
            {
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
                    // The column header is added only when the query returned rows, so an empty
                    // result leaves the root with no children and a total of 0.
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
                // Fields are read only after next() returns true.
                while (xCursor.next())
                {
                    {
                        // One per grouped row, so the total is the number of distinct schedules,
                        // not of time-band rows.
                        xcount = xcount + 1;
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                        { }
                    }
                    {
                        // %4.4d zero-pads the code to four digits, e.g. 7 gives "0007", so the
                        // ';'-separated columns line up with the header.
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
                // Closed in finally even if reading a row fails; the caption update below then
                // does not run.
                xCursor.close();
            }
            {
                // The root is looked up again by caption, so this literal must stay identical to
                // the text passed to add() above.
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Horários com cadastro de faixa horária de Ponto.");
                // E.g. three schedules give "... Ponto. Total Ocorrências: 3".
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
            // The second section starts from xcount reset to 0, so its total does not include the
            // first section's count.
            xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
            xCmdProc.setUseFilterProvider(true);
        }

        try
        {
            String xfrom = "";
            String xwhere = "";
            {
                // With item 1 selected, employee and situation tables are joined in and rows whose
                // situation has TIPSIT 7 are excluded. xfrom starts with a comma because it is
                // appended to the existing FROM list.
                if ((Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1))
                {
                    xfrom = xfrom+",R034FUN, R010SIT ";
                    // Each fragment starts with " AND " so it can follow the DatIni condition
                    // directly.
                    xwhere = xwhere+
                      " AND R066APU.NUMEMP = R034FUN.NUMEMP "+
                      " AND R066APU.TIPCOL = R034FUN.TIPCOL "+
                      " AND R066APU.NUMCAD = R034FUN.NUMCAD "+
                      " AND R010SIT.CODSIT = R034FUN.SITAFA "+
                      " AND R010SIT.TIPSIT <> 7 ";
                }
            }
            {
                // Item 0 means no filter. For any other item the item index itself is bound as
                // TIPCOL below, so the combo order must match the TIPCOL codes.
                if ((Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0))
                { xwhere = xwhere+" AND R066APU.TIPCOL = :tipcol "; }
            }
            {
                // xfrom goes before WHERE and xwhere after the DatIni condition. The trailing
                // spaces on those pieces keep the tokens apart.
                xCmdProc.setCommand(
                  "SELECT R066APU.HORDAT, R004HOR.DESHOR, COUNT(*) QTDE " +
                  "FROM R066APU,R004FHR,R004HOR "+xfrom +
                  "WHERE ((R004FHR.INIPTO <> 0) OR (R004FHR.FIMPTO <> 0)) " +
                  "AND       R004FHR.CODHOR = R066APU.HORDAT " +
                  "AND       R004HOR.CODHOR = R066APU.HORDAT " +
                  "AND       R066APU.DATAPU >= :DatIni "+xwhere +
                  "GROUP BY R066APU.HORDAT, R004HOR.DESHOR " +
                  "ORDER BY R066APU.HORDAT");
            }
            {
                // Must test the same condition as the one that added :tipcol. Binding a parameter
                // the command does not contain, or leaving one unbound, makes the statement and
                // its parameters disagree. Parameters are set after setCommand because they come
                // from that command text.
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
                        // Sums QTDE, so the total counts apuração rows. E.g. two schedules with 5
                        // and 12 give 17.
                        xcount = xcount+xCursor.fieldByName("qtde").getAsInteger();
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                        { }
                    }
                    {
                        // %9.0d right-aligns the count in nine characters, e.g. 17 becomes seven
                        // spaces followed by "17".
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
     * Lists the rule configured for process 645, but only when table R000RPP exists and has a
     * CODREG column.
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
            // A missing table or column still gives the root a caption with total 0, so every
            // section always shows a total.
            if ((xtabela == null))
            {
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Regra por processo = 645 - Leitura de marcações.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
                return;
            }

            { xtemcamponatabela = false; }
            {for(int x = 0, fim = xtabela.getFieldCount()-1; x <= fim; x++)
            {
                // Field names are compared upper-cased, so the match ignores case. The loop scans
                // every field even after a match.
                if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("CODREG"))
                { xtemcamponatabela = true; }
            }}

            {
                if (!(xtemcamponatabela))
                {
                    xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Regra por processo = 645 - Leitura de marcações.");
                    xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
                    return;
                }
            }
        }

        // Created before the try so the finally can always free it. The finally also runs on the
        // early returns above, which happen before this point.
        xQuery = TRtNewQuery.create(null);
        try
        {
            {
                xQuery.setConnection(Diagnostico.fDiagnostico.CON);
            }
            String xsql = "";
            { xsql = "SELECT CODPRO,CODREG FROM R000RPP WHERE CODPRO = 645"; }
            { xQuery.getSQL().setPropText(xsql); }
            {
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
            // Unlike the cursor loops above, this reads the current record first and advances at
            // the end. Dropping the next() call below would loop forever on the first row.
            while (!(xQuery.getEof()))
            {
                {
                    xcount = xcount+1;
                    if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                    { }
                }

                {
                    // %3.3s pads to three characters and cuts anything longer, e.g. 645 gives
                    // "645", 12 gives " 12" and 1234 gives "123".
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
                xQuery.next();
            }
            { xQuery.close(); }
            {
                // Not reached if open or a row read throws. The query is still freed in the
                // finally.
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Regra por processo = 645 - Leitura de marcações.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
            }
        } finally 
        {
            xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);
        }
    }

    /**
     * Lists apuração definitions whose RGRELI is non-zero. It is skipped with total 0 when R060DAP
     * or its RGRELI column is absent.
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
                if (SysUtils.upperCase(xtabela.getField(x).getName()).equals("RGRELI"))
                { xtemcamponatabela = true; }
            }}

            {
                if (!(xtemcamponatabela))
                {
                    xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Definições de apuração. Regra Eliminar Marcação.");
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
            { xsql = "SELECT CODDAP,RGRELI FROM R060DAP WHERE RGRELI <> 0"; }
            { xQuery.getSQL().setPropText(xsql); }
            {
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
                    xcount = xcount+1;
                    if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                    { }
                }

                {
                    // %2.2s keeps at most two characters of CODDAP, e.g. 5 gives " 5" and 123
                    // gives "12".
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
                xQuery.next();
            }
            { xQuery.close(); }
            {
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Definições de apuração. Regra Eliminar Marcação.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
            }
        } finally 
        {
            xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);
        }
    }

    /**
     * Same as the RGRELI section but for RGRINS. The root caption literal is repeated in add() and
     * in every getNodeByText call, so all copies must change together.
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
            if ((xtabela == null))
            {
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Definições de apuração. Regra Inserir Marcação.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
                return;
            }

            { xtemcamponatabela = false; }
            {for(int x = 0, fim = xtabela.getFieldCount()-1; x <= fim; x++)
            {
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
                    xcount = xcount+1;
                    if (Diagnostico.fDiagnostico.rBAnalitico.getChecked())
                    { }
                }

                {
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
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Definições de apuração. Regra Inserir Marcação.");
                xAuxNode.setText(xAuxNode.getText()+" Total Ocorrências: "+SysUtils.intToStr(xcount));
            }
        } finally 
        {
            xQuery = (TRtNewQuery) SysUtils.freeAndNil(xQuery);
        }
    }

}
