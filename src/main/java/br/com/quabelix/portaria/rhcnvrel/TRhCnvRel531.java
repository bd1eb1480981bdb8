/*
 * Converts the element lists of a report definition (bands, memos, images, registration fields,
 * specials, generator entrances and more), one level above TRhCnvRel528. Each convert override
 * first hands its list to the parent level when fClassVer's check against getVersaoAnt() passes,
 * then applies its own changes, so older levels act on the data first. Table and field names are
 * renamed through a TTabFldCnv loaded with fTrans: a name goes in with setOldTabFld and is
 * replaced by getNewTabFld only when getHasTrans is true. Names holding CodLoc are rewritten to
 * NumLoc by hand, and several paths pass the owning band to RhCnvRel.relacionar.
 */
package br.com.quabelix.portaria.rhcnvrel;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.sencamgr.TSBand;
import br.com.quabelix.asas.sencamgr.TSCadastro;
import br.com.quabelix.asas.sencamgr.TSDetail;
import br.com.quabelix.asas.sencamgr.TSEspecial;
import br.com.quabelix.asas.senedfs.TSpecialKind;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sengener.TSEntranceDef;
import br.com.quabelix.asas.sengener.TSEntranceList;
import br.com.quabelix.asas.senglbpf.SenGlbPf;
import br.com.quabelix.asas.senrelac.TSConnection;
import br.com.quabelix.asas.senrelac.TSManualConnect;
import br.com.quabelix.asas.senrelac.TSManualConnectList;
import br.com.quabelix.asas.senrelac.TSManualConnectOptions;
import br.com.quabelix.asas.senrelac.TSManualTable;
import br.com.quabelix.asas.senrelac.TSManualTableList;
import br.com.quabelix.asas.senrelac.TSRelationDef;
import br.com.quabelix.asas.senrelac.TSRelationKind;
import br.com.quabelix.asas.senrelac.TSRelationList;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvbas.TTabFldCnv;
import br.com.quabelix.portaria.rhcnvuti.TVersao;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;

/**
 * Conversion level whose own rules run after the parent chain's, with fClassVer deciding whether
 * the parent chain runs at all.
 */
public class TRhCnvRel531 extends TRhCnvRel528 {

  /**
   * Version object built in tRhCnvRel531runCreate; it gates every super call and is handed to each
   * TTabFldCnv and RhCnvRel helper, so it must exist before any convert method runs.
   */
  private TVersao fClassVer;

  /**
   * Runs the parent's creation first so inherited state such as fTrans and fEditForm is set up
   * before this level's version object is built.
   */
  public final void tRhCnvRel531runCreate() {
    super.tRhCnvRel528runCreate();
    fClassVer = TVersao.create();
    fClassVer.setVerCon(5);
    fClassVer.setVerIno(3);
    fClassVer.setVerBas(1);
  }

