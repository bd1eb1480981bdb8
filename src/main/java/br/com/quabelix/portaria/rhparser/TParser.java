/*
 * Hand-written lexer that turns a source text into TToken values, one per nextToken call.
 * setSource copies the text into fSource, points the cursor fCurChar at its start and resets
 * fCurLine to 1; it must run first, as fCurChar starts null. nextToken collects skipped line
 * breaks, spaces, tabs and comments into rPreValue, then picks one reader helper by the current
 * character; each helper advances the shared cursor in place with inc. previewToken runs the same
 * path and then restores the cursor and line, and input that fits no rule raises ECompile.
 */
package br.com.quabelix.portaria.rhparser;

import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.sys.PChar;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sysutils.SysUtils;

@SuppressWarnings("all")
public class TParser extends TObject {
  private char[] fSource = null;
  private int fCurLine;
  private PChar fCurChar;
  
  private final void iSetSource(final String aValue) {
    this.fSource = Sys.chars(aValue);
    this.fSource = Sys.<char[]>uniqueString(this.fSource);
    this.fCurChar = Sys.<PChar>getPChar(this.fSource);
    this.fCurLine = 1;
  }
  
  /**
   * Consumes consecutive line breaks that each start with CR, with an optional LF after each,
   * adding one to fCurLine per CR. For CR LF CR LF it counts two lines and returns all four
   * characters.
   */
  private final String iLineBreak(PChar aCurChar) {
    final PChar xBegin = Sys.copy(aCurChar);
    while (
      (aCurChar.get()==(char)13)) {
      this.fCurLine++;
      aCurChar.inc();
      if ((aCurChar.get()==(char)10)) {
        aCurChar.inc();
      }
    }
    String result = Sys.setString(Sys.<PChar>copy(xBegin), aCurChar.offsetFrom(xBegin));
    return result;
  }
  
  private final String iSkipSpaces(PChar aCurChar) {
    final PChar xBegin = Sys.copy(aCurChar);
    while (
      ((aCurChar.get()==' ') || (aCurChar.get()==(char)9))) {
      aCurChar.inc();
    }
    String result = Sys.setString(Sys.<PChar>copy(xBegin), aCurChar.offsetFrom(xBegin));
    return result;
  }
  
  /**
   * Runs from one character 64 to the next, not to the end of the line, and returns both
   * delimiters with the text between; CRs passed inside the comment do not change fCurLine.
   */
  private final String iSkipLineComment(PChar aCurChar) {
    final PChar xBegin = Sys.copy(aCurChar);
    // Steps over the opening delimiter first, or it would be taken as the closing one.
    aCurChar.inc();
    while (
      (aCurChar.get()!=(char)64)) {
      this.iCheckEnd(aCurChar);
      aCurChar.inc();
    }
    aCurChar.inc();
    String result = Sys.setString(Sys.<PChar>copy(xBegin), aCurChar.offsetFrom(xBegin));
    return result;
  }
  
  /**
   * Delphi read on past the terminating #0 of an unclosed comment or string; here the end of the
   * text stops the reader with the invalid-character error.
   */
  private final void iCheckEnd(final PChar aCurChar) {
    if ((aCurChar.get()=='\0')) {
      throw ECompile.createFmt(RtStringTranslator.transStr("VT6778","Caracter inválido na entrada de dados: \'%s\' ($%x)",true), aCurChar.get(), Sys.ord(aCurChar.get()));
    }
  }
  
  private final String iSkipBlockComment(PChar aCurChar) {
    final PChar xBegin = Sys.copy(aCurChar);
    aCurChar.inc(2);
    while (
      (SysUtils.strLIComp(
      Sys.<PChar>copy(aCurChar), 
      Sys.<PChar>getPChar("*/"), 
      2)!=0)) {
      this.iCheckEnd(aCurChar);
      aCurChar.inc();
    }
    aCurChar.inc(2);
    String result = Sys.setString(Sys.<PChar>copy(xBegin), aCurChar.offsetFrom(xBegin));
    return result;
  }
  
  /**
   * Any of these ends an identifier. Digits are absent, so "x1" stays one identifier. Tab and
   * the terminating '\0' end it too, as nextToken skips tabs and stops at '\0'.
   */
  private static final SetOf<Character> iIdentifier_cStopSymbols = 
    SetOf.create(Character.valueOf('+'), Character.valueOf('-'), Character.valueOf('*'), Character.valueOf('/'), Character.valueOf('('), Character.valueOf(')'), Character.valueOf('['), Character.valueOf(']'), Character.valueOf('{'), Character.valueOf('}'), Character.valueOf(':'), Character.valueOf(';'), Character.valueOf('\''), Character.valueOf('\"'), Character.valueOf(','), Character.valueOf('<'), Character.valueOf('>'), Character.valueOf('='), Character.valueOf((char)64), Character.valueOf(' '), Character.valueOf((char)13), Character.valueOf((char)10), Character.valueOf((char)9), Character.valueOf('\0'));
  
