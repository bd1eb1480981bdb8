/*
 * Rewrites the table and field references stored in a report model so they match a target version,
 * and adds history relations and generated rule text to detail sections. The sConvert methods that
 * change fields create a TTabFldCnv and give it the trans list and version with setLists and
 * setVerBas. They then pass each stored reference through setOldTabFld and read getHasTrans; on a
 * hit they write back getNewTabFld, and sometimes getNewPictur, and free the converter in finally.
 * sConvertRegr leaves rule text unchanged: it searches each rule for the strings in
 * Diagnostico.tProcuraString, adds a tree node per hit and raises the shared counters in uccplusu.
 * relaciona and relacionar attach a relation to a detail, or to the detail a band links to, unless
 * that detail already relates the table; relacionaHistorico and relacionaHistoricoR038HCT then
 * append InsClauSQLWhere rule text to the pre-selection rule.
 */
package br.com.quabelix.portaria.rhcnvrel;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.sencamgr.TSBand;
import br.com.quabelix.asas.sencamgr.TSCadastro;
import br.com.quabelix.asas.sencamgr.TSCodBarra;
import br.com.quabelix.asas.sencamgr.TSDescricao;
import br.com.quabelix.asas.sencamgr.TSDetail;
import br.com.quabelix.asas.sencamgr.TSEspecial;
import br.com.quabelix.asas.sencamgr.TSImagem;
import br.com.quabelix.asas.sencamgr.TSMemoran;
import br.com.quabelix.asas.sencamgr.TSRule;
import br.com.quabelix.asas.sencamgr.TSSistema;
import br.com.quabelix.asas.senclasf.TFClassification;
import br.com.quabelix.asas.senclasf.TSBandOrder;
import br.com.quabelix.asas.senclasf.TSOrderFieldDef;
import br.com.quabelix.asas.senclasf.TSVarOrderDef;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sengener.TSEntranceDef;
import br.com.quabelix.asas.sengener.TSEntranceList;
import br.com.quabelix.asas.senglbpf.SenGlbPf;
import br.com.quabelix.asas.senglbpf.TFormatReport;
import br.com.quabelix.asas.senrelac.TSConnection;
import br.com.quabelix.asas.senrelac.TSManualConnect;
import br.com.quabelix.asas.senrelac.TSManualConnectList;
import br.com.quabelix.asas.senrelac.TSManualConnectOptions;
import br.com.quabelix.asas.senrelac.TSManualTable;
import br.com.quabelix.asas.senrelac.TSManualTableList;
import br.com.quabelix.asas.senrelac.TSRelationDef;
import br.com.quabelix.asas.senrelac.TSRelationKind;
import br.com.quabelix.asas.senrelac.TSRelationList;
import br.com.quabelix.asas.senrelac.TSVarSignal;
import br.com.quabelix.asas.senrelac.TSVarSysKind;
import br.com.quabelix.asas.senrelac.senrelac;
import br.com.quabelix.asas.sensisvr.SenSisVr;
import br.com.quabelix.asas.senuti.SENUTI;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TBoolean;
import br.com.quabelix.asas.sys.TByte;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sys.VarRef;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.asas.sysutils.TReplaceFlagsEnum;
import br.com.quabelix.portaria.diagnostico.Diagnostico;
import br.com.quabelix.portaria.montaselects.MontaSelects;
import br.com.quabelix.portaria.rhcnvbas.TRulerConverter;
import br.com.quabelix.portaria.rhcnvbas.TTabFldCnv;
import br.com.quabelix.portaria.rhcnvuti.TVersao;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;
import br.com.quabelix.portaria.uccplusu.uccplusu;
import br.com.quabelix.portaria.urcplusu.urcplusu;

public class RhCnvRel {

