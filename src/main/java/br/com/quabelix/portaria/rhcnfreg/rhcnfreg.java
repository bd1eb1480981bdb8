/*
 * Gives access to one shared TConfiguracoesDeRegra, created on the first configuradorDeRegras
 * call. The static initializer registers the class with Sys.finalizeOnExit, and finalization frees
 * the shared instance through SysUtils.freeAndNil.
 */
package br.com.quabelix.portaria.rhcnfreg;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.SysUtils;

public class rhcnfreg
{
  public static final byte cRegrasGerais = 1;

  public static TConfiguracoesDeRegra configuradorDeRegras()
  {
    if (fConfiguracoesDeRegra == null)
    {
      fConfiguracoesDeRegra = TConfiguracoesDeRegra.create();
    }
    return fConfiguracoesDeRegra;
  }

  private static TConfiguracoesDeRegra fConfiguracoesDeRegra = null;
  
  public static void finalization()
  {
    fConfiguracoesDeRegra = SysUtils.freeAndNil(fConfiguracoesDeRegra);
  }

  static
  {
    Sys.finalizeOnExit(rhcnfreg.class);
  }

}