  /**
   * Factory that runs the creation chain and afterConstruction; if any step throws, the half-built
   * object is destroyed and the error is rethrown wrapped, so callers never get a partly created
   * converter.
   */
  public static TRhCnvRel531 create() {
    TRhCnvRel531 result = new TRhCnvRel531();
    try {
      result.tRhCnvRel531runCreate();
      result.afterConstruction();
      return result;
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  @Override
  protected void runDestroy() {
    // Frees this level's version object before the parent releases its own state, the reverse of
    // the creation order.
    fClassVer = SysUtils.freeAndNil(fClassVer);
    super.runDestroy();
  }

  /**
   * Renames the tables, connect fields and system variables of every relation in aRelList, in
   * place. Manual relations are walked table by table and connect by connect; automatic relations
   * have their connection text rewritten token by token. A connection that holds both CodLoc and
   * R016ORN is not rewritten but disabled, and its table goes to RhCnvRel.relacionar on aDetail.
   */
  private void convertBand_ConvertDetailProperties(TSRelationList aRelList, TTabFldCnv aTabFldCnv, TSDetail aDetail) {
    int jStop = Sys.pred(aRelList.getCount());
    for (int j = 0; j <= jStop; j++) {
      TSRelationDef xRelationDef = aRelList.getItems(j);
      aTabFldCnv.setOldTabFld(xRelationDef.getTableName());
      if (aTabFldCnv.getHasTrans()) {
        xRelationDef.setTableName(aTabFldCnv.getNewTabFld());
      }
      // Only relations that have a link carry a connected table and a relation kind worth
      // converting; the base table name above is renamed either way.
      if (xRelationDef.hasRelation()) {
        aTabFldCnv.setOldTabFld(xRelationDef.getTableConnect());
        if (aTabFldCnv.getHasTrans()) {
          xRelationDef.setTableConnect(aTabFldCnv.getNewTabFld());
        }
        String xStrAux = "";
        switch (xRelationDef.getRelKind()) {
          case trkManual: {
            TSManualTableList xManualTableList = xRelationDef.getRelManual();
            int kStop = Sys.pred(xManualTableList.getCount());
            for (int k = 0; k <= kStop; k++) {
              TSManualTable xManualTable = xManualTableList.getItems(k);
              aTabFldCnv.setOldTabFld(xManualTable.getTableName());
              if (aTabFldCnv.getHasTrans()) {
                xManualTable.setTableName(aTabFldCnv.getNewTabFld());
              }
              TSManualConnectList xManualConnectList = xManualTable.getConnects();
              int zStop = Sys.pred(xManualConnectList.getCount());
              for (int z = 0; z <= zStop; z++) {
                TSManualConnect xManualConnect = xManualConnectList.getItems(z);
                aTabFldCnv.setOldTabFld(xManualConnect.getOrigField());
                // The match is case-insensitive because the field is upper-cased before the
                // search, and it finds any CODLOC substring, not just a whole field name; for
                // example "TAB.CodLoc" becomes "TAB.NumLoc", and this replacement wins over any
                // translation for that field.
                int xPos = Sys.pos("CODLOC", SysUtils.upperCase(aTabFldCnv.getOldTabFld()));
                if (xPos > 0) {
                  xStrAux = aTabFldCnv.getOldTabFld();
                  xStrAux = Sys.delete(xStrAux, xPos, 6);
                  xStrAux = Sys.insert("NumLoc", xStrAux, xPos);
                  xManualConnect.setOrigField(xStrAux);
                } else {
                  if (aTabFldCnv.getHasTrans()) {
                    xManualConnect.setOrigField(aTabFldCnv.getNewTabFld());
                  }
                }
                aTabFldCnv.setOldTabFld(xManualConnect.getDestField());
                xPos = Sys.pos("CODLOC", SysUtils.upperCase(aTabFldCnv.getOldTabFld()));
                if (xPos > 0) {
                  xStrAux = aTabFldCnv.getOldTabFld();
                  xStrAux = Sys.delete(xStrAux, xPos, 6);
                  xStrAux = Sys.insert("NumLoc", xStrAux, xPos);
                  xManualConnect.setDestField(xStrAux);
                } else {
                  if (aTabFldCnv.getHasTrans()) {
                    xManualConnect.setDestField(aTabFldCnv.getNewTabFld());
                  }
                }
                // Only connects of the system-variable kind use VarName, so other kinds keep
                // theirs untouched.
                if (xManualConnect.getKind() == TSManualConnectOptions.tmfSystemVar) {
                  aTabFldCnv.setOldTabFld(xManualConnect.getVarName());
                  if (aTabFldCnv.getHasTrans()) {
                    xManualConnect.setVarName(aTabFldCnv.getNewTabFld());
                  }
                }
              }
            }
            break;
          }
          case trkAutomatic: {
            TSConnection xConnection = xRelationDef.getRelConnection();
            // An empty connection string needs no work and is left as is.
            if (Sys.length(xConnection.getConnection()) != 0) { // se tiver string de conexao
              xStrAux = "";
              int xPos = Sys.pos("CODLOC", SysUtils.upperCase(xConnection.getConnection()));
              // Both texts must appear: with "R034FUN.CodLoc = R016ORN.CodLoc" the first CODLOC is
              // at position 9, so the copy takes 7 characters from position 1, giving "R034FUN",
              // the table written just before the dot of that CodLoc.
              if ((xPos != 0) && (Sys.pos("R016ORN", SysUtils.upperCase(xConnection.getConnection())) > 0)) {
                xStrAux = Sys.copy(xConnection.getConnection(), xPos - 8, 7);
                // The relation is switched off instead of being rewritten, so its connection text
                // stays as it was.
                xRelationDef.setRelKind(TSRelationKind.trkDisabled);
                RhCnvRel.relacionar(aDetail, xStrAux);
              } else {
                // Splits the connection into words and single-space entries so it can be rebuilt
                // exactly by joining them; "A.X = B.Y" becomes "A.X", " ", "=", " ", "B.Y". Two
                // spaces in a row add an empty word, which joins back to nothing.
                TStringList xStrRuler = TStringList.create();
                try {
                  int kStop2 = Sys.length(xConnection.getConnection());
                  int k;
                  for (k = 1; k <= kStop2; k++) {
                    // The last character, unless a space, ends the pending token, so the last
                    // table.field keeps its whole name.
                    if (k == Sys.length(xConnection.getConnection()) && xConnection.getConnection().charAt(k - 1) != ' ') {
                      xStrRuler.add(xStrAux + xConnection.getConnection().charAt(k - 1));
                    } else if (xConnection.getConnection().charAt(k - 1) == ' ') {
                      xStrRuler.add(xStrAux);
                      xStrRuler.add(Sys.toStr(xConnection.getConnection().charAt(k - 1)));
                      xStrAux = "";
                    } else {
                      xStrAux = xStrAux + xConnection.getConnection().charAt(k - 1);
                    }
                  }

                  int xTranslated = 0;
                  int kStop3 = Sys.pred(xStrRuler.getCount());
                  // Each word, including spaces and operators, is offered to the converter; a word
                  // is counted when it has CodLoc replaced or a translation applied.
                  for (k = 0; k <= kStop3; k++) {
                    aTabFldCnv.setOldTabFld(xStrRuler.getStrings(k)); // esta string cont o nome: tab.fld
                    xPos = Sys.pos("CODLOC", SysUtils.upperCase(xStrRuler.getStrings(k)));
                    if (xPos > 0) {
                      xStrAux = xStrRuler.getStrings(k);
                      xStrAux = Sys.delete(xStrAux, xPos, 6);
                      xStrAux = Sys.insert("NumLoc", xStrAux, xPos);
                      xStrRuler.setStrings(k, xStrAux);
                      xTranslated++;
                    } else {
                      if (aTabFldCnv.getHasTrans()) {
                        xStrRuler.setStrings(k, aTabFldCnv.getNewTabFld());
                        xTranslated++;
                      }
                    }
                  }
                  // The connection is rebuilt only when at least one word changed, so an untouched
                  // connection keeps its exact original text.
                  if (xTranslated != 0) {
                    xStrAux = "";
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
            }
            break;
          }
        }
      }
    }
  }

  @Override
  public void convertBand(TList bandlist) {
    // The same gate opens every override: the parent chain runs first on the whole list, then this
    // level's rules run over its result.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertBand(bandlist);
    }
    TTabFldCnv xTabFldCnv = TTabFldCnv.create();
    try {
      // One converter serves the whole list; it is created per call and always freed in the
      // finally block, even when a band fails.
      xTabFldCnv.setLists(fTrans);
      int iStop = Sys.pred(bandlist.getCount());
      for (int i = 0; i <= iStop; i++) {
        TSBand xBand = (TSBand) bandlist.getItems(i);
        xTabFldCnv.setVerBas(fClassVer);
        // Only detail bands hold a base table, relation lists and a classification; other band
        // kinds pass through unchanged.
        if (xBand instanceof TSDetail) {
          TSDetail xDetail = (TSDetail) xBand;
          xTabFldCnv.setOldTabFld(xDetail.getSBaseTable());
          if (xTabFldCnv.getHasTrans()) {
            xDetail.setSBaseTable(xTabFldCnv.getNewTabFld());
          }
          // Both the relation list and the parent relation list get the same renaming, and both
          // may call relacionar on this detail.
          convertBand_ConvertDetailProperties(xDetail.getSRelationList(), xTabFldCnv, xDetail);
          convertBand_ConvertDetailProperties(xDetail.getSRelationParentList(), xTabFldCnv, xDetail);
          RhCnvRel.convertOrderProperty(xTabFldCnv, xDetail.getSClassification());
        }
      }
    } finally {
      xTabFldCnv.destroy();
    }
  }

  @Override
  public void convertMemo(TList memolist) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertMemo(memolist);
    }
    // This level's memo, image, description, form, total, system, barcode, drawing, rule and graph
    // conversions are delegated to RhCnvRel helpers, which get this level's version, the
    // translation lists and the edit form.
    RhCnvRel.sConvertMemo(memolist, fClassVer, fTrans, fEditForm);
  }

  @Override
  public void convertImag(TList imaglist) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertImag(imaglist);
    }
    RhCnvRel.sConvertImag(imaglist, fClassVer, fTrans, fEditForm);
  }