  /**
   * Compares the whole word case-insensitively with rhparser.cReservedWords in table order; the
   * first match sets the type, otherwise the token is ttIdentifier. rValue keeps the source
   * spelling, so 'SE' gives ttWordIf with rValue 'SE'. '.' is not a stop symbol, so 'a.b' comes
   * back as one identifier.
   */
  private final TToken iIdentifier(final PChar aCurChar) {
    final PChar xIdentBegin = Sys.copy(aCurChar);
    while (
      !TParser.iIdentifier_cStopSymbols.contains(aCurChar.get())) {
      aCurChar.inc();
    }
    int xIdentSize = aCurChar.offsetFrom(xIdentBegin);
    char[] xIdent = null;
    xIdent = Sys.setLength(xIdent, xIdentSize);
    SysUtils.strLCopy(Sys.<PChar>getPChar(xIdent), Sys.<PChar>copy(xIdentBegin), xIdentSize);
    int iStop = Sys.high(rhparser.cReservedWords, 1);
    final TToken result = new TToken();
    {
      int i = Sys.low(rhparser.cReservedWords, 1);
      while (true) {
        if (i>iStop) break;
        if ((SysUtils.strIComp(Sys.toStr(xIdent), Sys.toStr(rhparser.cReservedWords[i-1].rValue))==0)) {
          result.rType = rhparser.cReservedWords[i-1].rType;
          result.rValue = Sys.chars(Sys.toStr(xIdent));
          return result;
        }
        i++;
      }
    }
    result.rType = TTokenType.ttIdentifier;
    result.rValue = Sys.chars(Sys.toStr(xIdent));
    return result;
  }
  
  /**
   * Takes the first cSymbols entry that is a prefix of the input and steps past it, so table order
   * decides: for '<=' the '<=' entry is met before '<', giving one ttLessOrEqualThan. The result
   * gets the table token's own rValue array through assign.
   */
  private final TToken iSymbol(final PChar aCurChar) {
    int iStop = Sys.high(rhparser.cSymbols, 1);
    final TToken result = new TToken();
    {
      int i = Sys.low(rhparser.cSymbols, 1);
      while (true) {
        if (i>iStop) break;
        String xValue = Sys.toStr(rhparser.cSymbols[i-1].rValue);
        int xValueLength = Sys.length(xValue);
        if ((SysUtils.strLIComp(
          Sys.<PChar>copy(aCurChar), 
          Sys.<PChar>getPChar(xValue), 
          xValueLength)==0)) {
          result.assign(rhparser.cSymbols[i-1]);
          aCurChar.inc(xValueLength);
          return result;
        }
        i++;
      }
    }
    throw ECompile.createFmt(RtStringTranslator.transStr("VT6776","Símbolo inválido: \'%s\'",true), aCurChar.get());
  }
  
  /**
   * Reads to the next unescaped double quote, and rValue keeps both quotes. A backslash takes the
   * next character into the string, so \" does not end it, and a backslash before CR continues the
   * string on the next line, with the line counted by iLineBreak.
   */
  private final TToken iStringLiteral(final PChar aCurChar) {
    final PChar xBegin = Sys.copy(aCurChar);
    aCurChar.inc();
    while (
      (aCurChar.get()!='\"')) {
      this.iCheckEnd(aCurChar);
      if ((aCurChar.get()=='\\')) {
        aCurChar.inc();
        if ((aCurChar.get()==(char)13)) {
          this.iLineBreak(aCurChar);
        }
      }
      aCurChar.inc();
    }
    aCurChar.inc();
    final TToken result = new TToken();
    result.rType = TTokenType.ttStringLiteral;
    result.rValue = Sys.setString(Sys.<PChar>copy(xBegin), aCurChar.offsetFrom(xBegin)).toCharArray();
    return result;
  }
  
  /**
   * Exactly one character between single quotes, kept together with its quotes: 'a' is accepted,
   * while 'ab' throws because the third character is not a quote.
   */
  private final TToken iCharLiteral(final PChar aCurChar) {
    final PChar xBegin = Sys.copy(aCurChar);
    aCurChar.inc();
    aCurChar.inc();
    if ((aCurChar.get()!='\'')) {
      throw ECompile.create(RtStringTranslator.transStr("VT6777","Definição de caracter inválido",true));
    }
    aCurChar.inc();
    final TToken result = new TToken();
    result.rType = TTokenType.ttCharLiteral;
    result.rValue = Sys.setString(Sys.<PChar>copy(xBegin), aCurChar.offsetFrom(xBegin)).toCharArray();
    return result;
  }
  
