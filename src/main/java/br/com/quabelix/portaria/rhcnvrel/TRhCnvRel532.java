package br.com.quabelix.portaria.rhcnvrel;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.sencamgr.TSCadastro;
import br.com.quabelix.asas.sencamgr.TSDescricao;
import br.com.quabelix.asas.sencamgr.TSRule;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sengener.TSEntranceDef;
import br.com.quabelix.asas.sengener.TSEntranceList;
import br.com.quabelix.asas.senglbpf.SenGlbPf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvbas.TTabFldCnv;
import br.com.quabelix.portaria.rhcnvuti.TVersao;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;

public class TRhCnvRel532 extends TRhCnvRel531 {
  private TVersao fClassVer; // As versões deste objeto não são as
  // do objeto, e sim do relatório que o está utilizando.

  public final void tRhCnvRel532runCreate() {
    // The inherited setup runs first so the base fields exist before this class sets its own.
    super.tRhCnvRel531runCreate();
    fClassVer = TVersao.create();
    // This converter's report version is 5.3.2. deve_Converter_Tambem_Na_VersaoAnterior compares
    // it with the previous version to decide whether the inherited conversion also runs.
    fClassVer.setVerCon(5);
    fClassVer.setVerIno(3);
    fClassVer.setVerBas(2);
  }

  public static TRhCnvRel532 create() {
    TRhCnvRel532 result = null;
    result = new TRhCnvRel532();
    try {
      result.tRhCnvRel532runCreate();
      result.afterConstruction();
    }
    catch (Throwable e) {
      // If setup or afterConstruction fails, the partly built object is destroyed before the error
      // is rethrown, so no half-made instance escapes.
      result.destroy();
      throw Sys.wrap(e);
    }
    return result;
  }

  @Override
    protected void runDestroy() {
    // This class's version object is freed before the inherited teardown.
    fClassVer = SysUtils.freeAndNil(fClassVer);
    super.runDestroy();
  }

  /**
   * Every convertX first lets the inherited class convert the list when the older version still
   * applies, then runs this version's conversion, so steps run from oldest to newest.
   */
  public void convertBand(TList bandlist) {
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertBand(bandlist);
    }

