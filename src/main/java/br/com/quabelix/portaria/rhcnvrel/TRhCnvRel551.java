/*
 * Converts a report model's elements (bands, memos, images, register fields, system controls,
 * entry variables, rules, graphics and more) one version step beyond TRhCnvRel541. Each convert
 * method first lets the parent chain convert when fClassVer says the previous version also needs
 * it, then applies this level's changes, mostly through static RhCnvRel helpers that share
 * fClassVer, fTrans and fEditForm. Register fields, system controls and entry variables are
 * handled here with TTabFldCnv, which maps an old table-field name to a new one plus masks.
 * Instances are built through create and released through destroy, which frees the owned version
 * object.
 */
package br.com.quabelix.portaria.rhcnvrel;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.rtpicture.RtPicture;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.sencamgr.TSCadastro;
import br.com.quabelix.asas.sencamgr.TSSistema;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sengener.TSEntranceDef;
import br.com.quabelix.asas.sengener.TSEntranceList;
import br.com.quabelix.asas.senglbpf.TFormatReport;
import br.com.quabelix.asas.senglbpf.TSKindEntrance;
import br.com.quabelix.asas.sensisvr.SenSisVr;
import br.com.quabelix.asas.senuti.SENUTI;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TBoolean;
import br.com.quabelix.asas.sys.TByte;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvbas.TConversionType;
import br.com.quabelix.portaria.rhcnvbas.TTabFldCnv;
import br.com.quabelix.portaria.rhcnvuti.TVersao;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;
import br.com.quabelix.portaria.rhdepara.rhdepara;

