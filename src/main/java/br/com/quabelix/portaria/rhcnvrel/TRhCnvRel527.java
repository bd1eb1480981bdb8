/*
 * Extends the 5.2.6 converter to 5.2.7. Every convert method first asks the 5.2.7 version whether
 * the report's saved version, from getVersaoAnt, also needs the 5.2.6 pass. If so it runs the
 * inherited conversion, and it then always runs the 5.2.7 RhCnvRel routine on the same list. The
 * older pass therefore finishes before the newer one sees the elements. Its private fClassVer is
 * separate from the parent's, so each level passes its own version.
 */
package br.com.quabelix.portaria.rhcnvrel;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvuti.TVersao;

public class TRhCnvRel527 extends TRhCnvRel526
{
  /**
   * The 5.2.7 target, separate from TRhCnvRel526's private fClassVer of 5.2.6.
   */
  private TVersao fClassVer;

  /**
   * Runs TRhCnvRel526's runCreate first so the parent's version objects exist; only this class's
   * create calls it, and calling runCreate alone would leave this fClassVer null.
   */
  public final void tRhCnvRel527runCreate()
  {
    super.runCreate();
    fClassVer = TVersao.create();
    fClassVer.setVerCon(5);
    fClassVer.setVerIno(2);
    fClassVer.setVerBas(7);
  }

  public static TRhCnvRel527 create()
  {
    TRhCnvRel527 result = new TRhCnvRel527();
    try
    {
      result.tRhCnvRel527runCreate();
      result.afterConstruction();
      return result;
    }
    catch (Throwable e)
    {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  @Override
  protected void runDestroy()
  {
    // Frees this level's version before the parent frees its own two.
    fClassVer = SysUtils.freeAndNil(fClassVer);
    super.runDestroy();
  }

  public void convertBand(TList bandlist)
  {
    // getVersaoAnt is recomputed on each call from the old-version getters, so the decision
    // follows the generator's current old version.
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertBand(bandlist);
    }

    // Runs whether or not the 5.2.6 pass was needed.
    RhCnvRel.sConvertBand(bandlist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertMemo(TList memolist)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertMemo(memolist);
    }

    RhCnvRel.sConvertMemo(memolist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertImag(TList imaglist)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertImag(imaglist);
    }

    RhCnvRel.sConvertImag(imaglist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertDesc(TList desclist)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertDesc(desclist);
    }

    RhCnvRel.sConvertDesc(desclist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertCada(TList cadalist)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertCada(cadalist);
    }

    RhCnvRel.sConvertCada(cadalist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertEspe(TList espelist)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertEspe(espelist);
    }

    RhCnvRel.sConvertEspe(espelist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertForm(TList formlist)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertForm(formlist);
    }

    RhCnvRel.sConvertForm(formlist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertTota(TList totalist)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertTota(totalist);
    }

    RhCnvRel.sConvertTota(totalist, fClassVer, fTrans, this.fEditForm);
  }

  /**
   * Both passes hand the edit form's report format to sConvertSist.
   */
  public void convertSist(TList sistlist)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertSist(sistlist);
    }

    RhCnvRel.sConvertSist(fEditForm.getFormatReport(), sistlist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertBarr(TList barrlist)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertBarr(barrlist);
    }

    RhCnvRel.sConvertBarr(barrlist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertDese(TList deselist)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertDese(deselist);
    }

    RhCnvRel.sConvertDese(deselist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertRegr(TList regrlist)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertRegr(regrlist);
    }

    RhCnvRel.sConvertRegr(regrlist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertGraph(TList graphlist)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertGraph(graphlist);
    }

    RhCnvRel.sConvertGraph(graphlist, fClassVer, fTrans, this.fEditForm);
  }

  /**
   * Same chaining as the list methods, but the generator routines take no edit form.
   */
  public void convertGenerator(TSUserEdt lcGenerator)
  {
    if (fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()))
    {
      super.convertGenerator(lcGenerator);
    }

    RhCnvRel.sConvertGenerator(lcGenerator, fClassVer, fTrans);
  }

  public static TClass classOf()
  {
    return TClass.getInstance(TRhCnvRel527.class);
  }

  public TClass classType()
  {
    return classOf();
  }
}
