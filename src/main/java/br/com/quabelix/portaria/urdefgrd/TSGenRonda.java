/*
 * Customizes a report generator. Depending on the report extension (GER, APU or REF), it builds
 * the category list, and for APU and REF it replaces the section list with a fixed set of numbered
 * sections. It registers extra script functions and resets shared URDEFGRD state when printing and
 * report mounting start. When printing finishes, it writes back every record queued in marUpd by
 * setting FLAACC to 1 in R070ACC, committing in batches. aloesttotref builds the flat totals table
 * ptrTotRef with one block per distinct CODREF, posref points each code at its block, and
 * busTipTot hands out up to three totalizer-type slots; only the URDEFGRD statics are shared
 * between instances.
 */
package br.com.quabelix.portaria.urdefgrd;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TComponentClass;
import br.com.quabelix.asas.db.TDataSet;
import br.com.quabelix.asas.dialogs.Dialogs;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.senacc.SenAcc;
import br.com.quabelix.asas.senacc.TAccSQL;
import br.com.quabelix.asas.sendat.TDatas;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sengener.TSEntranceDef;
import br.com.quabelix.asas.sengener.TSEntranceList;
import br.com.quabelix.asas.sengener.TSectionDef;
import br.com.quabelix.asas.sengrd.TDefinit;
import br.com.quabelix.asas.senopnsv.TSCategoryDef;
import br.com.quabelix.asas.senopnsv.TSCategoryList;
import br.com.quabelix.asas.senqrp.TFQrpMaker;
import br.com.quabelix.asas.senqrpdf.TSProcessType;
import br.com.quabelix.asas.senrepor.SenRepor;
import br.com.quabelix.asas.senrepor.TSReportClass;
import br.com.quabelix.asas.senuti.SENUTI;
import br.com.quabelix.asas.senuti.TMemoryList;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TShort;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.diagnostico.Diagnostico;
import br.com.quabelix.portaria.rhdefgrd.TSGenVetorh;
import br.com.quabelix.rh.senior.rh000ass.TConfiguracoesGerais;

public class TSGenRonda extends TSGenVetorh
{
  /**
   * Highest location level found by aloesttotref; each CODREF block in ptrTotRef holds totloc + 1
   * level entries.
   */
  private short totloc;
  /**
   * Description cache with 999 entries; onFinishPrint clears it only when fEmpDes is non-zero.
   */
  private String[] fDesRef = new String[999];
  /**
   * Non-zero means fDesRef holds data; onFinishPrint resets it to 0 together with clearing
   * fDesRef.
   */
  private int fEmpDes;
  private int fEmpTab;
  /**
   * Length of ptrTotRef, that is (totloc + 1 + 3) times the number of distinct CODREF values;
   * zeroed when printing finishes.
   */
  private int tamEst;
  /**
   * Flat totals table built by aloesttotref, laid out as contiguous blocks, one per CODREF in
   * ascending order.
   */
  private TTotRef[] ptrTotRef;
  /**
   * Indexed by CODREF - 1, it holds the ptrTotRef index where that code's block starts, so codes
   * from 1 to 999 fit.
   */
  private int[] posref = new int[999];
  /**
   * Three upper-case totalizer-type names claimed on first use by busTipTot; a name's 1-based
   * position is the value busTipTot returns for it.
   */
  private String[] tipTotRef = new String[3];

  /**
   * Records whose R070ACC rows get FLAACC = 1 in onFinishPrint; null means there is nothing to
   * write, and the list is dropped after the write.
   */
  public TMemoryList marUpd;

  @Override
  public boolean verificaEmpresa(TSEntranceDef aEntDef, TSEntranceList aEntradas, short aDatRef)
  {
    return super.verificaEmpresa(aEntDef, aEntradas, aDatRef);
  }

  /**
   * Uses a reference date of 0 and goes through the three-argument override, so anything changed
   * there applies here too.
   */
  @Override
  public boolean verificaEmpresa(TSEntranceDef aEntDef, TSEntranceList aEntradas) { return verificaEmpresa(aEntDef, aEntradas, (short)0); }

  /**
   * Single reusable buffer that marUpd.read fills for each queued record in onFinishPrint.
   */
  public final TRegAcc regAcc = new TRegAcc();

