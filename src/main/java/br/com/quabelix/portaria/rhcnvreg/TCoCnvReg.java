/*
 * Rewrites rule text for older system versions. A caller creates it with an origin, sets the four
 * version parts, then calls convert(String), which stores the text, applies each rewrite whose
 * version check passes and returns the result. The versions are zero after runCreate, so an
 * instance whose setters were never called compares as version 0.0.0.0.
 */
package br.com.quabelix.portaria.rhcnvreg;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sysutils.SysUtils;

public class TCoCnvReg extends TObject
{
  private short fSysVerAmb;
  private short fSysVerIno;
  private short fSysVerBas;
  private short fSysVerCpl;
  private TCnvOrigin fCnvOrigin = Sys.low(TCnvOrigin.REF);
  private String fRuleText = "";

  private final boolean verifySysVersion(short aVerAmb, short aVerIno, short aVerBas, short aVerCpl)
  {
    return Sys.smaller(SysUtils.format("%3.3d%3.3d%3.3d%3.3d", new Object[]{getSysVerAmb(), getSysVerIno(), getSysVerBas(), getSysVerCpl()}), SysUtils.format("%3.3d%3.3d%3.3d%3.3d", new Object[]{aVerAmb, aVerIno, aVerBas, aVerCpl}));

  }

  public final void runCreate(TCnvOrigin aCnvOrigin)
  {
    super.runCreate();
    fSysVerAmb = 0;
    fSysVerIno = 0;
    fSysVerBas = 0;
    fSysVerCpl = 0;
    fCnvOrigin = aCnvOrigin;
  }

  public static TCoCnvReg create(TCnvOrigin aCnvOrigin)
  {
    TCoCnvReg result = new TCoCnvReg();
    try
    {
      result.runCreate(aCnvOrigin);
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
    super.runDestroy();
  }

  public final String convert(String aRuleText)
  {
    // The text is kept in fRuleText, so getRuleText returns the converted rule after this call.
    fRuleText = aRuleText;
    convert();
    return fRuleText;
  }

  public final void convert()
  {


    // versão 5.4.1.56
    if (verifySysVersion((short)5, (short)4, (short)1, (short)56))
    {
      String xRuleAux = fRuleText;
      int i;
      // Searches case-insensitively and restarts from the beginning after each replacement, so
      // intparaalfa(x) becomes NumeroParaAlfa(x); the loop ends because the inserted
      // NumeroParaAlfa contains no IntParaAlfa.
      while (Sys.pos(SysUtils.upperCase("IntParaAlfa"), SysUtils.upperCase(xRuleAux)) > 0)
      {
        i = Sys.pos(SysUtils.upperCase("IntParaAlfa"), SysUtils.upperCase(xRuleAux));
        xRuleAux = Sys.delete(xRuleAux, i, 11);               // Remove o texto IntParaAlfa;
        xRuleAux = Sys.insert("NumeroParaAlfa", xRuleAux, i); // insere o texto NumeroParaAlfa na posição i;
      }
      fRuleText = xRuleAux;
    }

  }

  public final short getSysVerAmb()
  {
    return this.fSysVerAmb;
  }

  public final void setSysVerAmb(short value)
  {
    this.fSysVerAmb = value;
  }

  public final short getSysVerIno()
  {
    return this.fSysVerIno;
  }

  public final void setSysVerIno(short value)
  {
    this.fSysVerIno = value;
  }

  public final short getSysVerBas()
  {
    return this.fSysVerBas;
  }

  public final void setSysVerBas(short value)
  {
    this.fSysVerBas = value;
  }

  public final short getSysVerCpl()
  {
    return this.fSysVerCpl;
  }

  public final void setSysVerCpl(short value)
  {
    this.fSysVerCpl = value;
  }

  public final TCnvOrigin getCnvOrigin()
  {
    return this.fCnvOrigin;
  }

  public final String getRuleText()
  {
    return this.fRuleText;
  }

  public final void setRuleText(String value)
  {
    this.fRuleText = value;
  }

  public static TClass classOf()
  {
    return TClass.getInstance(TCoCnvReg.class);
  }

  public TClass classType()
  {
    return classOf();
  }

}
