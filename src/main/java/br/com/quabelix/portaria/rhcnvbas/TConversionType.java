/*
 * Two constants implementing SEnum; eValues returns the array cached once from values(), and REF
 * is tcReport.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sys.SEnum;

public enum TConversionType
  implements SEnum<TConversionType>
{
  tcReport,
  tcRules;
  
  private static final TConversionType[] values = values();
  public static final TConversionType REF = tcReport;

  @Override
  public TConversionType[] eValues()
  {
    return values;
  }

}