  /**
   * Scans every POSLOC in R016HIE, keeps the greatest length and divides it by vNivPosLoc to get
   * the number of levels. For example, a longest POSLOC of 12 characters with vNivPosLoc 3 gives
   * 4, and an empty table gives 0. The query is freed in finally even if fetching fails.
   */
  private final short aloesttotref_RetornaNivelMaximo()
  {
    TAccSQL ctotloc = TAccSQL.create();
    try
    {
      // strPas reads up to the first null char, so the buffer has one slot beyond
      // vTamanhoNivPosLoc.
      char[] posloc = new char[TConfiguracoesGerais.vTamanhoNivPosLoc + 1];
      // Each fetch overwrites posloc in place, which is why it is converted to a string inside the
      // loop.
      ctotloc.addOutIdCharArray(1, Sys.sizeOf(posloc), posloc);
      ctotloc.setSQL("SELECT POSLOC FROM R016HIE");
      ctotloc.openSQL();
      short result = 0;
      while (ctotloc.fetch())
      {
        String local = SysUtils.strPas(posloc);
        if (Sys.length(local) > Sys.unsigned(result))
          result = (short)Sys.length(local);
      }
      // The division truncates, so a longest length of 11 with vNivPosLoc 3 gives 3, not 4.
      return (short)(int)Sys.trunc((double)Sys.unsigned(result) / TConfiguracoesGerais.vNivPosLoc);
    } finally {
      ctotloc = SysUtils.freeAndNil(ctotloc);
    }
  }

  /**
   * Builds ptrTotRef and posref from the distinct CODREF values in R068TRF. Each code gets totloc
   * + 1 entries with nivloc 0 to totloc, followed by three entries with nivloc 0. Example: totloc
   * 2 and codes 5 and 9 give tamEst (2+1+3)*2 = 12. posref[4] = 0 for code 5 (entries 0 to 5) and
   * posref[8] = 6 for code 9 (entries 6 to 11).
   */
  public final void aloesttotref()
  {
    totloc = aloesttotref_RetornaNivelMaximo();
    short[] vetaux = new short[999];
    // The zero fill marks the end of the fetched codes; the block-building loop below stops at the
    // first zero.
    Diagnostico.initMem(vetaux, 0, Sys.sizeOf(vetaux));
    TAccSQL ctotref = TAccSQL.create();
    short totref;
    try
    {
      TShort codref = new TShort();
      ctotref.addOutId(1, TRtTSKind.fkWord, codref);
      // The ordering makes the blocks in ptrTotRef follow ascending CODREF.
      ctotref.setSQL("SELECT DISTINCT CODREF FROM R068TRF ORDER BY CODREF");
      ctotref.openSQL();
      totref = 0;
      while (ctotref.fetch())
      {
        // totref counts the codes and also serves as the 1-based position in vetaux for the code
        // just fetched.
        totref = (short)(Sys.unsigned(totref) + 1);
        vetaux[Sys.unsigned(totref) - 1] = codref.v;
      }
    } finally {
      ctotref = SysUtils.freeAndNil(ctotref);
    }
    tamEst = (Sys.unsigned(totloc) + 1 + 3) * Sys.unsigned(totref);
    ptrTotRef = new TTotRef[tamEst];
    // Every entry is created up front so the loops below can set fields directly.
    for (int i = 0; i < tamEst; i++)
      ptrTotRef[i] = new TTotRef();
    short y = 0;
    // Walks vetaux until it meets a zero entry; y is the running write index into ptrTotRef and
    // equals tamEst after the last code.
    for (short z = 1; (Sys.unsigned(vetaux[(z - 1)]) != 0); z++) {
      // Records where this code's block starts, before y advances past it.
      posref[(Sys.unsigned(vetaux[(z - 1)]) - 1)] = y;
      short x;
      for (x = 0; x <= Sys.unsigned(totloc) ; x++) {
        ptrTotRef[y].codref = vetaux[(z - 1)];
        ptrTotRef[y].nivloc = ((byte)x);
        y = (short)(y + 1);
      }
      // Three more entries per code, all at level 0, placed after the level entries.
      for (x = 1; x <= 3; x++) {
        ptrTotRef[y].codref = vetaux[(z - 1)];
        ptrTotRef[y].nivloc = 0;
        y = (short)(y + 1);
      }
    }
  }