    /**
     * Converts every name held by one relation list: the relation table, and, only when
     * hasRelation is true, the connected table and the contents of the relation. For a manual
     * relation that means each manual table and its connects; for an automatic one it means the
     * tokens of the connection string. Called twice per detail by sConvertBand, once for the
     * relation list and once for the parent relation list, with the same converter.
     */
    private static void sConvertBand_ConvertDetailProperties(TSRelationList aRelList, TTabFldCnv aTabFldCnv, String aDetailName) {
        TSRelationDef xRelationDef;
        TSManualTableList xManualTableList;
        TSManualTable xManualTable;
        TSManualConnectList xManualConnectList;
        TSManualConnect xManualConnect;
        TSConnection xConnection;

        // Percorre todos os relacionamentos do detalhe
        int jStop = Sys.pred(aRelList.getCount());
        // The stop value is count minus one, so an empty list runs no iterations; the same bound
        // pattern is used by every loop in this class.
        for (int j = 0; j <= jStop; j++) {
            xRelationDef = aRelList.getItems(j);

            // Converte a tabela de relacionamento
            aTabFldCnv.setOldTabFld(xRelationDef.getTableName());
            // The one converter is reused for every name, so each getHasTrans check must come
            // straight after the setOldTabFld call for the name it is meant to test.
            if (aTabFldCnv.getHasTrans()) {
                xRelationDef.setTableName(aTabFldCnv.getNewTabFld());
                writeLogCnvModel(RtStringTranslator.transStrFmt("VT10466", " - Modificada tabela de relacionamento no detalhe: %0:s.", new Object[]{aDetailName}));
            }

            // Somente realiza a conversão se a tabela de relacionamento foi definida.
            if (xRelationDef.hasRelation()) {
                // A relation without a defined relation keeps its connected table and content
                // untouched; only the table name above was converted.
                aTabFldCnv.setOldTabFld(xRelationDef.getTableConnect());
                if (aTabFldCnv.getHasTrans()) {
                    xRelationDef.setTableConnect(aTabFldCnv.getNewTabFld());
                    writeLogCnvModel(RtStringTranslator.transStrFmt("VT10466", " - Modificada tabela de relacionamento no detalhe: %0:s.", new Object[]{aDetailName}));
                }
                // Relation kinds other than manual and automatic fall to default and are left as
                // they are.
                switch (xRelationDef.getRelKind()) {
                    case trkManual:
                        xManualTableList = xRelationDef.getRelManual();
                        int kStop = Sys.pred(xManualTableList.getCount());
                        for (int k = 0; k <= kStop; k++) {
                            xManualTable = xManualTableList.getItems(k);
                            aTabFldCnv.setOldTabFld(xManualTable.getTableName());
                            if (aTabFldCnv.getHasTrans()) {
                                xManualTable.setTableName(aTabFldCnv.getNewTabFld());
                                writeLogCnvModel(RtStringTranslator.transStrFmt("VT10466", " - Modificada tabela de relacionamento no detalhe: %0:s.", new Object[]{aDetailName}));
                            }
                            // Each manual table carries its own list of connects; both the origin
                            // and destination fields of every connect go through the converter,
                            // but no log entry is written for field changes, only for table
                            // changes.
                            xManualConnectList = xManualTable.getConnects();
                            int zStop = Sys.pred(xManualConnectList.getCount());
                            for (int z = 0; z <= zStop; z++) {
                                xManualConnect = xManualConnectList.getItems(z);
                                aTabFldCnv.setOldTabFld(xManualConnect.getOrigField());
                                if (aTabFldCnv.getHasTrans()) {
                                    xManualConnect.setOrigField(aTabFldCnv.getNewTabFld());
                                }
                                aTabFldCnv.setOldTabFld(xManualConnect.getDestField());
                                if (aTabFldCnv.getHasTrans()) {
                                    xManualConnect.setDestField(aTabFldCnv.getNewTabFld());
                                }
                                // The variable name is converted only for connects of kind
                                // tmfSystemVar; for other kinds the var name is not looked at.
                                if (xManualConnect.getKind() == TSManualConnectOptions.tmfSystemVar) {
                                    aTabFldCnv.setOldTabFld(xManualConnect.getVarName());
                                    if (aTabFldCnv.getHasTrans()) {
                                        xManualConnect.setVarName(aTabFldCnv.getNewTabFld());
                                    }
                                }
                            }
                        }
                        break;
                    case trkAutomatic:
                        xConnection = xRelationDef.getRelConnection();
                        // An empty connection string is skipped, so no string list is created for
                        // it.
                        if (Sys.length(xConnection.getConnection()) != 0) {
                            String xStrAux = "";
                            // The token list is destroyed in finally, so an exception during
                            // conversion still releases it.
                            TStringList xStrRuler = TStringList.create();
                            try {
                                // Quebra string em uma TStringList usando o ' ' (espaço) como indicativo de quebra.
                                // Dessa forma, consegue-se extrair cada um dos campos e campos de tabela da string.
                                int kStop2 = Sys.length(xConnection.getConnection());
                                int k;
                                // Splits the connection at spaces while keeping every space as a
                                // token of its own, so joining the tokens back gives the original
                                // text. For "A.B = C.D" the tokens are "A.B", " ", "=", " ",
                                // "C.D". Two spaces in a row give an empty token between them, and
                                // a leading space gives an empty first token, so the spacing is
                                // still kept.
                                for (k = 1; k <= kStop2; k++) {
                                    // The last character needs its own branch: without it, a final
                                    // non-space character would only be appended to xStrAux and
                                    // the last token would never be added to the list.
                                    if (k == Sys.length(xConnection.getConnection()) && xConnection.getConnection().charAt(k - 1) != 32 /* ' ' */) {
                                        xStrRuler.add(xStrAux + xConnection.getConnection().charAt(k - 1));
                                    } else {
                                        // A space flushes the pending token and then adds the
                                        // space itself as a token; a trailing space also takes
                                        // this branch, so "A " yields "A" and " ".
                                        if (xConnection.getConnection().charAt(k - 1) == 32 /* ' ' */) {
                                            xStrRuler.add(xStrAux);
                                            xStrRuler.add(Sys.toStr(xConnection.getConnection().charAt(k - 1)));
                                            xStrAux = "";
                                        } else {
                                            xStrAux = xStrAux + xConnection.getConnection().charAt(k - 1);
                                        }
                                    }
                                }

                                // Efetua a conversão dos campos e campos de tabela.
                                int xTranslated = 0;
                                int kStop3 = Sys.pred(xStrRuler.getCount());
                                // Every token, including the space tokens and any empty ones, is
                                // offered to the converter; xTranslated counts how many were
                                // replaced.
                                for (k = 0; k <= kStop3; k++) {
                                    aTabFldCnv.setOldTabFld(xStrRuler.getStrings(k));
                                    if (aTabFldCnv.getHasTrans()) {
                                        xStrRuler.setStrings(k, aTabFldCnv.getNewTabFld());
                                        xTranslated++;
                                    }
                                }

                                // Remonta a string somente se uma substituição foi feita.
                                if (xTranslated != 0) {
                                    // With no replacement the connection string keeps its exact
                                    // original value; otherwise all tokens, converted or not, are
                                    // joined in order with no separator added, because the spaces
                                    // are tokens already.
                                    xStrAux = "";
                                    // Monta nova string contendo a rotina original com a(s) substituição(ões)
                                    // efetuada(s).
                                    int kStop4 = Sys.pred(xStrRuler.getCount());
                                    for (k = 0; k <= kStop4; k++) {
                                        xStrAux = xStrAux + xStrRuler.getStrings(k);
                                    }
                                    xConnection.setConnection(xStrAux);
                                }
                            } finally {
                                xStrRuler.destroy();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Only detail bands have a base table and relations, so other bands pass through unchanged. The
     * converter is created per call and is destroyed in finally, even when an error occurs.
     */
    public static void sConvertBand(TList bandList, TVersao aVerToCnv, TList aTrans, TSUserEdt aEditForm) {
        TSBand xBand;
        TSDetail xDetail;
        TTabFldCnv xTabFldCnv;

        // Inicializa objeto de conversão de campo e atualiza a lista de trans.
        xTabFldCnv = TTabFldCnv.create();
        try {
            // The trans list is set once before the loop; setVerBas is then called on every pass
            // with the same version, before any lookup in that pass.
            xTabFldCnv.setLists(aTrans);

            int iStop = Sys.pred(bandList.getCount());
            for (int i = 0; i <= iStop; i++) {
                xBand = (TSBand) bandList.getItems(i);
                xTabFldCnv.setVerBas(aVerToCnv);

                // Atualiza a tabela base do detalhe.
                if (xBand instanceof TSDetail) {
                    // Only TSDetail bands reach this block; the base table is converted first and
                    // then both relation lists of the same detail.
                    xDetail = (TSDetail) xBand;
                    xTabFldCnv.setOldTabFld(xDetail.getSBaseTable());
                    if (xTabFldCnv.getHasTrans()) {
                        xDetail.setSBaseTable(xTabFldCnv.getNewTabFld());
                        writeLogCnvModel(RtStringTranslator.transStrFmt("VT10467",
                                                     " - Modificada tabela base da seção detalhe: %0:s." + 
                                                     " Tabela anterior: %1:s; atual %2:s.", 
                                                     new Object[]{xDetail.getName(), xTabFldCnv.getOldTabFld(), xTabFldCnv.getNewTabFld()}));
                    }
                    // The detail name goes with the lists only for the log message; the parent
                    // relation list is processed in the same way as the relation list.
                    sConvertBand_ConvertDetailProperties(xDetail.getSRelationList(), xTabFldCnv, xDetail.getName());
                    sConvertBand_ConvertDetailProperties(xDetail.getSRelationParentList(), xTabFldCnv, xDetail.getName());
                }
            }
        } finally {
            xTabFldCnv.destroy();
        }
    }

    /**
     * Converts memo controls by their field; the table and the field-allow value are touched only
     * when the field itself has a translation.
     */
    public static void sConvertMemo(TList memoList, TVersao aVerToCnv, TList aTrans, TSUserEdt aEditForm) {
        TSMemoran xMemoran;
        TTabFldCnv xTabFldCnv;

        // Inicializa objeto de conversão de campo e atualiza a lista de trans.
        xTabFldCnv = TTabFldCnv.create();
        try {
            xTabFldCnv.setLists(aTrans);
            xTabFldCnv.setVerBas(aVerToCnv);

            // Realiza conversão para cada campo Memo.
            int iStop = Sys.pred(memoList.getCount());
            for (int i = 0; i <= iStop; i++) {
                xMemoran = (TSMemoran) memoList.getItems(i);
                // Converte tabela limite / campo.
                xTabFldCnv.setOldTabFld(xMemoran.getSField());
                if (xTabFldCnv.getHasTrans()) {
                    // The new Tabela.Campo is read into xTemp before the next setOldTabFld call,
                    // because the converter is reused for the field-allow lookup below and its new
                    // value would then refer to that lookup.
                    String xTemp = xTabFldCnv.getNewTabFld();
                    // The table is rebuilt from the current table and the new Tabela.Campo through
                    // rhcnvuti.tableFromTabFld, before the field is set to the same value.
                    xMemoran.setSTable(rhcnvuti.tableFromTabFld(xMemoran.getSTable(), xTemp));
                    xMemoran.setSField(xTemp);

                    // Converte campo de origem.
                    xTabFldCnv.setOldTabFld(xMemoran.getSFieldAllow());
                    // Nested inside the field check: a memo whose field has no translation keeps
                    // its field-allow value even if that value alone could be translated.
                    if (xTabFldCnv.getHasTrans()) {
                        xMemoran.setSFieldAllow(xTabFldCnv.getNewTabFld());
                        writeLogCnvModelFmt(" - Alterado campo de origem para o controle memorando \"%s\"", xMemoran.getName());
                    }
                }
            }
        } finally {
            xTabFldCnv.destroy();
        }
    }


    /**
     * Converts image controls; the connect list strings are processed only for images whose own
     * table field was translated.
     */
    public static void sConvertImag(TList imagList, TVersao aVerToCnv, TList aTrans, TSUserEdt aEditForm) {
        TSImagem xImagem;
        TTabFldCnv xTabFldCnv;


        // Inicializa objeto de conversão de campo e atualiza a lista de trans.
        xTabFldCnv = TTabFldCnv.create();
        try {
            xTabFldCnv.setLists(aTrans);
            xTabFldCnv.setVerBas(aVerToCnv);

            // Realiza conversão para cada controle imagem.
            int iStop = Sys.pred(imagList.getCount());
            for (int i = 0; i <= iStop; i++) {
                xImagem = (TSImagem) imagList.getItems(i);

                // Converte tabela limite / campo.
                xTabFldCnv.setOldTabFld(xImagem.getSTableField());
                if (xTabFldCnv.getHasTrans()) {
                    xImagem.setSTableField(xTabFldCnv.getNewTabFld());

                    // Atualiza lista de conexão do objeto imagem.
                    int jStop = Sys.pred(xImagem.getSConnectList().getCount());
                    // Each string of the connect list is converted in place, and a log entry is
                    // written for every string that changes.
                    for (int j = 0; j <= jStop; j++) {
                        xTabFldCnv.setOldTabFld(xImagem.getSConnectList().getStrings(j));
                        if (xTabFldCnv.getHasTrans()) {
                            xImagem.getSConnectList().setStrings(j, xTabFldCnv.getNewTabFld());
                            writeLogCnvModel(RtStringTranslator.transStrFmt("VT10472", " - Alterado campo de origem para o controle imagem \"%0:s\"", new Object[]{xImagem.getName()}));
                        }
                    }
                }
            }
        } finally {
            xTabFldCnv = SysUtils.freeAndNil(xTabFldCnv);
        }
    }


    /**
     * Description controls keep a field list written as "origin - rest"; only the text before the
     * first '-' is converted. For "T.A-T.B", pos gives 4, the origin is "T.A", the rest is "T.B",
     * and a translation to "X.Y" gives "X.Y - T.B". A field list with no '-' is left unchanged.
     */
    public static void sConvertDesc(TList descList, TVersao aVerToCnv, TList aTrans, TSUserEdt aEditForm) {
        TSDescricao xDescricao;
        TTabFldCnv xTabFldCnv;

        // Inicializa objeto de conversão de campo e atualiza a lista de trans.
        xTabFldCnv = TTabFldCnv.create();
        try {
            xTabFldCnv.setLists(aTrans);
            xTabFldCnv.setVerBas(aVerToCnv);

            // Realiza conversão para cada controle de descrição.
            int iStop = Sys.pred(descList.getCount());
            for (int i = 0; i <= iStop; i++) {
                xDescricao = (TSDescricao) descList.getItems(i);
                short xPos = (short) Sys.pos("-", xDescricao.getSFieldList());
                // Sys.pos is one-based and returns zero when the hyphen is missing, so zero means
                // there is nothing to convert.
                if (Sys.unsigned(xPos) != 0) {
                    // Converte campo de origem.
                    String xField = SysUtils.trim(Sys.copy(xDescricao.getSFieldList(), 1, Sys.unsigned(xPos) - 1));
                    xTabFldCnv.setOldTabFld(xField);
                    if (xTabFldCnv.getHasTrans()) {
                        xField = xTabFldCnv.getNewTabFld();
                        // Gera novo campo de origem concatenado
                        xDescricao.setSFieldList(SysUtils.format("%s - %s",
                                                             new Object[]{xField,
                                                             Sys.copy(xDescricao.getSFieldList(), Sys.unsigned(xPos) + 1, Sys.length(xDescricao.getSFieldList()))}));
                    }
                }
            }
        } finally {
            xTabFldCnv = SysUtils.freeAndNil(xTabFldCnv);
        }
    }


    /**
     * Converts cadastro controls: field, table, picture and caption come from one lookup of the
     * field, and the correlated field is converted only for controls whose field was translated.
     */
    public static void sConvertCada(TList cadaList, TVersao aVerToCnv, TList aTrans, TSUserEdt aEditForm) {
        TSCadastro xCadastro;
        TTabFldCnv xTabFldCnv;

        // Inicializa objeto de conversão de campo e atualiza a lista de trans.
        xTabFldCnv = TTabFldCnv.create();
        try {
            xTabFldCnv.setVerBas(aVerToCnv);
            xTabFldCnv.setLists(aTrans);

            // Realiza conversão para cada controle cadastro.
            int iStop = Sys.pred(cadaList.getCount());
            for (int i = 0; i <= iStop; i++) {
                xCadastro = (TSCadastro) cadaList.getItems(i);
                // Converte tabela limite / campo.
                xTabFldCnv.setOldTabFld(xCadastro.getSField());
                if (xTabFldCnv.getHasTrans()) {
                    writeLogCnvModel(RtStringTranslator.transStrFmt("VT10469", " - Alterado controle cadastro: %0:s",
                                                 new Object[]{xCadastro.getName()}));
                    // xTemp holds the new Tabela.Campo because the converter is reused below for
                    // the correlated field.
                    String xTemp = xTabFldCnv.getNewTabFld();
                    xCadastro.setSTable(rhcnvuti.tableFromTabFld(xCadastro.getSTable(), xTemp));
                    xCadastro.setSField(xTemp);
                    // The picture is taken from the converter as well, from the same lookup as the
                    // field.
                    xCadastro.setSPicture(xTabFldCnv.getNewPictur());
                    xCadastro.setTSDescricaoTSDescricaoCaption(xTemp);


                    // Converte campo correlacionado.
                    short xPos = (short) Sys.pos(":", xCadastro.getSTableFieldCorrelate());
                    if (Sys.unsigned(xPos) != 0) {
                        // Converte campo de origem.
                        String xField = SysUtils.trim(Sys.copy(xCadastro.getSTableFieldCorrelate(), 1, Sys.unsigned(xPos) - 1));
                        xTabFldCnv.setOldTabFld(xField);
                        if (xTabFldCnv.getHasTrans()) {
                            xField = xTabFldCnv.getNewTabFld();
                        }

                        // Concatena o Tabela.campo de origem convertido e o tabela.campo correlacionado.
                        xTabFldCnv.setOldTabFld(Sys.copy(xCadastro.getSTableFieldCorrelate(), Sys.unsigned(xPos) + 1, Sys.length(xCadastro.getSTableFieldCorrelate())));
                        // When the right part has no translation, getOldTabFld returns the right
                        // part just set, so the original text is written back unchanged.
                        if (xTabFldCnv.getHasTrans()) {
                            xField = xField + ':' + xTabFldCnv.getNewTabFld();
                        } else {
                            xField = xField + ':' + xTabFldCnv.getOldTabFld();
                        }
                        xCadastro.setSTableFieldCorrelate(xField);
                    }
                }
            }
        } finally {
            xTabFldCnv = SysUtils.freeAndNil(xTabFldCnv);
        }
    }


    /**
     * Converts the table field of each especial control, replacing its picture with the
     * converter's new picture in the same step.
     */
    public static void sConvertEspe(TList espeList, TVersao aVerToCnv, TList aTrans, TSUserEdt aEditForm) {
        TSEspecial xEspecial;
        TTabFldCnv xTabFldCnv;

        // Inicializa objeto de conversão de campo e atualiza a lista de trans.
        xTabFldCnv = TTabFldCnv.create();
        try {
            xTabFldCnv.setLists(aTrans);
            xTabFldCnv.setVerBas(aVerToCnv);

            // Realiza conversão para cada controle especial.
            int iStop = Sys.pred(espeList.getCount());
            for (int i = 0; i <= iStop; i++) {
                xEspecial = (TSEspecial) espeList.getItems(i);
                xTabFldCnv.setOldTabFld(xEspecial.getSTableField());
                if (xTabFldCnv.getHasTrans()) {
                    xEspecial.setSTableField(xTabFldCnv.getNewTabFld());
                    xEspecial.setSPicture(xTabFldCnv.getNewPictur());
                    writeLogCnvModel(RtStringTranslator.transStrFmt("VT10470",
                                                 " - Alterada máscara/tabela.campo do controle especial: \"%0:s\".",
                                                 new Object[]{xEspecial.getName()}));
                }
            }
        } finally {
            xTabFldCnv = SysUtils.freeAndNil(xTabFldCnv);
        }
    }


    public static void sConvertForm(TList formList, TVersao aVerToCnv, TList aTrans, TSUserEdt aEditForm) {
        //noop
    }


    public static void sConvertTota(TList totaList, TVersao aVerToCnv, TList aTrans, TSUserEdt aEditForm) {
        // nop
    }


    /**
     * Converts system controls, whose caption holds the variable name. After renaming, the picture
     * is refreshed for any format other than tfrText. This happens when the converter has no old
     * mask or the control's picture equals that old mask; the new picture is the mask returned by
     * the system variable lookup.
     */
    public static void sConvertSist(TFormatReport aFormatReport, TList sistList, TVersao aVerToCnv,
                                    TList aTrans, TSUserEdt aEditForm) {
        TSSistema xSistema;
        TTabFldCnv xTabFldCnv;

        // Inicializa objeto de conversão de campo e atualiza a lista de trans.
        xTabFldCnv = TTabFldCnv.create();
        try {
            xTabFldCnv.setLists(aTrans);
            xTabFldCnv.setVerBas(aVerToCnv);

            // Realiza conversão para cada controle de sistema.
            int iStop = Sys.pred(sistList.getCount());
            // The output holders for getSystemVariable are created once and reused for all
            // controls; only mask.v is read afterwards.
            TBoolean alfa = new TBoolean(false);
            TByte typevar = new TByte(0);
            TInt occurs = new TInt();
            TReference<String> mask = new TReference("");
            for (int i = 0; i <= iStop; i++) {
                xSistema = (TSSistema) sistList.getItems(i);
                xTabFldCnv.setOldTabFld(xSistema.getTSDescricaoTSDescricaoCaption());
                if (xTabFldCnv.getHasTrans()) {
                    xSistema.setTSDescricaoTSDescricaoCaption(xTabFldCnv.getNewTabFld());
                    
                    // Text reports keep their picture; only the caption is changed for them.
                    if (aFormatReport != TFormatReport.tfrText) {
                        if (   SENUTI.isBlank(xTabFldCnv.getOldMask()) 
                            || rhcnvuti.strEqual(xSistema.getSPicture(), xTabFldCnv.getOldMask())) 
                        {
                            SenSisVr.systemVariable.getSystemVariable(null, xSistema.getTSDescricaoTSDescricaoCaption(),
                                                                      alfa, typevar,
                                                                      occurs, mask);
                            xSistema.setSPicture(mask.v);
                            writeLogCnvModel(RtStringTranslator.transStrFmt("VT10473",
                                                         " - Alterado controle de sistema: \"%0:s\"; modificação de máscara",
                                                         new Object[]{xSistema.getName()}));
                        }
                    }
                }
            }
        } finally {
            xTabFldCnv = SysUtils.freeAndNil(xTabFldCnv);
        }
    }


    /**
     * Converts the source table field of each barcode control and logs each change.
     */
    public static void sConvertBarr(TList barrList, TVersao aVerToCnv, TList aTrans, TSUserEdt aEditForm) {
        TSCodBarra xCodeBarra;
        TTabFldCnv xTabFldCnv;

        xTabFldCnv = TTabFldCnv.create();
        try {
            xTabFldCnv.setLists(aTrans);
            xTabFldCnv.setVerBas(aVerToCnv);


            int iStop = Sys.pred(barrList.getCount());
            for (int i = 0; i <= iStop; i++) {
                xCodeBarra = (TSCodBarra) barrList.getItems(i);
                // Converte campo de origem do componente de código de barras.
                xTabFldCnv.setOldTabFld(xCodeBarra.getSTableField());
                if (xTabFldCnv.getHasTrans()) {
                    xCodeBarra.setSTableField(xTabFldCnv.getNewTabFld());
                    writeLogCnvModel(RtStringTranslator.transStrFmt("VT10468",
                                                 " - Alterado campo de origem do controle de código de barras: %0:s.",
                                                 new Object[]{xCodeBarra.getName()}));
                }
            }
        } finally {
            xTabFldCnv = SysUtils.freeAndNil(xTabFldCnv);
        }
    }


    public static void sConvertDese(TList deseList, TVersao aVerToCnv, TList aTrans, TSUserEdt aEditForm) {
        //noop
    }


    /**
     * Rule text is not rewritten here. For each rule with lines, the rule name is built and the
     * rule text is searched for every diagnostic search string; each hit adds a node under
     * MontaSelects.xTNodeTabRelatorios and raises uccplusu.xtotalregras. Example: one rule
     * matching two search strings adds two nodes and adds 2 to xtotalregras, but xtotalmodelos
     * grows by only 1 for the whole list.
     */
    public static void sConvertRegr(TList regrList, TVersao aVerToCnv, TList aTrans, TSUserEdt aEditForm) {
        TRulerConverter xRulerCnv;
        TSRule xRuler;
        int xteveocorrencia = 0; // Conta as ocorrências de strings de procura nas regras do modelo
        
        // Verifica cada regra do modelo.
        int iStop = Sys.pred(regrList.getCount());
        for (int i = 0; i <= iStop; i++) {
            xRuler = (TSRule) regrList.getItems(i);
            // Rules without lines are skipped, so no converter is created and nothing is searched
            // for them.
            if (xRuler.getLines().getCount() > 0) {

                xRulerCnv = TRulerConverter.create();
                try {
                    xRulerCnv.setLists(aTrans);
                    xRulerCnv.setVerBas(aVerToCnv);
                    // The name combines the model file name and the readable rule name from
                    // rulerName, and is reused as the text of each diagnostic node.
                    xRulerCnv.setName(SysUtils.format("Modelo: %s , Regra: ", new Object[]{aEditForm.getFileName()}) + rulerName(xRuler));
                    // Verificação de diagnóstico
                    urcplusu.FRCPLUSU.lbModelo.setCaption(SysUtils.upperCase(SysUtils.extractFileName(aEditForm.getFileName())));
                    
                    String xstr = xRuler.getLines().getPropText(); 
                    if (Diagnostico.tProcuraString.getCount()>0) {
                        for(int x=0,xStop=Diagnostico.tProcuraString.getCount()-1; x<=xStop; x++) {
                            // Both the search string and the rule text are upper-cased, so the
                            // match ignores case; pos returns zero when the string is absent.
                            int xpos = Sys.pos( SysUtils.upperCase(Diagnostico.tProcuraString.getStrings(x)), SysUtils.upperCase(xstr) );
                            if(xpos != 0) {
                                    Diagnostico.fDiagnostico.dTVRelatorios.getItems().addChild(MontaSelects.xTNodeTabRelatorios, (xRulerCnv.getName() +  ". String : " +   Diagnostico.tProcuraString.getStrings(x)));
                                    // The node just added is taken as the last child of the parent
                                    // node, and its indexes are then set.
                                    MontaSelects.xAuxNode = MontaSelects.xTNodeTabRelatorios.getLastChild();
                                    MontaSelects.xAuxNode.setImageIndex(0);
                                    MontaSelects.xAuxNode.setSelectedIndex(2);
                                    MontaSelects.xAuxNode.setStateIndex(2);
                                    uccplusu.xtotalregras++;
                                    xteveocorrencia++;
                             }
                        }
                    }
                } finally {
                    xRulerCnv = SysUtils.freeAndNil(xRulerCnv);
                }
            }
        }
        // xteveocorrencia counts hits over all rules of this model, so the model total is raised
        // at most once per call.
        if(xteveocorrencia!=0) {
            uccplusu.xtotalmodelos++;
        }
    }


    public static void sConvertGraph(TList graphList, TVersao aVerToCnv, TList aTrans, TSUserEdt aEditForm) {
        //noop
    }


    /**
     * Converts the entrance definitions of a generator form: both the table field and the system
     * variable of each entry go through the converter. A single log entry is written per entry,
     * even when both values change.
     */
    public static void sConvertGenerator(TSUserEdt lcGenerator, TVersao aVerToCnv, TList aTrans) {
        TSEntranceDef xEntranceDef;
        TTabFldCnv xTabFldCnv;
        TSEntranceList xEntrance;

        // Inicializa objeto de conversão de campo e atualiza a lista de trans.

        xTabFldCnv = TTabFldCnv.create();
        try {
            xTabFldCnv.setLists(aTrans);
            xTabFldCnv.setVerBas(aVerToCnv);

            xEntrance = lcGenerator.getSEntrance();
            int iStop = Sys.pred(xEntrance.getCount());
            for (int i = 0; i <= iStop; i++) {
                boolean xChange = false;
                xEntranceDef = xEntrance.getVarItems(i);
                // Converte Tabela.Campo.
                xTabFldCnv.setOldTabFld(xEntranceDef.getTableField());
                if (xTabFldCnv.getHasTrans()) {
                    xEntranceDef.setTableField(xTabFldCnv.getNewTabFld());
                    xChange = true;
                }
                // Converte a variável de sistema.
                xTabFldCnv.setOldTabFld(xEntranceDef.getSystemVar());
                if (xTabFldCnv.getHasTrans()) {
                    xEntranceDef.setSystemVar(xTabFldCnv.getNewTabFld());
                    xChange = true;
                }
                if (xChange) {
                    writeLogCnvModel(RtStringTranslator.transStrFmt("VT10471",
                                                 " - Alterado campo da tela de entrada: \"%0:s:\". Modificado Tabela.Campo/Variável de Sistema.",
                                                 new Object[]{xEntranceDef.getDescription()}));
                }
            }
        } finally {
            xTabFldCnv.destroy();
        }
    }

    /**
     * Pairs of rule property name and readable description; the descriptions containing %s receive
     * the owner control's name in rulerName.
     */
    private static final String[][] RulerName_cArrayRuler =
    {
        {"SOnPrint", "Na Impressão do Controle %s"},
        {"SOnBeforePrint", "Antes de Imprimir do Controle %s"},
        {"SOnAfterPrint", "Depois de Imprimir do Controle %s"},
        {"SPreambleSelect", "Pré-Seleção "},
        {"SSelection", "Seleção"},
        {"SInitialization", "Inicialização"},
        {"SFinalization", "Finalização"},
        {"SFunctionRule", "Funções Globais"}
    };

    /**
     * Looks up the rule's property name in the table with a case-insensitive compare and uses the
     * description from the first match; an unknown name is kept as it is. If the resulting text
     * contains "%s", it is formatted with the owner's name, so "sonprint" with owner "Det1" gives
     * "Na Impressão do Controle Det1", while "SSelection" gives "Seleção".
     */
    public static String rulerName(TSRule aRuler) {
        String xKind = aRuler.getPropName();
        int iStop = Sys.high(RulerName_cArrayRuler);
        for (int i = 0; i <= iStop; i++) {
            if (SysUtils.compareText(xKind, RulerName_cArrayRuler[i][0]) == 0) // Então, usa a descrição amigável.
            {
                xKind = RulerName_cArrayRuler[i][1];
                break;
            }
        }
        String result = "";
        int apos = Sys.pos("%s", xKind);
        if (apos > 0) {
            result = SysUtils.format(xKind, new Object[]{aRuler.getPropOwner().getName()});
        } else {
            result = xKind;
        }
        return result;
    }


    public static void writeLogCnvModel(String aMsg) {
        // TODO Implementar log
    }


    /**
     * Formats the message with the given arguments through SysUtils.format and passes the result
     * to writeLogCnvModel; sConvertMemo uses it with a single %s argument.
     */
    public static void writeLogCnvModelFmt(String aMsg, Object... args) {
        writeLogCnvModel(SysUtils.format(aMsg, args));
    }


    /**
     * Adds an automatic relation from xTableName to xTableConnect on the band's detail and returns
     * the detail name. It returns an empty string when there is no detail or the relation already
     * exists, and the callers use that empty result to skip writing any rule text.
     */
    private static String relaciona(TSBand aBand, String xTableName, String xTableConnect){
        
        String result = "";
        TSDetail xDet;
        TSRelationDef xRel;

        if ((aBand instanceof TSDetail)) {
            xDet = (TSDetail) aBand;
        } else {
            // A band that is not itself a detail is resolved through the detail named in its link
            // band, looked up on the band's owner.
            xDet = (TSDetail) aBand.getPropOwner().findComponent(aBand.getSLinkBand());
            if (xDet == null) {
                return result;
            }
        }        

        // The relation is not created again when the detail already has one on xTableName.
        xRel = xDet.getSRelationList().findTableName(xTableName);
        if (xRel != null) {
            return result;
        }

        // The relation is fully configured before it is added, and on any exception it is freed
        // and rethrown, so the detail's list never receives a half-built relation.
        xRel = TSRelationDef.create();
        try {
            xRel.setTableName(xTableName);
            xRel.setTableConnect(xTableConnect);
            xRel.setRelKind(TSRelationKind.trkAutomatic);
            xRel.setMaster(false);
            xRel.getRelConnection().setFieldMatch(true);
            xRel.getRelConnection().setAllRelation(true);
            // The connection string is the table name, the connector from senrelac, the connected
            // table and the suffix "[Cam]".
            String auxConnect = xRel.getTableName() + senrelac.TableConnector + xRel.getTableConnect() + "[Cam]";
            xRel.getRelConnection().setConnection(auxConnect);
        } catch (Throwable any) {
            xRel = SysUtils.freeAndNil(xRel);
            throw Sys.wrap(any);
        }

        xDet.getSRelationList().add(xRel);
        
        return xDet.getName();
    } 
    
    
    /**
     * Picks the date variable name used in the generated history rule. A model file whose name
     * starts with "HR", in any case, and whose extension is exactly ".APU" gets "EDatFiR"; every
     * other model gets "DatSis". The extension is compared without changing case, so "x.apu" gives
     * "DatSis".
     */
    static String retDatBas(String nommod) {
        String result = "";
        if (((SysUtils.upperCase(Sys.copy(SysUtils.extractFileName(nommod), 1, 2)).equals("HR")) && (SysUtils.extractFileExt(nommod).equals(".APU")))) {
            result = "EDatFiR";
        } else {
            result = "DatSis";
        }        
        return result;
    }   

    
    /**
     * Relates the history table to R034FUN on the band's detail and, only if that relation was
     * newly added, appends rule text to the pre-selection rule. The appended text builds a
     * date-based SQL condition with MontarSQLHistorico and passes it to InsClauSQLWhere for that
     * detail.
     */
    static void relacionaHistorico(String historico, TSBand aBand, TSUserEdt aEditForm, String nommod) {
        
        String auxNomDet = relaciona(aBand,historico,"R034FUN");
        if (SENUTI.isBlank(auxNomDet)) return;
                
        TSRule xRuler = aEditForm.getSPreambleSelect();
        // The rule text is trimmed, upper-cased and stripped of every space before the search, so
        // a call written as InsClauSQLWhere ("Det... also counts, including text appended earlier
        // by this method.
        boolean flagTemInsClau = Sys.pos(SysUtils.upperCase("InsClauSQLWhere(\"" + auxNomDet),
                              SysUtils.stringReplace(SysUtils.upperCase(SysUtils.trim(xRuler.getLines().getPropText())),
                                                  " ",
                                                  "",
                                                  SetOf.create((Enum[])new TReplaceFlagsEnum[]{TReplaceFlagsEnum.rfReplaceAll}))) > 0;
        
        // Lines of the generated rule are separated by carriage returns, and the date variable
        // comes from retDatBas, so the model file name decides between EDatFiR and DatSis.
        String auxTxt = "@ Regra criada na Conversão @\r"
                      + "Definir alfa AuxCnvSQLDat;\r"
                      + "Definir alfa AuxCnvSQL;\r"
                      + "AuxCnvDiaHoj = " + retDatBas(nommod)+ ";\r"
                      + "MontarSQLHistorico(\"" + historico + "\",AuxCnvDiaHoj,AuxCnvSQLDat);\r";
        
        // When the rule already inserts a clause for this detail, the new condition is prefixed
        // with " AND " so that it joins the existing one; otherwise it is used alone.
        if (flagTemInsClau) auxTxt = auxTxt + "AuxCnvSQL = \" AND \" + AuxCnvSQLDat;\r";
        else                auxTxt = auxTxt + "AuxCnvSQL = AuxCnvSQLDat;\r";
        auxTxt = auxTxt + "InsClauSQLWhere (\"" + auxNomDet + "\",AuxCnvSQL);";

        // The text is appended after the existing rule with a carriage return between them; the
        // existing lines are kept.
        xRuler.getLines().setPropText(xRuler.getLines().getPropText() + '\r' +  auxTxt);        
    }

    
    /**
     * Adds to the band's detail a manual relation on R016HIE connected to atable, unless one on
     * R016HIE already exists. It holds up to three manual tables: R016HIE joined to atable on
     * TABORG and NUMLOC and compared with DatRef on DATINI and DATFIM, then atable joined to
     * R016ORN on TABORG and NUMLOC, then R016ORN.
     */
    static void relacionar(TSBand aband, String atable) {
        TSDetail xDet;
        TSRelationDef xRel;
        TSManualTable xManTab;
        TSManualConnect xCon;

        if ((aband instanceof TSDetail)) {
            xDet = (TSDetail) aband;
        } else {
            xDet = (TSDetail) aband.getPropOwner().findComponent(aband.getSLinkBand());
            // Se não for um detalhe nem estiver ligado a um detalhe, não faz nada
            if ((xDet != null) == false){
                return; 
            }
        }

        // Não relaciona novamente se a tabela já estiver relacionada
        xRel = xDet.getSRelationList().findTableName("R016HIE");
        if (xRel != null) {
            return;
        }
        
        xRel = TSRelationDef.create();
        try {
            xRel.setTableName("R016HIE");
            xRel.setTableConnect(atable);
            xRel.setRelKind(TSRelationKind.trkManual);
            xRel.setMaster(false);
            // Each manual table and connect is freed if its own setup throws, and the exception is
            // wrapped and rethrown up to the outer block, which frees the whole relation.
            xManTab = TSManualTable.create();
            try {
                xManTab.setTableName("R016HIE");
                xCon = TSManualConnect.create();
                try {
                    xCon.setOrigField("R016HIE.TABORG");
                    xCon.setDestField(atable + ".TABORG");
                    xCon.setKind(TSManualConnectOptions.tmfTableField);
                    xManTab.getConnects().add(xCon);
                    // Each table-field connect also places a cadastro control for that table and
                    // field on the form through inserirCadastro.
                    inserirCadastro(xManTab.getTableName(), "TABORG", aband);
                } catch (Throwable any) {
                    xCon = SysUtils.freeAndNil(xCon);
                    throw Sys.wrap(any);
                }
                xCon = TSManualConnect.create();
                try {
                    xCon.setOrigField("R016HIE.NUMLOC");
                    xCon.setDestField(atable + ".NUMLOC");
                    xCon.setKind(TSManualConnectOptions.tmfTableField);
                    xManTab.getConnects().add(xCon);
                    inserirCadastro(xManTab.getTableName(), "NUMLOC", aband);
                } catch (Throwable any) {
                    xCon = SysUtils.freeAndNil(xCon);
                    throw Sys.wrap(any);
                }
                // The two date connects compare DATINI and DATFIM against the same system variable
                // DatRef with opposite signals, tvgLessEqual and tvgGreaterEqual; they have no
                // destination field.
                xCon = TSManualConnect.create();
                try {
                    xCon.setOrigField("R016HIE.DATINI");
                    xCon.setKind(TSManualConnectOptions.tmfSystemVar);
                    xCon.setVarName("DatRef");
                    xCon.setVarKind(TSVarSysKind.tvsVarSys);
                    xCon.setVarSignal(TSVarSignal.tvgLessEqual);
                    xManTab.getConnects().add(xCon);
                } catch (Throwable any) {
                    xCon = SysUtils.freeAndNil(xCon);
                    throw Sys.wrap(any);
                }
                xCon = TSManualConnect.create();
                try {
                    xCon.setOrigField("R016HIE.DATFIM");
                    xCon.setKind(TSManualConnectOptions.tmfSystemVar);
                    xCon.setVarName("DatRef");
                    xCon.setVarKind(TSVarSysKind.tvsVarSys);
                    xCon.setVarSignal(TSVarSignal.tvgGreaterEqual);
                    xManTab.getConnects().add(xCon);
                } catch (Throwable any) {
                    xCon = SysUtils.freeAndNil(xCon);
                    throw Sys.wrap(any);
                }
            } catch (Throwable any) {
                xManTab = SysUtils.freeAndNil(xManTab);
                throw Sys.wrap(any);
            }
            xRel.getRelManual().add(xManTab);
            xManTab = TSManualTable.create();
            try {
                xManTab.setTableName(atable);
                xCon = TSManualConnect.create();
                try {
                    xCon.setOrigField(atable + ".TABORG");
                    xCon.setDestField("R016ORN.TABORG");
                    xCon.setKind(TSManualConnectOptions.tmfTableField);
                    xManTab.getConnects().add(xCon);
                    inserirCadastro(xManTab.getTableName(), "TABORG", aband);
                } catch (Throwable any) {
                    xCon = SysUtils.freeAndNil(xCon);
                    throw Sys.wrap(any);
                }
                xCon = TSManualConnect.create();
                try {
                    xCon.setOrigField(atable + ".NUMLOC");
                    xCon.setDestField("R016ORN.NUMLOC");
                    xCon.setKind(TSManualConnectOptions.tmfTableField);
                    xManTab.getConnects().add(xCon);
                    inserirCadastro(xManTab.getTableName(), "NUMLOC", aband);
                } catch (Throwable any) {
                    xCon = SysUtils.freeAndNil(xCon);
                    throw Sys.wrap(any);
                }
            } catch (Throwable any) {
                xManTab = SysUtils.freeAndNil(xManTab);
                throw Sys.wrap(any);
            }
            xRel.getRelManual().add(xManTab);
            // The compare ignores case; when atable is R016ORN it already has a manual table entry
            // of its own, so no second R016ORN entry is added.
            if (SysUtils.compareText(atable, "R016ORN") != 0) {
                xManTab = TSManualTable.create();
                try {
                    xManTab.setTableName("R016ORN");
                } catch (Throwable any) {
                    xManTab = SysUtils.freeAndNil(xManTab);
                    throw Sys.wrap(any);
                }
                xRel.getRelManual().add(xManTab);
            }
        } catch (Throwable any) {
            xRel = SysUtils.freeAndNil(xRel);
            throw Sys.wrap(any);
        }
        // The relation is added to the detail only after all its manual tables were built.
        xDet.getSRelationList().add(xRel);
    }   
    
    
    /**
     * Splits a value of the form "Cadastro: Tabela.Campo": it returns the text before the first
     * ':' and fills aTable and aField from the trimmed remainder. For "XX: T.F" it returns "XX"
     * and separates "T.F". With no colon, or a colon in the first position, it returns an empty
     * string and leaves aTable and aField unchanged.
     */
    private static String convertOrderProperty_iDesconcatTableField(String aTabFld, VarRef<String> aTable, VarRef<String> aField) {
        String result = "";
        
        // Obtém o Cadastro (XX) no início da propriedade na forma "XX: Tabela.Campo"
        int xPos = Sys.pos(":",aTabFld);
        if (xPos > 0) {
            result = Sys.copy(aTabFld, 1, xPos-1);
            
            // Separa a Tabela e o Campo para realizar a conversão
            SenGlbPf.separateTableField(SysUtils.trim(Sys.copy(aTabFld, xPos + 1, Sys.length(aTabFld))), aTable, aField);
        }        
        
        return result;
    }
    
    
    /**
     * Converts three sets of classification entries written as "Cadastro: Tabela.Campo": the order
     * list, the order fields of each variable order and the band order names. Each entry is
     * rewritten with the "%s: %s" pattern when its Tabela.Campo has a translation, so "XX: T.F"
     * with T.F translated to "U.G" becomes "XX: U.G".
     */
    static void convertOrderProperty(TTabFldCnv aTabFldCnv, TFClassification aClassification ) {
        TReference<String> xTable = new TReference("");
        TReference<String> xField = new TReference("");
        String xCadastro = "";
        
        // Obtém todos os campos de ordem da barra de propriedades e converte caso seja necessário.
        int iStop = Sys.pred(aClassification.getSListOrder().getCount());
        for(int i=0; i<=iStop; i++){
            xCadastro = convertOrderProperty_iDesconcatTableField(aClassification.getSListOrder().getStrings(i), xTable, xField);
            // An empty cadastro part means the entry had no usable colon; xTable and xField may
            // then still hold the previous entry's values, so the check must come before they are
            // used.
            if (!xCadastro.equals("")){
                // Table and field are joined again with '.' so the converter sees the same
                // Tabela.Campo form as the other lookups.
                aTabFldCnv.setOldTabFld(xTable.v + '.' + xField.v);
                
                if (aTabFldCnv.getHasTrans()){
                    aClassification.getSListOrder().setStrings(i, 
                                        SysUtils.format(ConvertOrderProperty_cCadastro, 
                                                        new Object[]{xCadastro, 
                                                        aTabFldCnv.getNewTabFld()})
                            );
                }
            }
        }
        
        // Obtém todas as definições de classificação por variável
        int iStop2 = Sys.pred(aClassification.getSVarOrderList().getCount());
        for (int i=0; i<=iStop2;i++){
            TSVarOrderDef xVarOrderDef = aClassification.getSVarOrderList().getItemsList(i);
            // Obtém todas as ordens para a classificação das diversas variáveis
            for(int j=0, jStop=Sys.pred(xVarOrderDef.getOrderFieldList().getCount()); j<=jStop; j++){
                TSOrderFieldDef xOrderFieldDef = (TSOrderFieldDef)xVarOrderDef.getOrderFieldList().getItems(j);
                xCadastro = convertOrderProperty_iDesconcatTableField(xOrderFieldDef.getPropTableField(), xTable, xField);
                if (!xCadastro.equals("")) {
                    aTabFldCnv.setOldTabFld(xTable.v + '.' + xField.v);
                    
                    if (aTabFldCnv.getHasTrans()) {
                        xOrderFieldDef.setPropTableField(SysUtils.format(ConvertOrderProperty_cCadastro, new Object[]{xCadastro, aTabFldCnv.getNewTabFld()}));
                    }
                }
            }
        }
        
        // Obtém as ordens das seções
        int iStop3 = Sys.pred(aClassification.getSBandOrderList().getCount());
        for (int i=0; i<=iStop3; i++) {
            TSBandOrder xBandOrder = (TSBandOrder)aClassification.getSBandOrderList().getItems(i);
            xCadastro = convertOrderProperty_iDesconcatTableField(xBandOrder.getSName(), xTable, xField);
            if (!xCadastro.equals("")) {
                aTabFldCnv.setOldTabFld(xTable.v + '.' + xField.v);
                
                if (aTabFldCnv.getHasTrans()) {
                    xBandOrder.setSName(SysUtils.format(ConvertOrderProperty_cCadastro, new Object[]{xCadastro, aTabFldCnv.getNewTabFld()}));
                }
            }
        }        
    }      
    
    
    /**
     * Insere na janela um controle cadastro não imprimível para a tabela/campo informado.
     */    
    static void inserirCadastro(String tableName, String fieldName, TControl aBand) {
        TSCadastro cadastro;
        
        // The control is inserted through the band's owner, which must be a TSUserEdt.
        cadastro = (TSCadastro) ((TSUserEdt) aBand.getPropOwner()).insertControl(tableName, fieldName , aBand);
        // insertControl may return null, and in that case no properties are set.
        if (cadastro != null){
            cadastro.setSCanPrint(false);
            cadastro.setColor(255);
            cadastro.getFont().setColor(255);
        }
    }
    
    
    /**
     * Searches the form's entrance definitions for a system variable with the given name, compared
     * case-insensitively, and stops at the first match.
     */
    private static boolean relacionaHistoricoR038HCT_SystemVarInEntrance(TSUserEdt aEditForm, String aSystemVar) {
        TSEntranceDef xEntranceDef;
        TSEntranceList xEntrance = aEditForm.getSEntrance();
        
        for(int i=0, iStop=Sys.pred(xEntrance.getCount()); i<=iStop; i++){
            xEntranceDef = xEntrance.getVarItems(i);
            if (SysUtils.compareText(xEntranceDef.getSystemVar(), aSystemVar) == 0){
                return true;
            }
        }
        return false;        
    }
    

    /**
     * Like relacionaHistorico, it writes rule text only when relaciona added a new relation to
     * R034FUN. The date is taken from the first entrance variable found, EDatRef, then EDatFiR,
     * otherwise DatSis. The appended condition keeps R038HCT rows whose DATALT is on or before
     * that date and whose DATFIM is on or after it or equals the date converted from 0.
     */
    static void relacionaHistoricoR038HCT(String historico, TSBand aBand, TSUserEdt aEditForm, String nommod) {
        String auxNomDet = relaciona(aBand,historico,"R034FUN");
        if (SENUTI.isBlank(auxNomDet)) return;
        

        TSRule xRuler = aEditForm.getSPreambleSelect();
        String auxTxt = "@ Regra criada na Conversão @\r" +
                        "Definir alfa xdatfim;\r" +
                        "Definir alfa xdatzer;\r" +
                        "Definir alfa auxcnvsql;\r" +
                        "convertedatabanco(0,xdatzer);\r" ;
       
        if (relacionaHistoricoR038HCT_SystemVarInEntrance(aEditForm, "EDatRef")) {
           auxTxt = auxTxt +
                    "convertedatabanco(EDatRef,xdatfim);" + '\r';
        } else {
            if (relacionaHistoricoR038HCT_SystemVarInEntrance(aEditForm, "EDatFiR")) {
                auxTxt = auxTxt +
                         "convertedatabanco(EDatFiR,xdatfim);" +'\r';
            } else {
                  auxTxt = auxTxt +
                         "convertedatabanco(DatSis,xdatfim);" +'\r';
            }
        }
        
        // Unlike relacionaHistorico, this condition always starts with "AND", whatever the
        // pre-selection rule already holds.
        auxTxt = auxTxt +
                "AuxCnvSQL = \"AND ((R038HCT.DATALT <= \" + xdatfim + \") " +
                          "AND ((R038HCT.DATFIM >= \" + xdatfim + \") " +
                          "OR (R038HCT.DATFIM = \" + xdatzer + \")))\";" +'\r' +
                "InsClauSQLWhere (\"" + auxNomDet + "\",AuxCnvSQL);";


        xRuler.getLines().setPropText(xRuler.getLines().getPropText() + '\r' +  auxTxt);        
        
    }    
    
    
    
    //Variaveis Globais
    public static TVersao fVersionMsk = null;
    static final String cNomFormula  = "#NomeFormula";

    private static final String ConvertOrderProperty_cCadastro = "%s: %s"; //Define o padrão utilizado para conversão das classificações entre Cadastro : Tabela.Campo
    
    static final char cEOL = '\r';
    
}
