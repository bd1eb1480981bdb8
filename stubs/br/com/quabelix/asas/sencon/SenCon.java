// Stand-in for the absent runtime library: messages to the user (sMessage shows a message, or raises it as an exception).
package br.com.quabelix.asas.sencon;

public class SenCon {
  public static String sExceptionMsg(Throwable a0) {
    return a0.getMessage();
  }
  public static void sMessage(TSendMessage a0, String a1) {
    if (a0 == TSendMessage.smRaise)
      throw br.com.quabelix.asas.sysutils.BaseException.create(a1);
    br.com.quabelix.asas.dialogs.Dialogs.showMessage(a1);
  }
}