  /**
   * Maps a totalizer type name to slot 1, 2 or 3 of tipTotRef, ignoring case. An existing match is
   * returned first; otherwise the first blank slot takes the upper-cased name. When all three
   * slots are taken, it shows a message naming AcumulaRefeicoes for TInclui and
   * LeRefeicoesAcumuladas for any other status, and returns 0. Example: with slot 1 holding A and
   * slots 2 and 3 blank, tipTot "b" returns 2 and slot 2 becomes B.
   */
  public final int busTipTot(TBusca status, String tipTot)
  {
    int aux;
    // The input is upper-cased and compared with names stored upper-case, so the lookup ignores
    // case.
    for (aux = 3; aux >= 1 ; aux--) {
      if (SysUtils.upperCase(tipTot).equals(tipTotRef[(aux - 1)])) {
        return aux;
      }
    }
    for (aux = 1; aux <= 3; aux++) {
      if (SENUTI.isBlank(tipTotRef[(aux - 1)])) {
        tipTotRef[(aux - 1)] = SysUtils.upperCase(tipTot);
        return aux;
      }
    }
    // Nothing in this class clears tipTotRef, so once three names are claimed every new name ends
    // here for the life of the instance.
    if (status == TBusca.TInclui)
      Dialogs.showMessage(RtStringTranslator.transStr("VT3751", "Máximo de Totalizadores na Função AcumulaRefeicoes", true));
    else {
      Dialogs.showMessage(RtStringTranslator.transStr("VT3752", "Máximo de Totalizadores na Função LeRefeicoesAcumuladas", true));
    }
    return 0;
  }