public class TRhCnvRel551
   extends TRhCnvRel541
{

   /**
    * Version descriptor owned by this instance: created in tRhCnvRel551runCreate, freed in
    * runDestroy, and passed to every static helper and to ajustaVersaoAnt.
    */
   private TVersao fClassVer;


   public void tRhCnvRel551runCreate()
   {
      // Parent state is built first so inherited fields exist before this level adds its own.
      super.tRhCnvRel541runCreate();
      // These three values fix the version this level stands for;
      // deve_Converter_Tambem_Na_VersaoAnterior compares them against getVersaoAnt.
      fClassVer = TVersao.create();
      fClassVer.setVerCon(5);
      fClassVer.setVerIno(5);
      fClassVer.setVerBas(1);
   }

   public static TRhCnvRel551 create()
   {
      TRhCnvRel551 result = new TRhCnvRel551();
      // If setup or afterConstruction throws, the half-built object is destroyed and the error
      // rethrown wrapped, so callers never get a partly initialised instance.
      try
      {
         result.tRhCnvRel551runCreate();
         result.afterConstruction();
      }
      catch (java.lang.Throwable e)
      {
         result.destroy();
         throw Sys.wrap(e);
      }
      return result;
   }

   protected void runDestroy()
   {
      // Freed before the parent teardown; freeAndNil returns null, so the field is cleared too.
      fClassVer = SysUtils.freeAndNil(fClassVer);
      super.runDestroy();
   }

   public void convertBand(TList bandlist)
   {
      // Pattern shared by every convert method except convertRegr: run the older levels'
      // conversion only when the previous version requires it, then apply this level's.
      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertBand(bandlist);

      RhCnvRel.sConvertBand(bandlist, fClassVer, fTrans, fEditForm);
   }

   public void convertMemo(TList memolist)
   {
      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertMemo(memolist);

      RhCnvRel.sConvertMemo(memolist, fClassVer, fTrans, fEditForm);
   }

   public void convertImag(TList imaglist)
   {
      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertImag(imaglist);

      RhCnvRel.sConvertImag(imaglist, fClassVer, fTrans, fEditForm);
   }

   public void convertDesc(TList desclist)
   {
      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertDesc(desclist);

      RhCnvRel.sConvertDesc(desclist, fClassVer, fTrans, fEditForm);
   }

   public void convertCada(TList cadalist)
   {
      //Num nivel acima os campos já foram convertidos para a versão anterior, utiliza esta para converter a atual.

      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertCada(cadalist);

      // ajustaVersaoAnt may return getVersaoAnt itself or a separate object; the finally block
      // frees it only in the second case.
      TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
      TTabFldCnv xTabFldCnv;

      xTabFldCnv = TTabFldCnv.create();
      try
      {
         xTabFldCnv.setVerBas(xVer);
         // Translation lists come from fTrans, which convertGenerator loads for the previous
         // version.
         xTabFldCnv.setLists(fTrans);

         for (int i = 0, iStop = Sys.pred(cadalist.getCount()); i <= iStop; i++)
         {
            TSCadastro xCadastro = (TSCadastro) cadalist.getItems(i);

            // Setting the old name triggers the lookup; getHasTrans, getNewTabFld and the masks
            // then describe that name's translation.
            xTabFldCnv.setOldTabFld(xCadastro.getSField());

            if (xTabFldCnv.getHasTrans())
            {
               // The table is re-derived from the new table-field name so table and field stay
               // consistent.
               xCadastro.setSTable(rhcnvuti.tableFromTabFld(xCadastro.getSTable(), xTabFldCnv.getNewTabFld()));
               xCadastro.setSField(xTabFldCnv.getNewTabFld());

               // The picture is replaced only for non-text output, and only when the old mask is
               // blank or the current picture still equals it, so a picture the user changed is
               // kept.
               if ((fEditForm.getFormatReport() != TFormatReport.tfrText) && (SENUTI.isBlank(xTabFldCnv.getOldMask()) || rhcnvuti.strEqual(xCadastro.getSPicture(), xTabFldCnv.getOldMask())))
               {
                  xCadastro.setSPicture(xTabFldCnv.getNewPictur());

                  RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10480", "Alterada m\u00e1scara do campo %0:s", new Object[]{xCadastro.getSField()}));
               }
               
               xCadastro.setTSDescricaoTSDescricaoCaption(xTabFldCnv.getNewTabFld());
               
               // The correlate value has the form "left:right"; Sys.pos is 1-based and gives 0
               // with no colon, leaving the value unchanged. Example: "AB:CD" gives xPos 3, left
               // copy(1,2) = "AB", right from position 4 = "CD".
               short xPos = (short)Sys.pos(":", xCadastro.getSTableFieldCorrelate());
               if (Sys.unsigned(xPos) != 0)
               {
                  // The left part is trimmed; the right part taken below is not.
                  String xField = SysUtils.trim(Sys.copy(xCadastro.getSTableFieldCorrelate(), 1, Sys.unsigned(xPos) - 1));

                  xTabFldCnv.setOldTabFld(xField);
                  if (xTabFldCnv.getHasTrans())
                  {
                     xField = xTabFldCnv.getNewTabFld();
                  }

                  // Passing the full length as count takes everything after the colon.
                  xTabFldCnv.setOldTabFld(Sys.copy(xCadastro.getSTableFieldCorrelate(), (Sys.unsigned(xPos) + 1), Sys.length(xCadastro.getSTableFieldCorrelate())));
                  if (xTabFldCnv.getHasTrans())
                  {
                     xField = xField + ':' + xTabFldCnv.getNewTabFld();
                  } else {
                     // A side with no translation is kept as read.
                     xField = xField + ':' + xTabFldCnv.getOldTabFld();
                  }
                  xCadastro.setSTableFieldCorrelate(xField);
               }
            }
         }
         
      }
      finally
      {
         // Only a version object created by ajustaVersaoAnt is freed; the one returned by
         // getVersaoAnt is not owned here.
         if (xVer != getVersaoAnt()) xVer = SysUtils.freeAndNil(xVer);
         xTabFldCnv = SysUtils.freeAndNil(xTabFldCnv);
      }
   }

   public void convertEspe(TList espelist)
   {
      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertEspe(espelist);

      RhCnvRel.sConvertEspe(espelist, fClassVer, fTrans, fEditForm);
   }

   public void convertForm(TList formlist)
   {
      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertForm(formlist);

      RhCnvRel.sConvertForm(formlist, fClassVer, fTrans, fEditForm);
   }

   public void convertTota(TList totalist)
   {
      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertTota(totalist);

      RhCnvRel.sConvertTota(totalist, fClassVer, fTrans, fEditForm);
   }

   public void convertSist(TList sistlist)
   {
      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertSist(sistlist);

      TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());
      TTabFldCnv xTabFldCnv;

      xTabFldCnv = TTabFldCnv.create();
      try
      {
         xTabFldCnv.setVerBas(xVer);
         xTabFldCnv.setLists(fTrans);

         // Output holders for getSystemVariable, reused across iterations; only mask is read
         // afterwards.
         TBoolean alfa = new TBoolean(false);
         TByte typevar = new TByte(0);
         TInt occurs = new TInt();
         TReference<String> mask = new TReference("");

         for (int i = 0, iStop = Sys.pred(sistlist.getCount()); i <= iStop; i++)
         {
            TSSistema xSistema = (TSSistema) sistlist.getItems(i);

            // For system controls the caption holds the variable name that gets translated.
            xTabFldCnv.setOldTabFld(xSistema.getTSDescricaoTSDescricaoCaption());

            if (xTabFldCnv.getHasTrans())
            {
               xSistema.setTSDescricaoTSDescricaoCaption(xTabFldCnv.getNewTabFld());

               if ((fEditForm.getFormatReport() != TFormatReport.tfrText) && (SENUTI.isBlank(xTabFldCnv.getOldMask()) || rhcnvuti.strEqual(xSistema.getSPicture(), xTabFldCnv.getOldMask())))
               {
                  // The mask is looked up with the already translated name, so the picture matches
                  // the new variable.
                  SenSisVr.systemVariable.getSystemVariable(null, xSistema.getTSDescricaoTSDescricaoCaption(), alfa, typevar, occurs, mask);
                  xSistema.setSPicture(mask.v);

                  RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10473", " - Alterado controle de sistema: \"%0:s\"; modifica\u00e7\u00e3o de m\u00e1scara", new Object[]{xSistema.getName()}));
               }
            }
         }
      }
      finally
      {
         // Same ownership rule as in convertCada: free xVer only when it is not the
         // previous-version object itself.
         if (xVer != getVersaoAnt()) xVer = SysUtils.freeAndNil(xVer);
         xTabFldCnv = SysUtils.freeAndNil(xTabFldCnv);
      }
   }

   public void convertBarr(TList barrlist)
   {
      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertBarr(barrlist);

      RhCnvRel.sConvertBarr(barrlist, fClassVer, fTrans, fEditForm);

   }

   public void convertDese(TList deselist)
   {
      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertDese(deselist);

      RhCnvRel.sConvertDese(deselist, fClassVer, fTrans, fEditForm);
   }

   public void convertRegr(TList regrlist)
   {
      // Unlike the other convert methods, this never calls the parent chain, so only this level's
      // rule conversion runs.
      RhCnvRel.sConvertRegr(regrlist, fClassVer, fTrans, fEditForm);
   }

   public void convertGraph(TList graphlist)
   {
      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertGraph(graphlist);

      RhCnvRel.sConvertGraph(graphlist, fClassVer, fTrans, fEditForm);
   }

   public void convertGenerator(TSUserEdt lcGenerator)
   {

      // Loaded for the previous version with report conversion type before the parent call, so
      // fTrans is in place when that call and this method's lookups run.
      fTrans = rhdepara.getAllTrans(getVersaoAnt(), TConversionType.tcReport);
      
      if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
         super.convertGenerator(lcGenerator);

      TVersao xVer = ajustaVersaoAnt(fClassVer, getVersaoAnt());

      // One log line per model, naming its file and trimmed description, before any entry changes
      // are logged.
      RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10481", "Convertendo o modelo: %0:s - %1:s", new Object[]{lcGenerator.getFileName(), SysUtils.trim(lcGenerator.getSFileDescription())}));

      TTabFldCnv xTabFldCnv = TTabFldCnv.create();
      try
      {
         xTabFldCnv.setLists(fTrans);
         xTabFldCnv.setVerBas(xVer);

         TSEntranceList xEntrance = lcGenerator.getSEntrance();

         for (int i = 0, iStop = Sys.pred(xEntrance.getCount()); i <= iStop; i++)
         {
            TSEntranceDef xEntranceDef = xEntrance.getVarItems(i);

            // Only entries with getEmbrance set and string type get their picture widened.
            if (xEntranceDef.getEmbrance() && (xEntranceDef.getTypeVar() == TSKindEntrance.tksString))
            {
               // Example: a picture whose display size is 10 with size 30 becomes its first
               // character followed by "[30]"; a picture already at least size wide is left alone.
               if (RtPicture.mskGetDisplaySize(xEntranceDef.getPicture()) < xEntranceDef.getSize())
               {
                  RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10482", " - Alterada Vari\u00e1vel de Entrada - %0:s Ajustada a m\u00e1scara de: %1:s para: %2:s[%3:d].", new Object[]{xEntranceDef.getSystemVar(), xEntranceDef.getPicture(), xEntranceDef.getPicture().charAt(0), xEntranceDef.getSize()}));
                  xEntranceDef.setPicture(xEntranceDef.getPicture().charAt(0) + "[" + SysUtils.intToStr(xEntranceDef.getSize()) + ']');
               }
            }
            
            // Every entry's system variable name is translated, independent of the picture check
            // above.
            xTabFldCnv.setOldTabFld(xEntranceDef.getSystemVar());
            if (xTabFldCnv.getHasTrans())
            {
               xEntranceDef.setSystemVar(xTabFldCnv.getNewTabFld());
               RhCnvRel.writeLogCnvModel(RtStringTranslator.transStrFmt("VT10487", " - Vari\u00e1vel de Sistema \"%0:s\" convertida para \"%1:s\".", new Object[]{xTabFldCnv.getOldTabFld(), xTabFldCnv.getNewTabFld()}));
            }
         }
      }
      finally
      {
         if (xVer != getVersaoAnt()) xVer = SysUtils.freeAndNil(xVer);
         // Released even if a step in the loop throws.
         xTabFldCnv.destroy();
      }
   }

   public static TClass classOf()
   {
      // Class reference for this type; classType returns the same for instances.
      return TClass.getInstance(TRhCnvRel551.class);
   }

   public TClass classType()
   {
      return classOf();
   }

}
