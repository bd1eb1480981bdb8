// Stand-in for the absent runtime library: the HR system's general settings the report units read: the organization chart's level layout (POSLOC of 10 levels of 3 characters).
package br.com.quabelix.rh.senior.rh000ass;

public class TConfiguracoesGerais {
  public static int vTamanhoNivPosLoc = 30;
  public static int vNivPosLoc = 3;
  public static int vQtdNivPosLoc = 10;
}
