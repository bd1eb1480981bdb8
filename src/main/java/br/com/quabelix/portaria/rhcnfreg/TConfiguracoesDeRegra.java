/*
 * Keeps a list of TConfiguracaoRegra objects and looks them up by integer identifier. adiciona
 * creates an entry with the given identifier and appends it to the list. retConfiguracao scans the
 * list in order and returns null when nothing matches. configuracao builds on retConfiguracao but
 * throws instead of returning null. runCreate builds the list, so it exists once create has run.
 */
package br.com.quabelix.portaria.rhcnfreg;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sysutils.BaseException;

public class TConfiguracoesDeRegra extends TObject
{
  private TList fConfiguracoes;

  @Override
  public void runCreate()
  {
    super.runCreate();
    fConfiguracoes = TList.create();
  }

  public static TConfiguracoesDeRegra create()
  {
    TConfiguracoesDeRegra result = new TConfiguracoesDeRegra();
    try
    {
      result.runCreate();
      result.afterConstruction();
      return result;
    }
    catch(Throwable e)
    {
      result.destroy();
      throw Sys.wrap(e);
    }

  }

  protected void runDestroy()
  {
    super.runDestroy();
  }

  public final TConfiguracaoRegra retConfiguracao(int aIdentificador)
  {
    TConfiguracaoRegra result = null;
    // Scans indexes from 0 to the last one in order; adiciona does not reject a repeated
    // identifier, so the entry added first is the one found.
    int iStop = Sys.pred(fConfiguracoes.getCount());
    for (int i = 0; i <= iStop; i++)
    {
      if (((TConfiguracaoRegra) fConfiguracoes.getItems(i)).getIdentificador() == aIdentificador)
      {
        return (TConfiguracaoRegra) fConfiguracoes.getItems(i);
      }
    }
    return result;
  }

  public final TConfiguracaoRegra configuracao(int aIdentificador)
  {
    TConfiguracaoRegra result;
    // With exactly one entry, that entry is returned whatever identifier is asked for: if only
    // identifier 1 is registered, configuracao(7) still returns it. With zero or several entries
    // the identifier must match, or a translated BaseException formatted with that identifier is
    // thrown.
    if (fConfiguracoes.getCount() == 1)
    {
      result = (TConfiguracaoRegra) fConfiguracoes.getItems(0);
    }
    else
    {
      result = retConfiguracao(aIdentificador);
      if (result == null)
      {
        throw BaseException.createFmt(RtStringTranslator.transStr("VT6698", "Não foi registrado um Configurador de regras para o Identificador %d", true), new Object[] { aIdentificador });
      }
    }
    return result;
  }

  public final TConfiguracaoRegra adiciona(int aIdentificador)
  {
    TConfiguracaoRegra result = TConfiguracaoRegra.create();
    result.setIdentificador(aIdentificador);
    fConfiguracoes.add(result);
    return result;
  }

  public static TClass classOf()
  {
    return TClass.getInstance(TConfiguracoesDeRegra.class);
  }

  public TClass classType()
  {
    return classOf();
  }

}
