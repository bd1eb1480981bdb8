/*
 * Exercises TParser's tokenizer and its ECompile errors, TLspParser's marking of tokens with
 * special types, and rhcnvuti's string helpers, all on short rule sources. tokens renders every
 * token up to EOF. classes renders the marks of each parsed token and also checks that the parsed
 * list prints back to the exact source. Each test has a five-second timeout because the tokens
 * loop ends only on an EOF token.
 */
package br.com.quabelix.portaria.rhparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.portaria.rhcnvrul.TLspParser;
import br.com.quabelix.portaria.rhcnvrul.TSpecialToken;
import br.com.quabelix.portaria.rhcnvrul.TSpecialType;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;

/** The LSP tokenizer and the token classifier, on the constructs the rule converters rest on. */
public class RuleParserTest {

  /** Type, value and skipped text of every token up to EOF, as "type[value]{pre}" joined by spaces. */
  private static String tokens(String aSource) {
    // Each token is written as its type name without its first two characters, its value in
    // brackets and its skipped text in braces. The braces appear only when that text is not empty.
    // For example ttEOF with a trailing CRLF becomes EOF[]{\r\n}.
    TParser p = TParser.create();
    p.setSource(aSource);
    StringBuilder b = new StringBuilder();
    for (TToken t = p.nextToken();; t = p.nextToken()) {
      b.append(t.rType.name().substring(2)).append('[').append(Sys.toStr(t.rValue)).append(']');
      if (!t.rPreValue.isEmpty())
        b.append('{').append(t.rPreValue).append('}');
      // The EOF token is appended before returning, so text skipped at the end still shows.
      if (t.rType == TTokenType.ttEOF)
        return b.toString();
      b.append(' ');
    }
  }

  /**
   * Returns the ECompile message. When the source tokenizes without error, fail throws
   * AssertionError, so the final return is never reached.
   */
  private static String error(String aSource) {
    try {
      tokens(aSource);
    } catch (ECompile e) {
      return e.getMessage();
    }
    fail("no ECompile for " + aSource);
    return null;
  }

  @Test(timeout = 5000)
  public void tokensKeepSpellingQuotesAndSkippedText() {
    // Words keep their spelling, and a qualified name such as R034FUN.NomFun is one identifier.
    // Quotes stay in literal values, including the escaped quote. The @ comment and line breaks
    // land in the skipped text of the following token.
    assertEquals("WordDefine[Definir] WordAlpha[Alfa]{ } Identifier[xNome]{ } SemiComma[;] Identifier[xNome]{\r\n}"
        + " Equal[=]{ } Identifier[R034FUN.NomFun]{ } SemiComma[;] Identifier[x]{ @ coment @ } Equal[=]{ }"
        + " FloatLiteral[3.14]{ } Add[+]{ } CharLiteral['a']{ } Add[+]{ } StringLiteral[\"s\\\"t\"]{ } SemiComma[;]"
        + " EOF[]{\r\n}",
        tokens("Definir Alfa xNome;\r\nxNome = R034FUN.NomFun; @ coment @ x = 3.14 + 'a' + \"s\\\"t\";\r\n"));
  }

  @Test(timeout = 5000)
  public void symbolsCommentsAndWordsIgnoringCase() {
    assertEquals("WordIf[SE] OpenParenthesis[(]{ } Identifier[a] LessOrEqualThan[<=] IntegerLiteral[10] Diferent[<>]"
        + " Identifier[b] CloseParenthesis[)] Identifier[c]{ /* x */ } Increment[++] SemiComma[;] EOF[]",
        tokens("SE (a<=10<>b) /* x */ c++;"));
  }

  @Test(timeout = 5000)
  public void tabAndTextEndCloseAnIdentifier() {
    // A tab becomes skipped text, and an identifier that ends at the end of the text is closed
    // without needing whitespace, so EOF has no skipped text.
    assertEquals("WordDefine[Definir] WordAlpha[Alfa]{\t} Identifier[x]{ } SemiComma[;] Identifier[x]{ } Equal[=]{ }"
        + " Identifier[abc]{ } EOF[]", tokens("Definir\tAlfa x; x = abc"));
  }

