package br.com.quabelix.portaria.montaselects;

import br.com.quabelix.asas.comctrls.TTreeNode;
import br.com.quabelix.asas.rtinterfaces.IRtCursor;
import br.com.quabelix.asas.rtinterfaces.IRtDBCommandProcessor;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.diagnostico.Diagnostico;

/**
 * Each method appends one root node to the diagnostic tree, lists its query rows as ';'-separated
 * child nodes and finally appends the row count to the root's text. The root is added even when
 * the query returns nothing.
 */
public class MontaSelects {

    /**
     * Shared scratch reference reused by every method for the node just added or looked up. It is
     * overwritten on each call, so it holds no lasting state.
     */
    public static TTreeNode xAuxNode;

    /**
     * Each field holds the root node from the latest call of its method. A new call adds a new
     * root and replaces the reference.
     */
    public static TTreeNode xTNodeR08EVC_2;
    public static TTreeNode xTNodeR08EVC_3;
    public static TTreeNode xTNodeR08EVC_4;

    public static TTreeNode xTNodeR038APU;

    public static void tabelaR008EVC_2(){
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
                // The column header row is added only when the cursor is not already at EOF after
                // open. With no rows, the root keeps no children.
                if (!xCursor.getEOF()) {
                    // The header lists the columns in the same order as the fields joined on line
                    // 55. Keep both in step.
                    Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR08EVC_2, "CODSIT;DESCRIÇÃO;CODEVE;DESCRIÇÃO");
                    xAuxNode = xTNodeR08EVC_2.getLastChild();
                    if (xAuxNode != null) {
                        xAuxNode.setImageIndex(0);
                        xAuxNode.setSelectedIndex(2);
                        xAuxNode.setStateIndex(2);
                    }
                }
                while (xCursor.next()) {
                    xcount++;
                    if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
                    }
                    // "%4.4s" pads codes to four characters and cuts longer ones. 12 becomes "
                    // 12", and 12345 becomes "1234".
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
                // Closing in finally releases the cursor even if building a tree node throws.
                xCursor.close();
            }
            // The lookup text must stay identical to the string passed to add on line 23, or the
            // total is written to the wrong node or to none.
            xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Situações de Horas Extras e seus eventos de Integração com Campo Valor de Cáculo zerado.");
            // The count covers data rows only, not the column header row. An empty result reads
            // "Total Ocorrências: 0".
            xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
            xCursor = null;
        } finally {
            xCmdProc = null;
        }
    }

    public static void tabelaR008EVC_3() {
        int xcount = 0;
        // Without the "HR" property no query runs. The root is still added and labelled with a
        // total of 0.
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
                // GROUP BY leaves one row per table/event pair even when several situations point
                // to the same event. The count is therefore of events, not situations.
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
                        // of RGREVE taken from the "LRgrEve" list on line 122.
                        Diagnostico.fDiagnostico.dTVSelects.getItems().addChild(xTNodeR08EVC_3, "CODTAB;CODEVE;DESCRIÇÃO;RGREVE;DESCRIÇÃO");
                        xAuxNode = xTNodeR08EVC_3.getLastChild();
                        if (xAuxNode != null) {
                            xAuxNode.setImageIndex(0);
                            xAuxNode.setSelectedIndex(2);
                            xAuxNode.setStateIndex(2);
                        }
                    }
                    while (xCursor.next()) {
                        xcount++;
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
                        }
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
                // Must match the text on line 83 exactly, like the lookup in the else branch.
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Situações de Horas Extras e seus eventos de Integração com Regra <> 9-Horas Extras (Se Integrado com Rubi).");
                xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
                xCursor = null;
            } finally {
                xCmdProc = null;
            }
        }else{
            // The query was skipped, so xcount is still 0 here.
            xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Situações de Horas Extras e seus eventos de Integração com Regra <> 9-Horas Extras (Se Integrado com Rubi).");
            xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
        }
    }

    public static void tabelaR008EVC_4() {
        int xcount = 0;
        boolean xIntRubi = Diagnostico.fDiagnostico.temNaProp("HR");
        adicionarHintLista("Situações de Horas Extras e seus eventos de Integração com Regra = 9-Horas Extras e Regra Especial <> 0 (Se Integrado com Rubi).");
        xTNodeR08EVC_4 = Diagnostico.fDiagnostico.dTVSelects.getItems().add(null, "Situações de Horas Extras e seus eventos de Integração com Regra = 9-Horas Extras e Regra Especial <> 0 (Se Integrado com Rubi).");
        xTNodeR08EVC_4.setImageIndex(0);
        xTNodeR08EVC_4.setSelectedIndex(2);
        xTNodeR08EVC_4.setStateIndex(2);
        if (xIntRubi) {
            IRtDBCommandProcessor xCmdProc = Diagnostico.fDiagnostico.CON.getDBConnection().newDBCommandProcessor();
            xCmdProc.setUseFilterProvider(true);
            try {
                String xfrom = "";
                String xwhere = "";
                // Same shape as the previous check, but it keeps events whose RGREVE is 9 and
                // whose RGRESP is not 0.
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
                        xcount++;
                        if (Diagnostico.fDiagnostico.rBAnalitico.getChecked()) {
                        }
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
                // Must match the text on line 149 exactly.
                xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Situações de Horas Extras e seus eventos de Integração com Regra = 9-Horas Extras e Regra Especial <> 0 (Se Integrado com Rubi).");
                xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
                xCursor = null;
            } finally {
                xCmdProc = null;
            }
        }else{
            xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Situações de Horas Extras e seus eventos de Integração com Regra = 9-Horas Extras e Regra Especial <> 0 (Se Integrado com Rubi).");
            xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
        }
    }

    public static void tabelaR038APU(){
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
            // At item index 1, R034FUN and R010SIT are joined so that records whose employee
            // situation has TIPSIT 7 are dropped.
            if (Diagnostico.fDiagnostico.cBDemitido.getItemIndex() == 1){
                // xfrom begins with a comma because it follows "FROM R038APU " directly. xwhere
                // fragments begin with AND because they follow the APUPON clause.
                xfrom +=  ",R010SIT, R034FUN ";
                xwhere += " AND R034FUN.NUMEMP = R038APU.NUMEMP "
                    + " AND R034FUN.TIPCOL = R038APU.TIPCOL "
                    + " AND R034FUN.NUMCAD = R038APU.NUMCAD "
                    + " AND R010SIT.CODSIT = R034FUN.SITAFA "
                    + " AND R010SIT.TIPSIT <> 7 ";
            }
            // The combo's item index is used as the TIPCOL value itself. Index 0 adds no filter,
            // and index n keeps rows with TIPCOL = n.
            if(Diagnostico.fDiagnostico.cBTipCol.getItemIndex() > 0) {
                xwhere += " AND R038APU.TIPCOL = :tipcol ";
            }
            xCmdProcDet.setCommand(
                "SELECT R038APU.NUMEMP, R038APU.TIPCOL, R038APU.NUMCAD, R038APU.INIAPU, R038APU.APUPON " +
                    "FROM R038APU "+xfrom+
                    "WHERE (R038APU.APUPON = 4 OR R038APU.APUPON = 6) " + xwhere +
                    "ORDER BY R038APU.NUMEMP, R038APU.TIPCOL, R038APU.NUMCAD "
            );
            // Guarded by the same test as line 231, so the parameter is set only when the command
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
                    xcount += 1;
                    // Unlike the other tables, the key fields are shown unpadded, and INIAPU is
                    // shown as a date string.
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
            // Must match the text on line 214 exactly.
            xAuxNode = getNodeByText(Diagnostico.fDiagnostico.dTVSelects, "Históricos de apuração dispensado de ponto (tipo 4 e 6).");
            xAuxNode.setText(xAuxNode.getText() + " Total Ocorrências: " + SysUtils.intToStr(xcount));
            xCursor = null;
        } finally {
            xCmdProcDet = null;
        }
    }

}
