/*
 * Converts report definitions to the 5.2.6 layout. Each convert method hands one list of report
 * elements to the matching RhCnvRel routine, together with fClassVer, the shared fTrans list and
 * the edit form, and subclasses chain onto these methods. getVersaoAnt exposes the version the
 * report was saved with, and ajustaVersaoAnt picks between that and a conversion version.
 * Instances must come from create, whose runCreate allocates the two TVersao objects that
 * runDestroy frees.
 */
package br.com.quabelix.portaria.rhcnvrel;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.sencamgr.TSCadastro;
import br.com.quabelix.asas.sencamgr.TSFormula;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.senglbpf.SenGlbPf;
import br.com.quabelix.asas.sengrd.TDefinit;
import br.com.quabelix.asas.sengrdev.TSConvertGenerator;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvuti.TVersao;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;

public class TRhCnvRel526 extends TSConvertGenerator
{
  /**
   * Reused by every getVersaoAnt call; callers must not free it, and its fields change on the next
   * call.
   */
  private TVersao fVersaoAnt;
  /**
   * The version this class converts to, 5.2.6 with no build set; it is passed to every RhCnvRel
   * routine.
   */
  private TVersao fClassVer;
  protected TList fTrans;

  /**
   * Copies the old-version parts from the generator into fVersaoAnt and returns that same object.
   * A CPL of zero or less becomes build 1, so CPL 0 gives build 1 while CPL 12 gives build 12.
   */
  public final TVersao getVersaoAnt()
  {
    fVersaoAnt.setVerCon(getOldVerCon());
    fVersaoAnt.setVerIno(getOldVerIno());
    fVersaoAnt.setVerBas(getOldVerBas());

    if (getOldVerCPL() > 0)
    {
      fVersaoAnt.setVerBui(getOldVerCPL());
    }
    else
    {
      fVersaoAnt.setVerBui(1);
    }

    return fVersaoAnt;
  }

  /**
   * Replaces a TSCadastro control with a new TSFormula placed and styled like it, whose print
   * lines are aRuler with each RhCnvRel.cNomFormula replaced by the new formula's name. aCadastro
   * is freed on success, so the caller's reference must not be used afterwards.
   */
  final void cadastroToFormula(TSCadastro aCadastro, String aRuler)
  {
    TSFormula xFormula = TSFormula.create(fEditForm);
    try
    {
      xFormula.setName(SenGlbPf.pickNameComponent(fEditForm, xFormula.className()));
      xFormula.setEnabled(aCadastro.getEnabled());
      xFormula.setParent(aCadastro.getParent());
      xFormula.setSCol(aCadastro.getSCol());
      xFormula.setSRow(aCadastro.getSRow());
      xFormula.setSColPixels(aCadastro.getSColPixels());
      xFormula.setSRowPixels(aCadastro.getSRowPixels());
      xFormula.setSCanPrint(aCadastro.getSCanPrint());
      xFormula.setTCustomLabelTCustomLabelAutoSize(aCadastro.getTCustomLabelTCustomLabelAutoSize());
      xFormula.setColor(aCadastro.getColor());
      xFormula.setFont(aCadastro.getFont());
      xFormula.setParentColor(aCadastro.getParentColor());
      xFormula.setParentFont(aCadastro.getParentFont());
      xFormula.setLeft(aCadastro.getLeft());
      xFormula.setTop(aCadastro.getTop());
      xFormula.getCanvas().setFont(aCadastro.getFont());
      xFormula.setHeight(aCadastro.getHeight());
      xFormula.setWidth(aCadastro.getWidth());
      xFormula.getSOnPrint().getLines().setPropText(rhcnvuti.strReplaceStr(aRuler, RhCnvRel.cNomFormula, xFormula.getName()));

      // Applies only when the form belongs to a TDefinit with an open inspector: the formula
      // becomes the control reader, the old control's parent is selected, and the old control's
      // node is removed before it is freed.
      if (fEditForm.getPropOwner() instanceof TDefinit && ((TDefinit) fEditForm.getPropOwner()).getFormInspector() != null)
      {
        fEditForm.setControlReader(xFormula);
        ((TDefinit) fEditForm.getPropOwner()).getFormInspector().setActualControl(aCadastro.getParent());
        ((TDefinit) fEditForm.getPropOwner()).getFormInspector().deleteTreeNode(aCadastro);
      }
      aCadastro = SysUtils.freeAndNil(aCadastro);
    }
    catch (Throwable any)
    {
      // On any failure the new formula is taken out of the inspector, discarded, and the error is
      // rethrown.
      if (fEditForm.getPropOwner() instanceof TDefinit && ((TDefinit) fEditForm.getPropOwner()).getFormInspector() != null)
      {
        ((TDefinit) fEditForm.getPropOwner()).getFormInspector().deleteTreeNode(xFormula);
      }
      xFormula = SysUtils.freeAndNil(xFormula);
      throw Sys.wrap(any);
    }
  }

