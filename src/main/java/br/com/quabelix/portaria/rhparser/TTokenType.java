/*
 * Kinds of token the lexer returns: ttNone as the default, ttEOF at the end of the text, one value
 * per reserved word, ttIdentifier, operators and punctuation, and four literal kinds.
 */
package br.com.quabelix.portaria.rhparser;

import br.com.quabelix.asas.sys.SEnum;

@SuppressWarnings("all")
public enum TTokenType implements SEnum<TTokenType> {
  ttNone,
  ttEOF,
  ttWordBegin,
  ttWordEnd,
  ttWordDefine,
  ttWordFor,
  ttWordWhile,
  ttWordGoto,
  ttWordRule,
  ttWordIf,
  ttWordElse,
  ttWordCancel,
  ttWordAlpha,
  ttWordNumber,
  ttWordTable,
  ttWordFunction,
  ttWordContinue,
  ttWordBreak,
  ttWordVar,
  ttWordAnd,
  ttWordOr,
  ttWordOpen,
  ttWordClose,
  ttWordRead,
  ttWordWrite,
  ttWordReadLn,
  ttWordWriteLn,
  ttWordFormat,
  ttWordGrid,
  ttWordMessage,
  ttWordValRet,
  ttWordValStr,
  ttWordRefresh,
  ttWordInsert,
  ttWordDelete,
  ttWordCursor,
  ttWordSelect,
  ttWordUnique,
  ttWordDate,
  ttWordExecSQL,
  ttIdentifier,
  ttAdd,
  ttSubtract,
  ttMultiply,
  ttDivide,
  ttIncrement,
  ttDecrement,
  ttEqual,
  ttLessThan,
  ttGreaterThan,
  ttLessOrEqualThan,
  ttGreaterOrEqualThan,
  ttOpenParenthesis,
  ttCloseParenthesis,
  ttPeriod,
  ttComma,
  ttOpenBrackets,
  ttCloseBrackets,
  ttOpenBraces,
  ttCloseBraces,
  ttSemiComma,
  /**
   * Matches ':' in rhparser.cSymbols, while ttSemiComma above matches ';'.
   */
  ttSemiColon,
  ttStringLiteral,
  ttCharLiteral,
  ttFloatLiteral,
  ttIntegerLiteral,
  ttDiferent;
  
  /**
   * Cached once, so eValues returns the same array on every call instead of the fresh copy
   * values() makes.
   */
  private static final TTokenType[] values = values();
  
  public static final TTokenType REF = TTokenType.ttNone;
  
  public TTokenType[] eValues() {
    return values;
  }
}