  /**
   * Builds the category list for the current extension. For APU or REF (compared without case), it
   * clears the inherited sections and adds a fixed list, each section with a numeric id and a
   * translated name. Unique sections occur once, while the others may repeat up to their maximum.
   * For any other extension the sections are left untouched. The category list is set in every
   * case and is null when montaCategoryList does not handle the extension.
   */
  public void onInitGenerator(TDefinit generator)
  {
    TSCategoryList xCategory = montaCategoryList(getExtension());
    if (SysUtils.sameText(getExtension(), "APU"))
    {
      // Clearing first means only the sections added below exist for APU.
      generator.getSectionList().clearSections();
      TSectionDef sectdef = TSectionDef.create(2, RtStringTranslator.transStr("VT3717", "Cabecalho"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(201, RtStringTranslator.transStr("VT1994", "Colaboradores"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(101, RtStringTranslator.transStr("VT3718", "SubTitulo"));
      // SubTitulo may repeat up to 100 times for APU, while REF allows 89.
      sectdef.setMaxSections(100);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(616, RtStringTranslator.transStr("VT3719", "Saldos_do_Colaborador"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(600, RtStringTranslator.transStr("VT3720", "Adicional"));
      sectdef.setMaxSections(100);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(301, RtStringTranslator.transStr("VT3721", "SubTotal"));
      sectdef.setMaxSections(89);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(662, RtStringTranslator.transStr("VT3722", "Finaliza_Subtotal"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(651, RtStringTranslator.transStr("VT3723", "Horarios_Colaborador"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(652, RtStringTranslator.transStr("VT3724", "Escalas_Colaborador"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(660, RtStringTranslator.transStr("VT3725", "Titulo_Colaboradores_Continuo"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(653, RtStringTranslator.transStr("VT3726", "Colaboradores_Continuo"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(654, RtStringTranslator.transStr("VT3727", "Total_Colaboradores_Definido"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(655, RtStringTranslator.transStr("VT3728", "Total_Colaboradores_Continuo"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(661, RtStringTranslator.transStr("VT3729", "Total_Final_Colaborador"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(391, RtStringTranslator.transStr("VT3730", "Total_Local_Definido"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(657, RtStringTranslator.transStr("VT3731", "Total_Local_Continuo"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(663, RtStringTranslator.transStr("VT3732", "Total_Final_Local"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(658, RtStringTranslator.transStr("VT3733", "Total_Geral_Definido"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(659, RtStringTranslator.transStr("VT3734", "Total_Geral_Continuo"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(664, RtStringTranslator.transStr("VT3735", "Total_Final_Geral"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(503, RtStringTranslator.transStr("VT3736", "Rodape"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      sectdef = TSectionDef.create(700, RtStringTranslator.transStr("VT3737", "Pagina_Fundo"));
      sectdef.setSectionUnique(true);
      generator.getSectionList().addSection(null, sectdef);
      // Sections 2, 201 and 503 are added by default; REF uses the same three.
      generator.addDefaultSection(2);
      generator.addDefaultSection(201);
      generator.addDefaultSection(503);
    }
    else
      if (SysUtils.sameText(getExtension(), "REF"))
      {
        generator.getSectionList().clearSections();
        TSectionDef sectdef = TSectionDef.create(2, RtStringTranslator.transStr("VT3717", "Cabecalho"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(201, RtStringTranslator.transStr("VT1994", "Colaboradores"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(202, RtStringTranslator.transStr("VT3738", "Detalhe_Consumo"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(203, RtStringTranslator.transStr("VT3739", "Detalhe_Reserva"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(101, RtStringTranslator.transStr("VT3718", "SubTitulo"));
        // Explicitly non-unique, with up to 89 occurrences.
        sectdef.setSectionUnique(false);
        sectdef.setMaxSections(89);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(191, RtStringTranslator.transStr("VT3740", "SubTitulo_Local"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        // Ids differ between extensions: 600 is Total_Colaboradores_Definido here but Adicional
        // under APU, so ids must be read per extension.
        sectdef = TSectionDef.create(600, RtStringTranslator.transStr("VT3727", "Total_Colaboradores_Definido"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(601, RtStringTranslator.transStr("VT3733", "Total_Geral_Definido"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(602, RtStringTranslator.transStr("VT3726", "Colaboradores_Continuo"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(603, RtStringTranslator.transStr("VT3728", "Total_Colaboradores_Continuo"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(604, RtStringTranslator.transStr("VT3731", "Total_Local_Continuo"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(605, RtStringTranslator.transStr("VT3734", "Total_Geral_Continuo"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(606, RtStringTranslator.transStr("VT3741", "Pico_Refeitorio"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(607, RtStringTranslator.transStr("VT3742", "Total_Pico_Refeitorio"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(301, RtStringTranslator.transStr("VT3721", "SubTotal"));
        sectdef.setSectionUnique(false);
        sectdef.setMaxSections(89);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(391, RtStringTranslator.transStr("VT3743", "SubTotal_Local"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(392, RtStringTranslator.transStr("VT3744", "SubTotal_Outras_Empresas"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(503, RtStringTranslator.transStr("VT3736", "Rodape"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(608, RtStringTranslator.transStr("VT3745", "Adicional_1"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(609, RtStringTranslator.transStr("VT3746", "Adicional_2"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(610, RtStringTranslator.transStr("VT3747", "Adicional_3"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(611, RtStringTranslator.transStr("VT3748", "Adicional_4"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(612, RtStringTranslator.transStr("VT3749", "Adicional_5"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(613, RtStringTranslator.transStr("VT3750", "SubTotal_Empresa"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        sectdef = TSectionDef.create(700, RtStringTranslator.transStr("VT3737", "Pagina_Fundo"));
        sectdef.setSectionUnique(true);
        generator.getSectionList().addSection(null, sectdef);
        generator.addDefaultSection(2);
        generator.addDefaultSection(201);
        generator.addDefaultSection(503);
      }
    // Placed after both branches so GER and other extensions still get their (possibly null) list.
    generator.setCategoryList(xCategory);
  }

  /**
   * Left empty: opening the editor needs no extra work in this generator.
   */
  public void onInitEditor(TSUserEdt editor)
  {
  }

  /**
   * Left empty: closing the editor needs no extra work either.
   */
  public void onExitEditor(TSUserEdt editor)
  {
  }

  /**
   * Adds this generator's script functions after the inherited ones, each with a numeric id, a
   * name and its signature text; the ids used here are 4 to 21 without 7, 10 and 11.
   */
  @Override
  public void onDefinePrgFunc(TSUserEdt editor)
  {
    super.onDefinePrgFunc(editor);
    editor.registerFunction(4, "ConverteMinutosHoras", "Funcao ConverteMinutosHoras(Numero QuantidadeMinutos,Alfa End Horas);");
    editor.registerFunction(5, "RetNivPos", "Funcao RetNivPos(Numero NumEmpFun, Alfa CodLocFun, Numero PosNivFun, Alfa End CodNivFun);");
    editor.registerFunction(6, "ExeCalSim", "Funcao ExeCalSim(Numero NumEmp, Numero TipCol, Numero NumCad, Numero DatRef, Alfa MarPrv);");
    editor.registerFunction(8, "AtualizaView", "Funcao AtualizaView(Numero datini,Numero datfim);");
    editor.registerFunction(9, "ExportarMarcacao", "Funcao ExportarMarcacao(Numero xnumcra,Numero xdatacc,Numero xhoracc,Numero xseqacc);");
    editor.registerFunction(12, "BusDesRef", "Funcao BusDesRef(Numero xnumemp,Numero xcodref, Alfa End Descricao);");
    editor.registerFunction(13, "BusCodUsoRef", "Funcao BusCodUsoRef(Numero xnumemp,Numero xhoracc,Numero xcodplt, Numero xcodrlg, Numero xcodfnc, Alfa xdiracc, Numero End xcodref, Numero End xusoref);");
    editor.registerFunction(14, "AcumulaRefeicoes", "Funcao AcumulaRefeicoes(Alfa TipTot,Numero xnivloc,Numero xcodref,Numero xqtdref, Numero xvalref, Numero xusoref);");
    editor.registerFunction(15, "LeRefeicoesAcumuladas", "Funcao LeRefeicoesAcumuladas(Alfa TipTot,Numero xnivloc,Numero xcodref);");
    editor.registerFunction(16, "RetLocEmp", "Funcao RetLocEmp(Numero xNumEmp,Numero xTipCol,Numero xNumCad,Numero xDatLoc);");
    editor.registerFunction(17, "SetaPeriodoRelatorioApuracao", "Funcao SetaPeriodoRelatorioApuracao(Numero End xDatIniApu, Numero End xDatFimApu);");
    editor.registerFunction(18, "SomenteDiasAlterados", "Funcao SomenteDiasAlterados();");
    editor.registerFunction(19, "RetornaTotalNiv", "Funcao RetornaTotalNiv(Numero xTabOrg,Numero End xTotNiv);");
    editor.registerFunction(20, "Int13", "Funcao Int13 (Numero CodInt,Numero NumCad,Numero MesCom,Numero AnoCom,Alfa CodVer,Numero ValEve,Numero QtdEve,Alfa AtrEve,Alfa NumLot,Alfa End RetPro);");
    editor.registerFunction(21, "Int14", "Funcao Int14 (Numero CodInt,Alfa NumLot,Alfa End RetPro);");
  }

  @Override
  public void onStartPrint(TFQrpMaker qrpmaker)
  {
    // Clears the shared URDEFGRD employee values before the inherited start, so a new print does
    // not reuse those of an earlier one.
    URDEFGRD.fNumEmpVlr = 0;
    URDEFGRD.fTipColVlr = 0;
    URDEFGRD.fNumCadVlr = 0;
    URDEFGRD.fNumEmp = null;
    URDEFGRD.fTipCol = null;
    URDEFGRD.fNumCad = null;

    super.onStartPrint(qrpmaker);
  }

  /**
   * Clears the per-print caches, writes back queued records, and always calls the inherited finish
   * last, even when the write fails.
   */
  @Override
  public void onFinishPrint(TFQrpMaker qrpmaker)
  {
    if (fEmpDes != 0)
    {
      Diagnostico.initMem(fDesRef, 0, Sys.sizeOf(fDesRef));
      fEmpDes = 0;
    }
    if (fEmpTab != 0)
    {
      fEmpTab = 0;
    }
    // Only the size is reset; ptrTotRef and posref keep their contents until aloesttotref runs
    // again.
    if (tamEst != 0)
    {
      tamEst = 0;
    }

    // Each queued record sets FLAACC = 1 on its R070ACC row, keyed by NUMCRA, DATACC, HORACC and
    // SEQACC.
    if (marUpd != null)
    {
      try {
        SenAcc.database.startTransaction();
        try {
          // qtdmarexp starts at 1, so every 128th update triggers a commit. With 300 records,
          // commits follow updates 128 and 256, and the last 44 go in the final commit.
          short qtdmarexp = 1;
          // Rewinds the list so that all records are written wherever its cursor was left.
          marUpd.setPosition(0);
          while (!marUpd.getEof())
          {
            marUpd.read(regAcc);
            // Values go straight into the SQL text: numCra through sFloatToStr, the date through
            // TDatas.toDB, and hour and sequence as unsigned integers.
            String strAux = " UPDATE R070ACC SET R070ACC.FLAACC = 1 WHERE  R070ACC.NUMCRA = " + SENUTI.sFloatToStr(regAcc.numCra) + " AND R070ACC.DATACC = " + TDatas.toDB(regAcc.datAcc) + " AND R070ACC.HORACC = " + SysUtils.intToStr(Sys.unsigned(regAcc.horAcc)) + " AND R070ACC.SEQACC = " + SysUtils.intToStr(Sys.unsigned(regAcc.seqAcc));
            SenAcc.database.exec(strAux);
            // commit in batches of 128 updates
            if (Sys.unsigned(qtdmarexp) % 128 == 0)
            {
              // Commits and reopens a transaction at once, so the rest of the loop still runs
              // inside one.
              SenAcc.database.commit();
              SenAcc.database.startTransaction();
            }
            qtdmarexp++;
            marUpd.skip(1);
          }
        }
        catch (Throwable any)
        {
          // Rolls back only the open batch; batches already committed stay written, and the
          // rethrow reaches the outer handler.
          SenAcc.database.rollback();
          throw Sys.wrap(any);
        }
        SenAcc.database.commit();
      }
      catch (Throwable any)
      {
        // Any failure, including one in the final commit, ends in a message and is not rethrown,
        // so printing finishes normally.
        Dialogs.showMessage(RtStringTranslator.transStr("VT3756", " Erro ao Gravar Marcações Exportadas. ", true));
      }

      // Dropped even after a failure, so the same list is not written again on the next finish.
      marUpd = null;
    }

    super.onFinishPrint(qrpmaker);
  }

  /**
   * Accepts every entry list without checking it.
   */
  public boolean onValidate(TSEntranceDef entdef, TSEntranceList entlist, TSUserEdt editform)
  {
    return true;
  }

  @Override
  public void runCreate(TComponent aOwner)
  {
    // The inherited construction runs first. The setup after it is guarded by a static flag shared
    // by every instance, so only the first creation in the process calls inicializarVariaveis.
    super.runCreate(aOwner);

    if (!URDEFGRD.vInitializedGenEve)
    {
      inicializarVariaveis("EAbrFil", "EAbrCad", "EAbrCcu", "GRDAbrLote");
      URDEFGRD.vInitializedGenEve = true;
    }
  }

  /**
   * Runs runCreate and then afterConstruction; if either throws, the half-built object is
   * destroyed and the error is rethrown wrapped.
   */
  public static TSGenRonda create(TComponent aOwner)
  {
    TSGenRonda result = new TSGenRonda();
    try
    {
      result.runCreate(aOwner);
      result.afterConstruction();
      return result;
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  /**
   * Resets five shared URDEFGRD flags after the inherited setup, so each report mounting starts
   * with them false.
   */
  @Override
  public void onInitMountReport(TFQrpMaker lcSender) {
    super.onInitMountReport(lcSender);
    URDEFGRD.eatuger = false;
    URDEFGRD.eatutel = false;
    URDEFGRD.eatutab = false;
    URDEFGRD.eatupro = false;
    URDEFGRD.eatumod = false;
  }

  /**
   * Advances the report's progress bar and lets pending messages run for each record except the
   * first. It does neither when the three characters from position 9 of the file name read GER in
   * any case.
   */
  public void onProcessRecord(TDataSet aDataSet, TSProcessType aProcType)
  {
    if ((aProcType != TSProcessType.tptFirst) && (!SysUtils.upperCase(Sys.copy(getFileName(), 9, 3)).equals("GER")))
    {
      TSReportClass repclass = SenRepor.getReportClass(this, true);
      repclass.getPrintGen().incProgressBar();
      repclass.getPrintGen().processMessages();
    }
  }

  /**
   * Returns a new list for GER, APU or REF (compared without case), with every entry in group HR
   * and a translated name, tagged with the given extension. Any other extension gives null, and no
   * tag is set.
   */
  @Override
  public TSCategoryList montaCategoryList(String aExtension)
  {
    TSCategoryList result = null;

    if (SysUtils.sameText(aExtension, "GER"))
    {
      result = TSCategoryList.create();
      result.add(TSCategoryDef.create("AC", RtStringTranslator.transStr("VT3694", "Acidentes"), "HR"));
      result.add(TSCategoryDef.create("AU", RtStringTranslator.transStr("VT3695", "Auditoria Apuração"), "HR"));
      result.add(TSCategoryDef.create("BH", RtStringTranslator.transStr("VT3696", "Banco de Horas"), "HR"));
      result.add(TSCategoryDef.create("CH", RtStringTranslator.transStr("VT2729", "Chefias"), "HR"));
      result.add(TSCategoryDef.create("CL", RtStringTranslator.transStr("VT1994", "Colaboradores"), "HR"));
      result.add(TSCategoryDef.create("CO", RtStringTranslator.transStr("VT3697", "Coletores"), "HR"));
      result.add(TSCategoryDef.create("EM", RtStringTranslator.transStr("VT1995", "Empresas"), "HR"));
      result.add(TSCategoryDef.create("ES", RtStringTranslator.transStr("VT3698", "Estatística"), "HR"));
      result.add(TSCategoryDef.create("FF", RtStringTranslator.transStr("VT3699", "Ficha Funcional"), "HR"));
      result.add(TSCategoryDef.create("FI", RtStringTranslator.transStr("VT23302", "Fiscais"), "HR"));
      result.add(TSCategoryDef.create("GE", RtStringTranslator.transStr("VT1999", "Gerenciais"), "HR"));
      result.add(TSCategoryDef.create("GR", RtStringTranslator.transStr("VT21934", "Geração de Escalas"), "HR"));
      result.add(TSCategoryDef.create("IN", RtStringTranslator.transStr("VT3700", "Integração"), "HR"));
      result.add(TSCategoryDef.create("LO", RtStringTranslator.transStr("VT1997", "Log"), "HR"));
      result.add(TSCategoryDef.create("MU", RtStringTranslator.transStr("VT3701", "Multas"), "HR"));
      result.add(TSCategoryDef.create("PF", RtStringTranslator.transStr("VT3702", "Professores"), "HR"));
      result.add(TSCategoryDef.create("PN", RtStringTranslator.transStr("VT3703", "Punições"), "HR"));
      result.add(TSCategoryDef.create("PR", RtStringTranslator.transStr("VT3704", "Programações"), "HR"));
      result.add(TSCategoryDef.create("PU", RtStringTranslator.transStr("VT3705", "Permissões Usuários"), "HR"));
      result.add(TSCategoryDef.create("RE", RtStringTranslator.transStr("VT3706", "Refeitório"), "HR"));
      result.add(TSCategoryDef.create("SO", RtStringTranslator.transStr("VT3707", "Solicitações"), "HR"));
      result.add(TSCategoryDef.create("SR", RtStringTranslator.transStr("VT3708", "Serviços"), "HR"));
      result.add(TSCategoryDef.create("TA", RtStringTranslator.transStr("VT1996", "Tabelas"), "HR"));
      result.add(TSCategoryDef.create("VE", RtStringTranslator.transStr("VT3709", "Veículos"), "HR"));
      result.add(TSCategoryDef.create("VI", RtStringTranslator.transStr("VT3710", "Viagens"), "HR"));
    }
    else
      if (SysUtils.sameText(aExtension, "APU"))
      {
        result = TSCategoryList.create();
        result.add(TSCategoryDef.create("AP", RtStringTranslator.transStr("VT3711", "Apuração Colaboradores"), "HR"));
        result.add(TSCategoryDef.create("CP", RtStringTranslator.transStr("VT3712", "Cartão Ponto"), "HR"));
        result.add(TSCategoryDef.create("FR", RtStringTranslator.transStr("VT3713", "Frequência"), "HR"));
        result.add(TSCategoryDef.create("QH", RtStringTranslator.transStr("VT3714", "Quadro de Horários"), "HR"));
        result.add(TSCategoryDef.create("SA", RtStringTranslator.transStr("VT3715", "Saldos de Situações"), "HR"));
      }
      else
        if (SysUtils.sameText(aExtension, "REF"))
        {
          result = TSCategoryList.create();
          result.add(TSCategoryDef.create("RE", RtStringTranslator.transStr("VT3716", "Refeitório Colaboradores"), "HR"));
        }
    if (result != null) {
      result.setExt(aExtension);
    }
    return result;
  }

  /**
   * Always returns false; the APU branch is empty, so the extension makes no difference.
   */
  public boolean onReadEntranceList(TSEntranceList aEntlist, TSUserEdt aEditForm)
  {
    boolean result = false;
    if (SysUtils.sameText(getExtension(), "APU"))
    {
    }
    return result;
  }

  /**
   * Looks up the class reference in the shared TClass registry; classType returns the same value
   * for instances.
   */
  public static TComponentClass classOf() {
    return (TComponentClass)TClass.getInstance(TSGenRonda.class);
  }

  @Override
  public TComponentClass classType() {
    return classOf();
  }
}