  public void runCreate()
  {
    super.runCreate();
    fVersaoAnt = TVersao.create();
    fClassVer = TVersao.create();
    fClassVer.setVerCon(5);
    fClassVer.setVerIno(2);
    fClassVer.setVerBas(6);
  }

  public static TRhCnvRel526 create()
  {
    TRhCnvRel526 result = new TRhCnvRel526();
    try
    {
      result.runCreate();
      result.afterConstruction();
      return result;
    }
    catch (Throwable e)
    {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  /**
   * Frees the two version objects before the base teardown runs.
   */
  @Override
  protected void runDestroy()
  {
    fClassVer = SysUtils.freeAndNil(fClassVer);
    fVersaoAnt = SysUtils.freeAndNil(fVersaoAnt);
    super.runDestroy();
  }

  public void convertBand(TList bandlist)
  {
    RhCnvRel.sConvertBand(bandlist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertMemo(TList memolist)
  {
    RhCnvRel.sConvertMemo(memolist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertImag(TList imaglist)
  {
    RhCnvRel.sConvertImag(imaglist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertDesc(TList desclist)
  {
    RhCnvRel.sConvertDesc(desclist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertCada(TList cadalist)
  {
    RhCnvRel.sConvertCada(cadalist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertEspe(TList espelist)
  {
    RhCnvRel.sConvertEspe(espelist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertForm(TList formlist)
  {
    RhCnvRel.sConvertForm(formlist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertTota(TList totalist)
  {
    RhCnvRel.sConvertTota(totalist, fClassVer, fTrans, this.fEditForm);
  }

  /**
   * Unlike the other lists, system fields also get the edit form's report format.
   */
  public void convertSist(TList sistlist)
  {
    RhCnvRel.sConvertSist(fEditForm.getFormatReport(), sistlist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertBarr(TList barrlist)
  {
    RhCnvRel.sConvertBarr(barrlist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertDese(TList deselist)
  {
    RhCnvRel.sConvertDese(deselist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertRegr(TList regrlist)
  {
    RhCnvRel.sConvertRegr(regrlist, fClassVer, fTrans, this.fEditForm);
  }

  public void convertGraph(TList graphlist)
  {
    RhCnvRel.sConvertGraph(graphlist, fClassVer, fTrans, this.fEditForm);
  }

  /**
   * The generator conversion receives no edit form.
   */
  public void convertGenerator(TSUserEdt lcGenerator)
  {
    RhCnvRel.sConvertGenerator(lcGenerator, fClassVer, fTrans);
  }

  public final TVersao ajustaVersaoAnt(TVersao aVersaoCnv, TVersao aVersaoAnt)
  {
    TVersao result;

    if (aVersaoCnv.valorNumerico_Sem_Build() > aVersaoAnt.valorNumerico_Sem_Build())
    {
      result = TVersao.create();

      result.setVerCon(aVersaoCnv.getVerCon());
      result.setVerIno(aVersaoCnv.getVerIno());
      result.setVerBas(aVersaoCnv.getVerBas());
      result.setVerBui(0);
    }
    else
    {
      result = aVersaoAnt;
    }

    return result;
  }

  public static TClass classOf()
  {
    return TClass.getInstance(TRhCnvRel526.class);
  }

  public TClass classType()
  {
    return classOf();
  }
}
