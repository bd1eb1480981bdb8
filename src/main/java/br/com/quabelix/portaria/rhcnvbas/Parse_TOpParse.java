/*
 * Four constants implementing SEnum; eValues returns the array cached once from values(), and REF
 * is Nulo, the first constant.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sys.SEnum;

public enum Parse_TOpParse
  implements SEnum<Parse_TOpParse>
{
  Nulo, 
  AddToken, 
  AddTokenAndClear, 
  StoreToken;
  
  private static final Parse_TOpParse[] values = values();
  public static final Parse_TOpParse REF = Nulo;

  @Override
  public Parse_TOpParse[] eValues()
  {
    return values;
  }

}
