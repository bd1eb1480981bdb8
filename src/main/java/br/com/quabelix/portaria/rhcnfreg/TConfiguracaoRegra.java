/*
 * Holds one rule configuration: an integer identifier, a source directory, a destination directory
 * and a binary file name. create builds it by running runCreate and then afterConstruction. The
 * directory setters store paths with a trailing backslash, so caminhoArquivoBinario can join
 * directory and file name directly.
 */
package br.com.quabelix.portaria.rhcnfreg;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TObject;

public class TConfiguracaoRegra extends TObject
{
  private String fDiretorioOrigem = "";
  private String fDiretorioDestino = "";
  private String fArquivoBinario = "";
  private int fIdentificador;
  
  public final void setDiretorioOrigem(String aValue)
  {
    fDiretorioOrigem = aValue;
    // Adds a backslash only when the last character is not one, so dados is stored as dados\ and
    // dados\ is kept unchanged.
    if (aValue.charAt(Sys.length(aValue) - 1) != '\\')
    {
      fDiretorioOrigem = aValue + '\\';
    }
  }

  public final void setDiretorioDestino(String aValue)
  {
    fDiretorioDestino = aValue;
    if (aValue.charAt(Sys.length(aValue) - 1) != '\\')
    {
      fDiretorioDestino = aValue + '\\';
    }
  }

  public final String caminhoArquivoBinario()
  {
    // With no destination set, the field's empty default makes this just the file name.
    return fDiretorioDestino + fArquivoBinario;
  }

  public final String getDiretorioOrigem()
  {
    return fDiretorioOrigem;
  }

  public final String getDiretorioDestino()
  {
    return fDiretorioDestino;
  }

  public final String getArquivoBinario()
  {
    return fArquivoBinario;
  }

  public final void setArquivoBinario(String aArquivoBinario)
  {
    fArquivoBinario = aArquivoBinario;
  }

  public final int getIdentificador()
  {
    return fIdentificador;
  }

  public final void setIdentificador(int aIdentificador)
  {
    fIdentificador = aIdentificador;
  }

  public static TConfiguracaoRegra create()
  {
    TConfiguracaoRegra result = new TConfiguracaoRegra();
    try
    {
      result.runCreate();
      result.afterConstruction();
      return result;
    }
    catch(Throwable e)
    {
      // If either construction step throws, the half-built object is destroyed before the error is
      // rethrown through Sys.wrap.
      result.destroy();
      throw Sys.wrap(e);
    }

  }

  public static TClass classOf()
  {
    return TClass.getInstance(TConfiguracaoRegra.class);
  }

  public TClass classType()
  {
    return classOf();
  }

}
