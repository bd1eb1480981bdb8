// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.rh.senior.rh000ass;

public class TConfiguracoesGerais {
  public static int vTamanhoNivPosLoc;
  public static int vNivPosLoc;
  public static int vQtdNivPosLoc;
}
