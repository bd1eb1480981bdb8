/*
 * Two report kinds that rhDefGrd.verTipRel chooses between from a model name.
 */
package br.com.quabelix.portaria.rhdefgrd;

import br.com.quabelix.asas.sys.SEnum;

public enum
  TTipoRelatorio implements SEnum<TTipoRelatorio>
{

  trLogica,
  trnormal
  ;

private static final TTipoRelatorio values[] = values();
/**
 * REF points at trLogica, the first constant.
 */
public static final TTipoRelatorio REF  = trLogica;
public TTipoRelatorio[] eValues() { return values; }

}
