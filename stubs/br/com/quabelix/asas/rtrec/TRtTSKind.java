// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtrec;

public enum TRtTSKind {
  fkString, fkBoolean, fkChar, fkMasked, fkWord, fkLongint, fkDate, fkTime, fkByte, fkInteger, fkDouble, fkLongTime;
}