    RhCnvRel.sConvertBand(bandlist, fClassVer, fTrans, fEditForm);
  }

  public void convertMemo(TList memolist) {
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertMemo(memolist);
    }

    RhCnvRel.sConvertMemo(memolist, fClassVer, fTrans, fEditForm);
  }

  public void convertImag(TList imaglist) {
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertImag(imaglist);
    }

    RhCnvRel.sConvertImag(imaglist, fClassVer, fTrans, fEditForm);
  }

  static private final String ConvertDesc_cCNPJ = "CNPJ";
  static private final String ConvertDesc_cCGC = "CGC";
  public void convertDesc(TList desclist) {
    TSDescricao xDescricao = null;
    int iStop = 0;
    int i = 0;
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertDesc(desclist);
    }

    RhCnvRel.sConvertDesc(desclist, fClassVer, fTrans, fEditForm);

    // Converte quando o usuário tiver CGC no Label
    iStop = Sys.pred(desclist.getCount());
    for (i = 0; i <= iStop; i ++ ) {
      xDescricao = (TSDescricao) desclist.getItems(i);
      // Runs after the inherited and shared conversions, so their captions are also checked. Every
      // "CGC" in a caption becomes "CNPJ". An empty list gives iStop = -1 and no pass.
      if (Sys.pos(ConvertDesc_cCGC, xDescricao.getTSDescricaoTSDescricaoCaption()) > 0) {
        xDescricao.setTSDescricaoTSDescricaoCaption(rhcnvuti.strReplaceStr(xDescricao.getTSDescricaoTSDescricaoCaption(), ConvertDesc_cCGC, ConvertDesc_cCNPJ));
      }
    }

  }

  ///
  //Converte as fórmulas do arquivo de cadastros.
  ///
  //Obs.: Na hora de converter as fórmulas, verificar se o objeto
  //que está referenciando o campo não está setado como em uma
  //versão anterior para não converter duas vezes.
  ///
  public void convertCada(TList cadalist) {
    TTabFldCnv xTabFldCnv = null;
    TSCadastro xCadastro = null;
    int iStop = 0;
    int i = 0;
    String xField = "";
    short xPos = (short)0;
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertCada(cadalist);
    }

    // The try/finally frees the converter even if a cadastro conversion throws.
    xTabFldCnv = TTabFldCnv.create();
    try {
      xTabFldCnv.setVerBas(fClassVer);
      xTabFldCnv.setLists(fTrans);

      // Deve-se verificar se o Cadastro solicitado necessita de ser substituído por uma fórmula.
      iStop = Sys.pred(cadalist.getCount());
      for (i = 0; i <= iStop; i ++ ) {
        xCadastro = ((TSCadastro)cadalist.getItems(i));
        // The same converter is reused for each item. Setting the old name is what refreshes
        // getHasTrans and the new name and picture for that item.
        xTabFldCnv.setOldTabFld(xCadastro.getSField());
        if (SysUtils.compareText(xTabFldCnv.getOldTabFld(), "R030EMP.CmpSim") == 0) {
          cadastroToFormula(xCadastro, "#NomeFormula = RetCmpSim(R030EMP.NumEmp, DatRef);");
        }
        // (!) ATENÇÃO - Caso exista alguma transação de campos para fórmula, deve-se
        // tratá-la aqui antes de ir para a chamada de (xTabFldCnv->Trans) abaixo...
        //
        if (SysUtils.compareText(xTabFldCnv.getOldTabFld(), "R048NAT.NomNat") == 0) {
          if (getVersaoAnt().considera_Traducoes_Desta_Versao(5, 3, 2, 0)) {
            cadastroToFormula(xCadastro, "ValStr = RetDes;" + "\r" + "Cancel(2);");
            // Skips the generic translation below, so a field mapping cannot overwrite the formula
            // that was just set.
            continue;
          }
        }

        if (xTabFldCnv.getHasTrans()) {
          if (SysUtils.compareText(xTabFldCnv.getNewTabFld(), "R038HNA.NatDes") == 0 && getVersaoAnt().considera_Traducoes_Desta_Versao(5, 3, 2, 0)) {
            // A descrição da natureza por empresa deve ser transformada em uma fórmula
            cadastroToFormula(xCadastro, "#NomeFormula = NatDesEmp;");
          }
          else {
            // Table, field, picture and caption are all switched to the new name, so the caption
            // shows the translated TABLE.Field.
            xCadastro.setSTable(rhcnvuti.tableFromTabFld(xCadastro.getSTable(), xTabFldCnv.getNewTabFld()));
            xCadastro.setSField(xTabFldCnv.getNewTabFld());
            xCadastro.setSPicture(xTabFldCnv.getNewPictur());
            xCadastro.setTSDescricaoTSDescricaoCaption(xTabFldCnv.getNewTabFld());

            //NomEst => CodEst:NomEst
            xPos = (short)Sys.pos(":", xCadastro.getSTableFieldCorrelate());
            if (Sys.unsigned(xPos) != 0) {
              xField = SysUtils.trim(Sys.copy(xCadastro.getSTableFieldCorrelate(), 1, Sys.unsigned(xPos) - 1));
              xTabFldCnv.setOldTabFld(xField);
              if (xTabFldCnv.getHasTrans()) {
                xField = xTabFldCnv.getNewTabFld();
              }
              xTabFldCnv.setOldTabFld(Sys.copy(xCadastro.getSTableFieldCorrelate(), Sys.unsigned(xPos) + 1, Sys.length(xCadastro.getSTableFieldCorrelate())));
              if (xTabFldCnv.getHasTrans()) {
                xField = xField + ':' + xTabFldCnv.getNewTabFld();
              }
              else
              xField = xField + ':' + xTabFldCnv.getOldTabFld();
              xCadastro.setSTableFieldCorrelate(xField);
            }
          }

        }

      }
    }
    finally { 
     xTabFldCnv = SysUtils.freeAndNil(xTabFldCnv);
    }
  }

  public void convertEspe(TList espelist) {
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertEspe(espelist);
    }

    RhCnvRel.sConvertEspe(espelist, fClassVer, fTrans, fEditForm);
  }

  ///
  //Converte os formulários, caso exista alguma fórmula utilizando o campo,
  //faz a mesma transação.
  ///
  //Obs.: Na hora de converter as fórmulas, verificar se o objeto
  //que está referenciando o campo não está setado como em uma
  //versão anterior para não converter duas vezes.
  ///
  public void convertForm(TList formlist) {
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertForm(formlist);
    }

    RhCnvRel.sConvertForm(formlist, fClassVer, fTrans, fEditForm);
  }

  public void convertTota(TList totalist) {
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertTota(totalist);
    }

    RhCnvRel.sConvertTota(totalist, fClassVer, fTrans, fEditForm);
  }

  ///
  //Converte as colunas de sistema
  ///
  //Obs.: Na hora de converter as fórmulas, verificar se o objeto
  //que está referenciando o campo não está setado como em uma
  //versão anterior para não converter duas vezes.
  ///
  public void convertSist(TList sistlist) {
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertSist(sistlist);
    }

    RhCnvRel.sConvertSist(fEditForm.getFormatReport(), sistlist, fClassVer, fTrans, fEditForm);
  }

  public void convertBarr(TList barrlist) {
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertBarr(barrlist);
    }

    RhCnvRel.sConvertBarr(barrlist, fClassVer, fTrans, fEditForm);
  }

  public void convertDese(TList deselist) {
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertDese(deselist);
    }

    RhCnvRel.sConvertDese(deselist, fClassVer, fTrans, fEditForm);
  }

  public void convertRegr(TList regrlist) {
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertRegr(regrlist);
    }

    RhCnvRel.sConvertRegr(regrlist, fClassVer, fTrans, fEditForm);
  }

  public void convertGraph(TList graphlist) {
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertGraph(graphlist);
    }

    RhCnvRel.sConvertGraph(graphlist, fClassVer, fTrans, fEditForm);
  }

  /**
   * There are seven %s slots in this order: variable, table three times, date expression, variable
   * twice. With aTable "R034FUN" and aVariable "xNat", the call becomes "RetNatEmp(R034FUN.NumEmp,
   * R034FUN.TipCol, R034FUN.NumCad, EDatRef);".
   */
  static private final String ConvertGenerator_InsertR038HNARuler_cIncludedRuler = "\r" + "@ Regra incluida na conversão @" + "\r" + "Definir Alfa %s;" + "\r" + "RetNatEmp(%s.NumEmp, %s.TipCol, %s.NumCad, %s);" + "\r" + "se (%s <> \"\")" + "\r" + "inicio" + "\r" + "  VerNumAbr(NatDesEmp, %s, xRetConv);" + "\r" + "  Se (xRetConv = 0)" + "\r" + "    Cancel(1);" + "\r" + "fim;" + "\r" + "@ Final da Regra incluida     @";
  private final void convertGenerator_InsertR038HNARuler(TSUserEdt lcGenerator, String aTable, String aVariable) {
    String xAux = "";

    if (rhcnvuti.strEqual(aTable, "R034FUN")) {
      xAux = SysUtils.format(ConvertGenerator_InsertR038HNARuler_cIncludedRuler, new Object[] {aVariable, aTable, aTable, aTable, "EDatRef", aVariable, aVariable});
    }
    else {
      // Tables other than R034FUN pass their own DatAlt field as the date, for example
      // "R038HST.DatAlt".
      xAux = SysUtils.format(ConvertGenerator_InsertR038HNARuler_cIncludedRuler, new Object[] {aVariable, aTable, aTable, aTable, aTable + ".DatAlt", aVariable, aVariable});
    }

    // Acrescenta a regra ao final da seleção do gerador
    TSRule xRuler = lcGenerator.getSSelection();
    // The rule is added after the existing selection text, which stays as it is. Each matching
    // entrance adds its own copy.
    xRuler.getLines().setPropText(xRuler.getLines().getPropText() + xAux);
  }

  public void convertGenerator(TSUserEdt lcGenerator) {
    TTabFldCnv xTabFldCnv = null;
    TSEntranceList xEntrance = null;
    TSEntranceDef xEntranceDef = null;
    int iStop = 0;
    int i = 0;
    TReference<String> xTable = new TReference("");
    TReference<String> xField = new TReference("");
    // Se esta versão do relatório deve ser convertida
    // pela versão anterior, fazer isso.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt())) {
      super.convertGenerator(lcGenerator);
    }

    xTabFldCnv = TTabFldCnv.create();
    try {
      xTabFldCnv.setLists(fTrans);
      xTabFldCnv.setVerBas(fClassVer);
      xEntrance = lcGenerator.getSEntrance();
      iStop = Sys.pred(xEntrance.getCount());
      for (i = 0; i <= iStop; i ++ ) {
        xEntranceDef = xEntrance.getVarItems(i);
        xTabFldCnv.setOldTabFld(xEntranceDef.getTableField());
        if (xTabFldCnv.getHasTrans()) {
          xEntranceDef.setTableField(xTabFldCnv.getNewTabFld());
          // Para R038HNA.NatDes, inclui na seleção uma regra que busca a natureza
          if (xEntranceDef.getTableField().equals("R038HNA.NatDes")) {
            xEntranceDef.setRelationSQL(false);
            // getOldTabFld still holds the entrance's original field here. Its table picks the
            // date used in the added rule. This must run before the system variable below reuses the converter.
            SenGlbPf.separateTableField(xTabFldCnv.getOldTabFld(), xTable, xField);
            convertGenerator_InsertR038HNARuler(lcGenerator, xTable.v, xEntranceDef.getSystemVar());
          }

        }

        // The system variable goes through the same mapping, whether or not the field was
        // translated.
        xTabFldCnv.setOldTabFld(xEntranceDef.getSystemVar());
        if (xTabFldCnv.getHasTrans()) {
          xEntranceDef.setSystemVar(xTabFldCnv.getNewTabFld());
        }

      }

    }
    finally { 
     xTabFldCnv.destroy();
    }
  }

  public static TClass classOf() {
    return TClass.getInstance(TRhCnvRel532.class);
  }

  public TClass classType() {
    return classOf();
  }
}
