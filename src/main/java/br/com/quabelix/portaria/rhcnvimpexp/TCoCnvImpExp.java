/*
 * Adapts the import/export rule hook to TCoCnvReg. Each rule whose text is not blank is rewritten
 * by a fresh TCoCnvReg tagged with origin coImpExp and loaded with the four version parts from
 * getFileVersions(). The rule is updated only when the rewritten text differs, and the register
 * lives for just one convertRule call. Configurations are stored but never reported as changed.
 */
package br.com.quabelix.portaria.rhcnvimpexp;

import br.com.quabelix.asas.classes.TStrings;
import br.com.quabelix.asas.senimco.TSConfig;
import br.com.quabelix.asas.senimmcv.TImportExportConvert;
import br.com.quabelix.asas.senimmcv.TRuleKind;
import br.com.quabelix.asas.senimmcv.TSystemVersions;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.VarBoolean;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvreg.TCnvOrigin;
import br.com.quabelix.portaria.rhcnvreg.TCoCnvReg;

/**
 * Import/export converter that is registered by rhcnvimpexp. Each non-blank rule goes through a
 * TCoCnvReg built with the file's system version numbers.
 */
public class TCoCnvImpExp extends TImportExportConvert
{
  private TSConfig fConfig;

  /**
   * Keeps aConfig in fConfig and returns false for every input; the aChanged argument has no
   * effect on the result.
   */
  public boolean convertConfig(TSConfig aConfig, boolean aChanged)
  {
    fConfig = aConfig;
    aChanged = false;
    return aChanged;
  }

  public void convertRule(TStrings aRule, VarBoolean aConverted, TRuleKind aKind, VarBoolean aChanged)
  {
    TCoCnvReg xCnvReg;

    // Reset first so that a blank rule, which skips the block below, reports no change; aConverted
    // is left as the caller set it in that case.
    aChanged.set(false);

    if (Sys.length(SysUtils.trim(aRule.getPropText())) > 0)
    {
      xCnvReg = TCoCnvReg.create(TCnvOrigin.coImpExp);
      try
      {
        xCnvReg.setSysVerAmb(getFileVersions().verAmb);
        xCnvReg.setSysVerIno(getFileVersions().verIno);
        xCnvReg.setSysVerBas(getFileVersions().verBas);
        xCnvReg.setSysVerCpl(getFileVersions().verCpl);
        String xRuleText = xCnvReg.convert(aRule.getPropText());
        // Plain string comparison: a conversion that yields identical text leaves aChanged and
        // aConverted false and the rule untouched.
        aChanged.set(!xRuleText.equals(aRule.getPropText()));
        aConverted.set(aChanged.get());
        if (aChanged.get())
          aRule.setPropText(xRuleText);
      }
      finally
      {
        // Placed in finally so the register is released even if a setter or the conversion throws.
        xCnvReg = SysUtils.freeAndNil(xCnvReg);
      }
    }
  }
  public static TCoCnvImpExp create(TSystemVersions aFileVersions, TSystemVersions aSystemVersions)
  {
    TCoCnvImpExp result = new TCoCnvImpExp();
    try
    {
      result.runCreate(aFileVersions, aSystemVersions);
      result.afterConstruction();
      return result;
    }
    catch (Throwable e)
    {
      result.destroy();
      throw Sys.wrap(e);
    }
  }

  public static TCoCnvImpExpClass classOf() { return (TCoCnvImpExpClass)TClass.getInstance(TCoCnvImpExp.class);}
  @Override
  public TCoCnvImpExpClass classType()  { return classOf();}

}
