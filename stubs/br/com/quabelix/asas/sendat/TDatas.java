// Stand-in for the absent runtime library: a system day number (days since the zero date 31/12/1900, read unsigned) written as an SQL date literal.
package br.com.quabelix.asas.sendat;

import br.com.quabelix.asas.sys.Sys;

public class TDatas {
  public static String toDB(short a0) {
    return "DATE '" + java.time.LocalDate.of(1900, 12, 31).plusDays(Sys.unsigned(a0)) + "'";
  }
}