  /**
   * nextToken calls this only on a digit, so the first append needs no check. A '.' after the
   * digits makes a ttFloatLiteral and is collected with the digits behind it: '12.5' and '12.' are
   * floats, and '12' is an integer. A leading '-' is never part of the number; it is read as a
   * symbol.
   */
  private final TToken iNumberLiteral(final PChar aCurChar) {
    {
      String xValue = "";
      do {
        xValue = xValue + Character.valueOf(aCurChar.get());
        aCurChar.inc();
      } while (!(!SetOf.range('0', '9').contains(aCurChar.get())));
      final TToken result = new TToken();
      if ((aCurChar.get()=='.')) {
        do {
          xValue = xValue + Character.valueOf(aCurChar.get());
          aCurChar.inc();
        } while (!(!SetOf.range('0', '9').contains(aCurChar.get())));
        result.rType = TTokenType.ttFloatLiteral;
      } else {
        result.rType = TTokenType.ttIntegerLiteral;
      }
      result.rValue = Sys.chars(xValue);
      return result;
    }
  }
  
  public final TToken nextToken() {
    final TToken result = new TToken();
    String xPreValue = "";
    while (true) {
      if ((this.fCurChar.get()=='\0')) {
        result.rType = TTokenType.ttEOF;
        result.rValue = Sys.chars("");
        break;
      }
      if ((this.fCurChar.get()==(char)13)) {
        xPreValue = xPreValue + this.iLineBreak(this.fCurChar);
      } else if ((TParser.iskipspaces_cSpaces.contains(this.fCurChar.get()))) {
        xPreValue = xPreValue + this.iSkipSpaces(this.fCurChar);
      } else if ((this.fCurChar.get()==(char)64)) {
        xPreValue = xPreValue + this.iSkipLineComment(this.fCurChar);
      } else if (
        (SysUtils.strLIComp(
        Sys.<PChar>copy(this.fCurChar), 
        Sys.<PChar>getPChar("/*"), 
        2)==0)) {
        xPreValue = xPreValue + this.iSkipBlockComment(this.fCurChar);
      } else if (
        rhparser.cAlpha.contains(this.fCurChar.get())) {
        result.assign(this.iIdentifier(this.fCurChar));
        break;
      } else if (
        rhparser.cStartSymbols.contains(this.fCurChar.get())) {
        result.assign(this.iSymbol(this.fCurChar));
        break;
      } else if ((this.fCurChar.get()=='\"')) {
        result.assign(this.iStringLiteral(this.fCurChar));
        break;
      } else if ((this.fCurChar.get()=='\'')) {
        result.assign(this.iCharLiteral(this.fCurChar));
        break;
      } else if (
        rhparser.cDigits.contains(this.fCurChar.get())) {
        result.assign(this.iNumberLiteral(this.fCurChar));
        break;
      } else {
        // Reached for characters in no class above, such as '!' or an accented letter.
        throw ECompile.createFmt(RtStringTranslator.transStr("VT6778","Caracter inválido na entrada de dados: \'%s\' ($%x)",true), this.fCurChar.get(), Sys.ord(this.fCurChar.get()));
      }
    }
    result.rPreValue = xPreValue;
    return result;
  }
  
  private static final SetOf<Character> iskipspaces_cSpaces = 
    SetOf.create(Character.valueOf(' '), Character.valueOf('\t'));
  
  /**
   * Returns the next token and restores the cursor and the line count, so the following
   * nextToken reads the same token again.
   */
  public final TToken previewToken() {
    // Copied because nextToken moves fCurChar itself rather than a separate cursor.
    final PChar xCurChar = Sys.copy(this.fCurChar);
    final int xCurLine = this.fCurLine;
    final TToken result = new TToken();
    result.assign(this.nextToken());
    this.fCurChar = Sys.copy(xCurChar);
    this.fCurLine = xCurLine;
    return result;
  }
  
  public final String getSource() {
    return Sys.toStr(this.fSource);
  }
  
  public final void setSource(final String value) {
    this.iSetSource(value);
  }
  
  public static TParser create() {
    TParser result = new TParser();
    try {
      result.runCreate();
      result.afterConstruction();
      return result;
    } catch (final Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
  }
  
  public static TClass classOf() {
    return TClass.getInstance(TParser.class);
  }
  
  public TClass classType() {
    return TParser.classOf();
  }
}
