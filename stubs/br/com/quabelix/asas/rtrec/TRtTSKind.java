// Stand-in for the absent runtime library: the kinds of field values (string, numbers, date, time ...).
package br.com.quabelix.asas.rtrec;

public enum TRtTSKind {
  fkString, fkBoolean, fkChar, fkMasked, fkWord, fkLongint, fkDate, fkTime, fkByte, fkInteger, fkDouble, fkLongTime;
}