  @Override
  public void convertDesc(TList desclist) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertDesc(desclist);
    }
    RhCnvRel.sConvertDesc(desclist, fClassVer, fTrans, fEditForm);
  }

  @Override
  public void convertCada(TList cadalist) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertCada(cadalist);
    }
    TTabFldCnv xTabFldCnv = TTabFldCnv.create();
    try {
      xTabFldCnv.setLists(fTrans);
      xTabFldCnv.setVerBas(fClassVer);
      int iStop = Sys.pred(cadalist.getCount());
      for (int i = 0; i <= iStop; i++) {
        TSCadastro xCadastro = (TSCadastro) cadalist.getItems(i);
        // Registration entries are rewritten only when their field has a translation; entries
        // without one keep table, picture, caption and correlate as they were.
        xTabFldCnv.setOldTabFld(xCadastro.getSField());
        if (xTabFldCnv.getHasTrans()) {
          // The new name is kept in xTemp because the converter is reloaded below with the
          // correlate's parts, which replaces its current name.
          String xTemp = xTabFldCnv.getNewTabFld();
          // relacionar gets the old table name, because setSTable on the next step overwrites it;
          // swapping the two would pass the new table.
          if (SysUtils.compareText(xCadastro.getSFieldAllow(), "CODLOC") == 0) {
            RhCnvRel.relacionar((TSBand) xCadastro.getParent(), xCadastro.getSTable());
          }
          // The new table is derived from the old table and the new table.field name by
          // rhcnvuti.tableFromTabFld.
          xCadastro.setSTable(rhcnvuti.tableFromTabFld(xCadastro.getSTable(), xTemp));
          xCadastro.setSField(xTemp);
          xCadastro.setSPicture(xTabFldCnv.getNewPictur());
          xCadastro.setTSDescricaoTSDescricaoCaption(xTemp);
          String xField;
          // The correlate is split at its first colon; with "T1.F1 :T2.F2" the left part is
          // trimmed to "T1.F1" and the right part is "T2.F2", each translated on its own. A
          // correlate with no colon stays unchanged.
          short xPos = (short) Sys.pos(":", xCadastro.getSTableFieldCorrelate());
          if (Sys.unsigned(xPos) != 0) {
            xField = SysUtils.trim(Sys.copy(xCadastro.getSTableFieldCorrelate(), 1, Sys.unsigned(xPos) - 1));
            xTabFldCnv.setOldTabFld(xField);
            if (xTabFldCnv.getHasTrans()) {
              xField = xTabFldCnv.getNewTabFld();
            }
            xTabFldCnv.setOldTabFld(Sys.copy(xCadastro.getSTableFieldCorrelate(), Sys.unsigned(xPos) + 1, Sys.length(xCadastro.getSTableFieldCorrelate())));
            if (xTabFldCnv.getHasTrans()) {
              xField = xField + ':' + xTabFldCnv.getNewTabFld();
            } else {
              // When the right part has no translation it is written back as it was, but the left
              // part may still have changed, so the correlate is always rebuilt here.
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

  @Override
  public void convertEspe(TList espelist) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertEspe(espelist);
    }
    TTabFldCnv xTabFldCnv = TTabFldCnv.create();
    try {
      xTabFldCnv.setLists(fTrans);
      xTabFldCnv.setVerBas(fClassVer);
      int iStop = Sys.pred(espelist.getCount());
      // The table and field holders are shared across iterations; separateTableField refills them
      // each time it is called.
      TReference<String> table = new TReference("");
      TReference<String> field = new TReference("");
      for (int i = 0; i <= iStop; i++) {
        TSEspecial xEspecial = (TSEspecial) espelist.getItems(i);
        // Organogram specials always end up on R016HIE.PosLoc, whatever their old field; only
        // those whose parent is a detail band also pass their old table to relacionar, which must
        // happen before the field is overwritten.
        if (xEspecial.getSpecialKind() == TSpecialKind.tkOrganograma) {
          if (xEspecial.getParent() instanceof TSDetail) {
            SenGlbPf.separateTableField(xEspecial.getSTableField(), table, field);
            RhCnvRel.relacionar((TSBand) xEspecial.getParent(), table.v);
          }
          xEspecial.setSTableField("R016HIE.PosLoc");
        } else {
          // Other specials get the translated name and its picture, or stay unchanged when no
          // translation exists.
          xTabFldCnv.setOldTabFld(xEspecial.getSTableField());
          if (xTabFldCnv.getHasTrans()) {
            xEspecial.setSTableField(xTabFldCnv.getNewTabFld());
            xEspecial.setSPicture(xTabFldCnv.getNewPictur());
          }
        }
      }
    } finally {
      xTabFldCnv = SysUtils.freeAndNil(xTabFldCnv);
    }
  }

  @Override
  public void convertForm(TList formlist) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertForm(formlist);
    }
    RhCnvRel.sConvertForm(formlist, fClassVer, fTrans, fEditForm);
  }

  @Override
  public void convertTota(TList totalist) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertTota(totalist);
    }
    RhCnvRel.sConvertTota(totalist, fClassVer, fTrans, fEditForm);
  }

  @Override
  public void convertSist(TList sistlist) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertSist(sistlist);
    }
    // Unlike the other delegated conversions, system fields also receive the report format from
    // the edit form.
    RhCnvRel.sConvertSist(fEditForm.getFormatReport(), sistlist, fClassVer, fTrans, fEditForm);
  }

  @Override
  public void convertBarr(TList barrlist) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertBarr(barrlist);
    }
    RhCnvRel.sConvertBarr(barrlist, fClassVer, fTrans, fEditForm);
  }

  @Override
  public void convertDese(TList deselist) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertDese(deselist);
    }
    RhCnvRel.sConvertDese(deselist, fClassVer, fTrans, fEditForm);
  }

  @Override
  public void convertRegr(TList regrlist) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertRegr(regrlist);
    }
    RhCnvRel.sConvertRegr(regrlist, fClassVer, fTrans, fEditForm);
  }

  @Override
  public void convertGraph(TList graphlist) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertGraph(graphlist);
    }
    RhCnvRel.sConvertGraph(graphlist, fClassVer, fTrans, fEditForm);
  }

  @Override
  public void convertGenerator(TSUserEdt lcGenerator) {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertGenerator(lcGenerator);
    }
    TTabFldCnv xTabFldCnv = TTabFldCnv.create();
    try {
      xTabFldCnv.setLists(fTrans);
      xTabFldCnv.setVerBas(fClassVer);
      // Each generator entrance has two names converted: its table.field and its system variable.
      TSEntranceList xEntrance = lcGenerator.getSEntrance();
      int iStop = Sys.pred(xEntrance.getCount());
      TReference<String> xTable = new TReference("");
      TReference<String> xField = new TReference("");
      for (int i = 0; i <= iStop; i++) {
        TSEntranceDef xEntranceDef = xEntrance.getVarItems(i);
        xTabFldCnv.setOldTabFld(xEntranceDef.getTableField());
        SenGlbPf.separateTableField(xTabFldCnv.getOldTabFld(), xTable, xField);
        // A CodLoc field, matched without regard to case, keeps its table and becomes NumLoc, so
        // "TAB.CodLoc" turns into "TAB.NumLoc" and takes precedence over any translation; other
        // fields are translated only when one exists.
        if (SysUtils.compareText(xField.v, "CodLoc") == 0) {
          xEntranceDef.setTableField(SysUtils.format("%s.NumLoc", new Object[]{xTable.v}));
        } else {
          if (xTabFldCnv.getHasTrans()) {
            xEntranceDef.setTableField(xTabFldCnv.getNewTabFld());
          }
        }
        // The system variable goes through the same converter independently of the table.field
        // outcome above.
        xTabFldCnv.setOldTabFld(xEntranceDef.getSystemVar());
        if (xTabFldCnv.getHasTrans()) {
          xEntranceDef.setSystemVar(xTabFldCnv.getNewTabFld());
        }
      }
    } finally {
      xTabFldCnv.destroy();
    }
  }

  /**
   * Class reference used for runtime type lookup; classType returns the same object so an instance
   * reports this class rather than a parent's.
   */
  public static TClass classOf() {
    return TClass.getInstance(TRhCnvRel531.class);
  }

  @Override
  public TClass classType() {
    return classOf();
  }
}