  @Test(timeout = 5000)
  public void unclosedStringOrCommentEndsWithTheTokenizersError() {
    for (String src : new String[] {"x = \"abc", "x = \"abc\\", "x = 1; @ open", "x = 1; /* open *"})
      assertTrue(src, error(src).startsWith("Caracter inválido na entrada de dados"));
    // A character literal holding two characters, or left open, gives this exact message.
    assertEquals("Definição de caracter inválido", error("x = 'ab';"));
    assertEquals("Definição de caracter inválido", error("x = '"));
    // The message names the unexpected character and its hexadecimal code.
    assertTrue(error("x = a ? b;").startsWith("Caracter inválido na entrada de dados: '?' ($3F)"));
  }

  /**
   * Lists value:Type for every mark a token carries other than stNone, in the enum's order and
   * then in token order. Tokens without marks add nothing.
   */
  private static String classes(String aSource) {
    TLspParser p = TLspParser.create();
    TList out = TList.create();
    p.setSource(aSource);
    p.parse(out);
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < out.getCount(); i++) {
      TSpecialToken t = (TSpecialToken) out.getItems(i);
      for (TSpecialType s : TSpecialType.values())
        if (s != TSpecialType.stNone && t.rSpecial.contains(s))
          b.append(Sys.toStr(t.rToken.rValue)).append(':').append(s.name().substring(2)).append(' ');
    }
    // Checks that the parsed list prints back to the exact source, whitespace included.
    assertEquals(aSource, rhcnvuti.specialTokenListToString(out));
    return b.toString().trim();
  }

  @Test(timeout = 5000)
  public void classifierMarksDeclarationsAndOperands() {
    // Declarations mark VarDefine. Both the assignment and the comparison n > 1 mark their left
    // and right operands, and the call x() is not marked.
    assertEquals("xNome:VarDefine xNome:InLeftOfOpe R034FUN.NomFun:InRightOfOpe n:VarDefine n:InLeftOfOpe 1:InRightOfOpe",
        classes("Definir Alfa xNome;\r\nxNome = R034FUN.NomFun;\r\nDefinir Numero n; Se (n > 1) x();\r\n"));
  }

  @Test(timeout = 5000)
  public void classifierFindsCursorsTheirSqlAndFields() {
    // The cursor declaration, its SQL string and the field read through it are marked. The
    // cursor's other uses add no marks.
    assertEquals("C1:CursorDef \"SELECT NomFun FROM R034FUN\":CursorSql x:InLeftOfOpe C1.NomFun:CursorField",
        classes("Definir Cursor C1;\r\nC1.SQL \"SELECT NomFun FROM R034FUN\";\r\nC1.AbrirCursor();\r\n"
            + "x = C1.NomFun; C1.Achou;"));
  }

  @Test(timeout = 5000)
  public void wordParserSplitsSqlIntoWordsAndSeparators() {
    // The result's lines, joined here with |, show that quotes, words, spaces and dots each become
    // their own item.
    assertEquals("\"|SELECT| |R034FUN|.|NomFun| |FROM| |R034FUN|\"|",
        rhcnvuti.wordParser("\"SELECT R034FUN.NomFun FROM R034FUN\"").getPropText().replace("\r\n", "|"));
    assertEquals("R034FUN|.|NomFun|", rhcnvuti.wordParser("R034FUN.NomFun").getPropText().replace("\r\n", "|"));
  }

  @Test(timeout = 5000)
  public void replacingByTextHoldingTheOldTextEnds() {
    // replaceString matches Soma and SOMA alike. strReplaceStr makes a single pass even though the
    // new text contains the old one, so CGC is not replaced again inside CGC/CNPJ.
    assertEquals("x = soma(a) + soma(b);", rhcnvuti.replaceString("x = Soma(a) + SOMA(b);", "Soma", "soma"));
    assertEquals("o CGC/CNPJ", rhcnvuti.strReplaceStr("o CGC", "CGC", "CGC/CNPJ"));
  }
}
