/*
 * Holds process-wide mutable state as public static fields, shared by every class that reads or
 * writes them, plus the constant QTDVARMOD.
 */
package br.com.quabelix.portaria.rhvarvet;

public class rhvarvet {
  /**
   * Fixed at 1700 and narrowed to short by the cast; unlike the other fields it cannot be
   * reassigned.
   */
  public static final short QTDVARMOD = (short) 1700;
  public static boolean xvervar = false ;
  public static String ediIdnFun = "";
  public static String ediIdnFil = "";
  public static String menLog = "";
  public static short codErroEnviaEmail = 0 ;
  public static String msgErroEnviaEmail = "";
  public static int numFicReg = 0 ;
  public static String codCarReg = "";
  public static String carVagReg = "";
  public static String auxstring = "";
  public static byte tipoInfSal = 0 ;
  public static byte tipoFicMed = 0 ;
  public static byte tipoEfeCan = 0 ;
  public static byte tipoEmpAnt = 0 ;
  public static short tipDocEmp = 0 ;
  public static int cadastroAntigo = 0 ;
  public static int numPagSis = 0 ;
  public static short vMensagemWeb = 0 ;
  public static String tipDisEpi = "";
  public static byte oriRppRes = 0 ;
  public static byte oriHisAfa = 0 ;
  public static byte oriRegAprInd = 0 ;
  public static String sQLStringRegra = "";
  public static short venExa = 0 ;
  /**
   * The only field without an initializer; Java starts it at 0.0, matching the explicit zeros
   * elsewhere.
   */
  public static double valorArredondado ;
  public static String temNotaZero = "";
  public static byte avlPastaAtiva = 0 ;
  public static String retDesNat = "";
  public static String rG_RetDes = "";
}
