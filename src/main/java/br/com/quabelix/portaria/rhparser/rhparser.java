/*
 * Character classes and lookup tables shared by TParser. cAlpha, cDigits and cStartSymbols choose
 * which reader nextToken calls for the current character, and the two TToken tables give the token
 * type for a reserved word or a symbol. The tables set rPreValue to null, which nextToken replaces
 * before returning a token.
 */
package br.com.quabelix.portaria.rhparser;

import br.com.quabelix.asas.sys.SetOf;

@SuppressWarnings("all")
public class rhparser {
  /**
   * Only ASCII letters and underscore start an identifier; a digit may follow later, since digits
   * are not stop symbols for iIdentifier.
   */
  public static final SetOf<Character> cAlpha = SetOf.<Character>union(SetOf.range('A', 'Z'),SetOf.range('a', 'z'),SetOf.<Character>create(Character.valueOf('_')));
  
  public static final SetOf<Character> cDigits = 
    SetOf.range('0', '9');
  
  /**
   * Each of these sends nextToken to iSymbol, and each has an entry in cSymbols; a '/' followed by
   * '*' is caught earlier as a block comment.
   */
  public static final SetOf<Character> cStartSymbols = 
    SetOf.create(Character.valueOf('+'), Character.valueOf('-'), Character.valueOf('*'), Character.valueOf('/'), Character.valueOf('>'), Character.valueOf('<'), Character.valueOf('='), Character.valueOf('{'), Character.valueOf('}'), Character.valueOf('('), Character.valueOf(')'), Character.valueOf('['), Character.valueOf(']'), Character.valueOf('.'), Character.valueOf(','), Character.valueOf(';'), Character.valueOf(':'));
  
  /**
   * Looked up case-insensitively over the whole identifier, so 'Abrir' also matches 'abrir' and
   * 'ABRIR', and a word that only starts with a reserved word, such as 'send', stays ttIdentifier.
   * 'cancel' and 'cancela' both give ttWordCancel; 'end' gives ttWordVar, while ttWordEnd comes
   * from 'fim'.
   */
  final static TToken[] cReservedWords = {new TToken(TTokenType.ttWordBegin,"inicio",null), new TToken(TTokenType.ttWordEnd,"fim",null), new TToken(TTokenType.ttWordDefine,"definir",null), new TToken(TTokenType.ttWordFor,"para",null), new TToken(TTokenType.ttWordWhile,"enquanto",null), new TToken(TTokenType.ttWordGoto,"vapara",null), new TToken(TTokenType.ttWordRule,"regra",null), new TToken(TTokenType.ttWordIf,"se",null), new TToken(TTokenType.ttWordElse,"senao",null), new TToken(TTokenType.ttWordCancel,"cancel",null), new TToken(TTokenType.ttWordCancel,"cancela",null), new TToken(TTokenType.ttWordAlpha,"alfa",null), new TToken(TTokenType.ttWordNumber,"numero",null), new TToken(TTokenType.ttWordTable,"tabela",null), new TToken(TTokenType.ttWordFunction,"funcao",null), new TToken(TTokenType.ttWordContinue,"continue",null), new TToken(TTokenType.ttWordBreak,"pare",null), new TToken(TTokenType.ttWordVar,"end",null), new TToken(TTokenType.ttWordAnd,'e',null), new TToken(TTokenType.ttWordOr,"ou",null), new TToken(TTokenType.ttWordOpen,"Abrir",null), new TToken(TTokenType.ttWordClose,"fechar",null), new TToken(TTokenType.ttWordRead,"ler",null), new TToken(TTokenType.ttWordWrite,"gravar",null), new TToken(TTokenType.ttWordReadLn,"lernl",null), new TToken(TTokenType.ttWordWriteLn,"gravarnl",null), new TToken(TTokenType.ttWordFormat,"formatar",null), new TToken(TTokenType.ttWordGrid,"grid",null), new TToken(TTokenType.ttWordMessage,"mensagem",null), new TToken(TTokenType.ttWordValRet,"valret",null), new TToken(TTokenType.ttWordValStr,"valstr",null), new TToken(TTokenType.ttWordRefresh,"atualizar",null), new TToken(TTokenType.ttWordInsert,"inserir",null), new TToken(TTokenType.ttWordDelete,"excluir",null), new TToken(TTokenType.ttWordCursor,"cursor",null), new TToken(TTokenType.ttWordSelect,"select",null), new TToken(TTokenType.ttWordUnique,"unico",null), new TToken(TTokenType.ttWordDate,"data",null), new TToken(TTokenType.ttWordExecSQL,"execsql",null)};

  /**
   * Matched as prefixes in this order, and the first hit wins: '++' and '--' are reached before
   * '+' and '-', and '<=' and '>=' before '<' and '>'.
   */
  static final TToken[] cSymbols = {new TToken(TTokenType.ttIncrement,"++",null), new TToken(TTokenType.ttDecrement,"--",null), new TToken(TTokenType.ttLessOrEqualThan,"<=",null), new TToken(TTokenType.ttGreaterOrEqualThan,">=",null), new TToken(TTokenType.ttAdd,'+',null), new TToken(TTokenType.ttSubtract,'-',null), new TToken(TTokenType.ttMultiply,'*',null), new TToken(TTokenType.ttDivide,'/',null),  new TToken(TTokenType.ttEqual,'=',null), new TToken(TTokenType.ttDiferent,"<>",null), new TToken(TTokenType.ttLessThan,'<',null), new TToken(TTokenType.ttGreaterThan,'>',null), new TToken(TTokenType.ttOpenParenthesis,'(',null), new TToken(TTokenType.ttCloseParenthesis,')',null), new TToken(TTokenType.ttPeriod,'.',null), new TToken(TTokenType.ttComma,',',null), new TToken(TTokenType.ttOpenBrackets,'[',null), new TToken(TTokenType.ttCloseBrackets,']',null), new TToken(TTokenType.ttOpenBraces,'{',null), new TToken(TTokenType.ttCloseBraces,'}',null), new TToken(TTokenType.ttSemiComma,';',null), new TToken(TTokenType.ttSemiColon,':',null)};
}
