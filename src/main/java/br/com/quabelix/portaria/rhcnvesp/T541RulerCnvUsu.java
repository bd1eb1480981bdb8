/*
 * Rewrites the token list of a rule, then turns it back into rule text. First, converteTabelas
 * walks the parsed tokens. It replaces or marks references to certain table fields, and it records
 * in four flags and a sorted field list which helper code the rule will need. Then convert applies
 * the base-class conversion for each accepted version, and converteEspecial renumbers some integer
 * codes. Next, insValCnvTabelas inserts variable declarations and cursor code for each flag that
 * was set. Last, when there is no edit form, the text passes through a TRulerConverter per
 * accepted version. The converteTabelas step reads fIsRegraPP, so that flag must be set before
 * convert runs.
 */
package br.com.quabelix.portaria.rhcnvesp;

import br.com.quabelix.asas.classes.TDuplicates;
import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.senlex.TSCompiler;
import br.com.quabelix.asas.senlex.TSFunctionRec;
import br.com.quabelix.asas.sensisvr.SenSisVr;
import br.com.quabelix.asas.sys.SetOf;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvbas.TConversionType;
import br.com.quabelix.portaria.rhcnvbas.TRulerConverter;
import br.com.quabelix.portaria.rhcnvbas.TTransList;
import br.com.quabelix.portaria.rhcnvrul.TSpecialRulerCnv;
import br.com.quabelix.portaria.rhcnvrul.TSpecialToken;
import br.com.quabelix.portaria.rhcnvrul.TSpecialType;
import br.com.quabelix.portaria.rhcnvuti.TVersao;
import br.com.quabelix.portaria.rhcnvuti.rhcnvuti;
import br.com.quabelix.portaria.rhdepara.rhdepara;
import br.com.quabelix.portaria.rhparser.TTokenType;

public class T541RulerCnvUsu extends TSpecialRulerCnv
{

/**
 * Compiler created in t541RulerCnvUsurunCreate; it exists only to supply fFunctionList.
 */
private TSCompiler fComp;

/**
 * Function list taken from fComp; isGeneratorControl searches it by name, ignoring case.
 */
private TList fFunctionList;


/**
 * Names of R024HIS fields that converteTabelas_VerificaR024CAR rewrote. It is sorted and ignores
 * duplicates, so each field gets one declaration and one select column in insValCnvTabelas, in
 * sorted order.
 */
private TStringList fListInfSal;

/**
 * Selects the replacement names for CODVIN and CODSIN: CnvCodVin/CnvCodSin when set,
 * CodVinEmp/CodSinEmp otherwise. It also lets cursor fields enter the rewrite chain only when
 * clear.
 */
private boolean fIsRegraPP;

/**
 * The four fInsere flags are set during converteTabelas and tell insValCnvTabelas which blocks of
 * generated code to insert.
 */
private boolean fInsereCodVin;

private boolean fInsereCodSin;

private boolean fInsereCodOem;

private boolean fInsereInfSal;


/**
 * Each entry is TABLE.FIELD. A cursor SQL text that names the field without naming its table gets
 * marked for checking.
 */
private static final String[] ConverteTabelas_VerifySQLStmt_cFieldsChanged = new String[] {"R038HSI.CODSIN","R038HVI.CODVIN","R034USU.CRIUSU","R034USU.CODUSU","R024HIS.CLAFIM","R024HIS.CLAINI","R024HIS.CLAINS","R024HIS.ESTSAL","R038HCT.CODOEM","R038HCT.PREINI","R038HCT.PREFIM","R024HIS.EXPCAR","R024HIS.GRAINS","R024HIS.NIVFIM","R024HIS.NIVINI","R024HIS.NIVINS","R024HIS.QTDPON","R024HIS.TIPEXP","R024HIS.TIPSAL"};


/**
 * Comma list searched by substring with the uppercased field name to decide whether an R024CAR
 * field is rewritten.
 */
private static final String ConverteTabelas_VerificaR024CAR_cFieldsR024HIS = "CLAFIM,CLAINI,CLAINS,ESTSAL,EXPCAR,GRAINS,NIVFIM,NIVINI,NIVINS,QTDPON,TIPEXP,TIPSAL";

/**
 * Marks a cursor SQL token with cMsgVerif at the first listed field found in its uppercased text
 * whose table name is absent. Example: text containing CODVIN but not R038HVI is marked; text
 * containing both is not.
 */
private void converteTabelas_VerifySQLStmt(final TSpecialToken aToken)
{
  String xField = "";
  String xTable = "";
  int iStop = Sys.high(ConverteTabelas_VerifySQLStmt_cFieldsChanged);
  for(int i = 0; i <= iStop; ++i)
  {
    xField = ConverteTabelas_VerifySQLStmt_cFieldsChanged[i];
    // Sys.copy and Sys.pos are 1-based and pos returns 0 when absent. For "R038HSI.CODSIN" the dot
    // is at 8, so the table is chars 1..7 and the field starts at 9.
    xTable = Sys.copy(xField, 1, Sys.pos(".", xField) - 1);
    xField = Sys.copy(xField, Sys.pos(".", xField) + 1, Sys.length(xField));
    if(Sys.pos(xField, SysUtils.upperCase(Sys.toStr(aToken.rToken.rValue))) > 0 && Sys.pos(xTable, SysUtils.upperCase(Sys.toStr(aToken.rToken.rValue))) == 0)
    {
      aToken.rToken.rPreValue = rhcnvesp.cMsgVerif;
      break;
    }
  }
}

private boolean converteTabelas_VerificaCodOem(final TSpecialToken aToken)
{
  boolean result;
  result = false;
  // The test is a substring search, so any token whose value contains CODOEM matches, including a
  // qualified name such as R038HCT.CodOem.
  if(Sys.pos("CODOEM", SysUtils.upperCase(Sys.toStr(aToken.rToken.rValue))) > 0)
  {
    fInsereCodOem = true;
    // Keeps the original text as a conversion note in rPreValue before the value is replaced.
    aToken.rToken.rPreValue = SysUtils.format(rhcnvesp.cMsgConv, new Object[] {Sys.toStr(aToken.rToken.rValue)});
    aToken.rToken.rValue = Sys.chars("vOutEmp");
    result = true;
  }
  return result;
  
}

/**
 * Returning true changes nothing on the token; it only stops the check chain in converteTabelas,
 * so later checks leave PREINI references as they are.
 */
private boolean converteTabelas_VerificaPreIni(final TSpecialToken aToken)
{
  boolean result;
  result = false;
  if(Sys.pos("PREINI", SysUtils.upperCase(Sys.toStr(aToken.rToken.rValue))) > 0)
  {
    result = true;
  }
  return result;
  
}

/**
 * Same as the PREINI check: a match only ends the check chain without touching the token.
 */
private boolean converteTabelas_VerificaPreFim(final TSpecialToken aToken)
{
  boolean result;
  result = false;
  if(Sys.pos("PREFIM", SysUtils.upperCase(Sys.toStr(aToken.rToken.rValue))) > 0)
  {
    result = true;
  }
  return result;
  
}

private boolean converteTabelas_VerificaCodVin(final TSpecialToken aToken)
{
  boolean result;
  result = false;
  if(Sys.pos("CODVIN", SysUtils.upperCase(Sys.toStr(aToken.rToken.rValue))) > 0)
  {
    // The flag becomes true only in rule-PP mode. Outside it, CODVIN is just renamed to CodVinEmp
    // and no cursor code is generated.
    if(!fInsereCodVin && getIsRegraPP())
    {
      fInsereCodVin = fIsRegraPP;
    }
    aToken.rToken.rPreValue = SysUtils.format(rhcnvesp.cMsgConv, new Object[] {Sys.toStr(aToken.rToken.rValue)});
    if(!fIsRegraPP)
    {
      aToken.rToken.rValue = Sys.chars("CodVinEmp");
    }
    else
    {
      aToken.rToken.rValue = Sys.chars("CnvCodVin");
    }
    result = true;
  }
  return result;
  
}

private boolean converteTabelas_VerificaCodSin(final TSpecialToken aToken)
{
  boolean result;
  result = false;
  if(Sys.pos("CODSIN", SysUtils.upperCase(Sys.toStr(aToken.rToken.rValue))) > 0)
  {
    // Same pattern as CODVIN: only rule-PP mode requests the generated R038HSI lookup.
    if(!fInsereCodSin && getIsRegraPP())
    {
      fInsereCodSin = fIsRegraPP;
    }
    aToken.rToken.rPreValue = SysUtils.format(rhcnvesp.cMsgConv, new Object[] {Sys.toStr(aToken.rToken.rValue)});
    if(!fIsRegraPP)
    {
      aToken.rToken.rValue = Sys.chars("CodSinEmp");
    }
    else
    {
      aToken.rToken.rValue = Sys.chars("CnvCodSin");
    }
    result = true;
  }
  return result;
  
}

private boolean converteTabelas_VerificaR024CAR(final TSpecialToken aToken, final String aTable, final String aField)
{
  boolean result;
  result = false;
  // Cursor fields are excluded. The table must be R024CAR, compared ignoring case, and the field
  // must appear in the R024HIS field list.
  if(!aToken.rSpecial.contains(TSpecialType.stCursorField) && SysUtils.compareText("R024CAR", aTable) == 0 && Sys.pos(SysUtils.upperCase(aField), ConverteTabelas_VerificaR024CAR_cFieldsR024HIS) > 0)
  {
    if(!fInsereInfSal)
    {
      fInsereInfSal = true;
    }
    // The field is stored as written in the token; insValCnvTabelas later uses it to build
    // Cnv<field> names and to look the field up in R024HIS.
    fListInfSal.add(aField);
    aToken.rToken.rPreValue = SysUtils.format(rhcnvesp.cMsgConv, new Object[] {Sys.toStr(aToken.rToken.rValue)});
    // Example: R024CAR.NivIni becomes CnvNivIni, the variable that the generated R024HIS cursor
    // fills.
    aToken.rToken.rValue = Sys.chars(SysUtils.format("Cnv%s", new Object[] {aField}));
  }
  // Always false, even after a rewrite. The chain then goes on to the R204 check, which cannot
  // match because it needs table R204DEB or R204PER.
  return result;
  
}

private boolean converteTabelas_VerificaR204DEB_R204PER(final TSpecialToken aToken, final String aTable, final String aField)
{
  boolean result;
  result = false;
  // Matches IniPer of R204DEB or R204PER, ignoring case, outside cursor fields. The token is only
  // annotated, and its value is kept.
  if(!aToken.rSpecial.contains(TSpecialType.stCursorField) && (SysUtils.compareText("R204DEB", aTable) == 0 || SysUtils.compareText("R204PER", aTable) == 0) && SysUtils.compareText(aField, "IniPer") == 0)
  {
    result = true;
    aToken.rToken.rPreValue = SysUtils.format(rhcnvesp.cMsgConv, new Object[] {Sys.toStr(aToken.rToken.rValue)});
  }
  return result;
  
}

/**
 * True when the name is a known system variable; the token is not changed.
 */
private boolean converteTabelas_VerificaVarSys(final String aVarName)
{
  boolean result;
  result = false;
  if(SenSisVr.systemVariable.findSystemVariable(aVarName))
  {
    result = true;
  }
  return result;
  
}

private void converteTabelas()
{
  int i;
  int iStop;
  TSpecialToken xToken;
  TReference<String> xTable = new TReference("");
  TReference<String> xField = new TReference("");
  // Tokens must exist before scanning, so the rule is parsed on demand.
  if(!fParsed)
  {
    this.doParse();
  }
  iStop = Sys.pred(fTokens.getCount());
  for(i = 0; i <= iStop; ++i)
  {
    xToken = (TSpecialToken)fTokens.getItems(i);
    if(xToken.rSpecial.contains(TSpecialType.stVarDefine))
    {
      this.converteTabelas_VerificaVarSys(Sys.toStr(xToken.rToken.rValue));
    }
     else
    {
      if(xToken.rSpecial.contains(TSpecialType.stCursorSql))
      {
        this.converteTabelas_VerifySQLStmt(xToken);
      }
       else
      {
        // && binds tighter than ||, so a token qualifies either as table.field of a table known to
        // the database definition, or as a cursor field outside rule-PP mode. separeTableField
        // runs in both cases, so xTable and xField always hold its output.
        if(rhcnvuti.separeTableField(Sys.toStr(xToken.rToken.rValue), xTable, xField) && null != getDatabaseDef().tableByName(xTable.v) || xToken.rSpecial.contains(TSpecialType.stCursorField) && !getIsRegraPP())
        {
          // Short-circuit order matters: the first check that returns true stops the rest. CODVIN
          // therefore wins over CODSIN, and a PREINI or PREFIM match prevents the R024CAR rewrite.
          if(!this.converteTabelas_VerificaCodVin(xToken) && !this.converteTabelas_VerificaCodSin(xToken) && !this.converteTabelas_VerificaCodOem(xToken) && !this.converteTabelas_VerificaPreIni(xToken) && !this.converteTabelas_VerificaPreFim(xToken) && !this.converteTabelas_VerificaR024CAR(xToken, xTable.v, xField.v))
          {
            this.converteTabelas_VerificaR204DEB_R204PER(xToken, xTable.v, xField.v);
          }
        }
      }
    }
  }
  
}

private void converteEspecial()
{
  int i;
  int iStop;
  int xCode;
  TSpecialToken xToken;
  boolean flagregraRefHorario = false;
  TSpecialToken xAuxToken;
  iStop = Sys.pred(fTokens.getCount());
  for(i = 0; i <= iStop; ++i)
  {
    xToken = (TSpecialToken)fTokens.getItems(i);
    // Only integer literals on the right of an operator are considered for the +9000 shift, and
    // only while flagregraRefHorario is true.
    if(xToken.rToken.rType == TTokenType.ttIntegerLiteral && xToken.rSpecial.contains(TSpecialType.stInRightOfOpe))
    {
      if(flagregraRefHorario)
      {
        xCode = SysUtils.strToInt(Sys.toStr(xToken.rToken.rValue));
        // Codes 996..999 are shifted. Example: 997 becomes 9997, and the old value stays as a
        // note.
        if(xCode > 995 && xCode < 1000)
        {
          xToken.rToken.rPreValue = SysUtils.format(rhcnvesp.cMsgConv, new Object[] {Sys.toStr(xToken.rToken.rValue)});
          xToken.rToken.rValue = Sys.chars(SysUtils.intToStr(xCode + 9000));
        }
      }
    }
     else
    {
      if(SysUtils.compareText(Sys.toStr(xToken.rToken.rValue), "Acucal") == 0)
      {
        xAuxToken = null;
        // Bounds check so that reading the token two places ahead of Acucal never runs past the
        // list.
        if(fTokens.getCount() > i + 2)
        {
          xAuxToken = (TSpecialToken)fTokens.getItems(i + 2);
        }
        // The token two places ahead is the first argument when Acucal is followed by an opening
        // parenthesis.
        if(xAuxToken != null && xAuxToken.rToken.rType == TTokenType.ttIntegerLiteral)
        {
          xCode = SysUtils.strToInt(Sys.toStr(xAuxToken.rToken.rValue));
          // Codes 1000..1200 are shifted. Example: Acucal(1050 becomes Acucal(9050.
          if(xCode > 999 && xCode < 1201)
          {
            xAuxToken.rToken.rPreValue = SysUtils.format(rhcnvesp.cMsgConv, new Object[] {Sys.toStr(xAuxToken.rToken.rValue)});
            xAuxToken.rToken.rValue = Sys.chars(SysUtils.intToStr(xCode + 8000));
          }
        }
      }
    }
  }
  
}

/**
 * Builds a token that carries aStr only as pre-text, with an empty value and type ttNone, and
 * inserts it at aPos. Returning aPos + 1 lets chained calls add lines in order.
 */
private int insValCnvTabelas_AddToken(final String aStr, int aPos, final boolean aDoEnter)
{
  int result;
  TSpecialToken xAux = new TSpecialToken();
  xAux.rSpecial = SetOf.create(new TSpecialType[] {TSpecialType.stNone});
  if(aDoEnter)
  {
    // CRLF first, so each inserted string starts on its own line in the output.
    xAux.rToken.rPreValue = "\r\n" + aStr;
  }
  else
  {
    xAux.rToken.rPreValue = aStr;
  }
  xAux.rToken.rValue = Sys.chars("");
  xAux.rToken.rType = TTokenType.ttNone;
  fTokens.insert(aPos, xAux);
  result = aPos + 1;
  return result;
  
}

private int insValCnvTabelas_AddToken(final String aStr, int aPos)
{
  return this.insValCnvTabelas_AddToken(aStr, aPos, true);
  
}

private void insValCnvTabelas()
{
  TSpecialToken xToken;
  String xFields = "";
  int i = 0;
  int j;
  int jStop;

  // Skip the leading definitions so the generated code goes after them
  for(i = 0; i <= fTokens.getCount(); ++i)
  {
    // The walk stops at the first token that is not a definition, or at a definition of a
    // function. Generated code is inserted at that index.
    xToken = (TSpecialToken)fTokens.getItems(i);
    if(xToken.rToken.rType == TTokenType.ttWordDefine)
    {
      if(((TSpecialToken)fTokens.getItems(i + 1)).rToken.rType != TTokenType.ttWordFunction)
      {
        if(((TSpecialToken)fTokens.getItems(i + 1)).rToken.rType == TTokenType.ttWordTable)
        {
          // Table definition: jump past the header tokens, then scan forward to the next ttWordEnd
          // token or the end of the list.
          i += 5;
          do
          {
            ++i;
          } while(!(i == fTokens.getCount() || ((TSpecialToken)fTokens.getItems(i)).rToken.rType == TTokenType.ttWordEnd));
        }
         else
        {
          i += 2;
          // Moves to the definition's name. If a semicolon follows, the definition is short and
          // one step reaches it; otherwise four more tokens are skipped.
          if(((TSpecialToken)fTokens.getItems(i + 1)).rToken.rType == TTokenType.ttSemiComma)
          {
            ++i;
          }
           else
          {
            i += 4;
          }
        }
      }
       else
      {
        break;
      }
    }
     else
    {
      break;
    }
  }
  // If the walk ran past the end of the list, everything was definitions, and the code goes at the
  // very start instead.
  if(i > fTokens.getCount())
  {
    i = 0;
  }
  // Declarations come first: cursors and start values for each requested lookup, before the
  // statements that use them.
  if(fInsereCodVin)
  {
    i = this.insValCnvTabelas_AddToken("@! ---- Conversão: Histórico de Vínculos ---- @", i);
    i = this.insValCnvTabelas_AddToken("Definir Cursor CnvCurR038HVI;", i);
    i = this.insValCnvTabelas_AddToken("CnvCodVin = 0;", i);
    i = this.insValCnvTabelas_AddToken("", i);
  }
  if(fInsereCodSin)
  {
    i = this.insValCnvTabelas_AddToken("@! ---- Conversão: Histórico de Sindicatos ---- @", i);
    i = this.insValCnvTabelas_AddToken("Definir Cursor CnvCurR038HSI;", i);
    i = this.insValCnvTabelas_AddToken("CnvCodSin = 0;", i);
    i = this.insValCnvTabelas_AddToken("", i);
  }
  if(fInsereInfSal)
  {
    i = this.insValCnvTabelas_AddToken("@! ---- Conversão: Histórico de Informações Salariais ---- @", i);
    i = this.insValCnvTabelas_AddToken("Definir Cursor CnvCurR024HIS;", i);
    i = this.insValCnvTabelas_AddToken("", i);
  }
  // Both the R038HVI and R038HSI queries bind the employee key and today's date, so these
  // assignments are emitted once when either is needed.
  if(fInsereCodVin || fInsereCodSin)
  {
    i = this.insValCnvTabelas_AddToken("CnvNumEmp = R034FUN.NumEmp;", i);
    i = this.insValCnvTabelas_AddToken("CnvTipCol = R034FUN.TipCol;", i);
    i = this.insValCnvTabelas_AddToken("CnvNumCad = R034FUN.NumCad;", i);
    i = this.insValCnvTabelas_AddToken("DataHoje(CnvDatRef);", i);
    i = this.insValCnvTabelas_AddToken("", i);
  }
  if(fInsereCodVin)
  {
    // Selects the CODVIN of the history row with the latest DATALT on or before today for the
    // employee. The trailing backslashes continue the SQL string across the inserted lines.
    i = this.insValCnvTabelas_AddToken("CnvCurR038HVI.SQL \"SELECT R038HVI.CODVIN FROM R038HVI WHERE \\", i);
    i = this.insValCnvTabelas_AddToken("     R038HVI.NUMEMP = :CnvNumEmp \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R038HVI.TIPCOL = :CnvTipCol \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R038HVI.NUMCAD = :CnvNumCad \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R038HVI.DATALT = (SELECT MAX(R038HVI.DATALT) FROM R038HVI WHERE \\", i);
    i = this.insValCnvTabelas_AddToken("     R038HVI.NUMEMP = :CnvNumEmp \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R038HVI.TIPCOL = :CnvTipCol \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R038HVI.NUMCAD = :CnvNumCad \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R038HVI.DATALT <= :CnvDatRef)\";", i);
    i = this.insValCnvTabelas_AddToken("", i);
    i = this.insValCnvTabelas_AddToken("CnvCurR038HVI.AbrirCursor();", i);
    // CnvCodVin keeps its start value 0 when the cursor finds no row.
    i = this.insValCnvTabelas_AddToken("Se (CnvCurR038HVI.Achou)", i);
    i = this.insValCnvTabelas_AddToken("   CnvCodVin = CnvCurR038HVI.CodVin;", i);
    i = this.insValCnvTabelas_AddToken("CnvCurR038HVI.FecharCursor();", i);
    i = this.insValCnvTabelas_AddToken("", i);
  }
  if(fInsereCodSin)
  {
    i = this.insValCnvTabelas_AddToken("CnvCurR038HSI.SQL \"SELECT R038HSI.CODSIN FROM R038HSI WHERE \\", i);
    i = this.insValCnvTabelas_AddToken("     R038HSI.NUMEMP = :CnvNumEmp \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R038HSI.TIPCOL = :CnvTipCol \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R038HSI.NUMCAD = :CnvNumCad \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R038HSI.DATALT = (SELECT MAX(R038HSI.DATALT) FROM R038HSI WHERE \\", i);
    i = this.insValCnvTabelas_AddToken("     R038HSI.NUMEMP = :CnvNumEmp \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R038HSI.TIPCOL = :CnvTipCol \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R038HSI.NUMCAD = :CnvNumCad \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R038HSI.DATALT <= :CnvDatRef)\";", i);
    i = this.insValCnvTabelas_AddToken("", i);
    i = this.insValCnvTabelas_AddToken("CnvCurR038HSI.AbrirCursor();", i);
    i = this.insValCnvTabelas_AddToken("Se (CnvCurR038HSI.Achou)", i);
    i = this.insValCnvTabelas_AddToken("   CnvCodSin = CnvCurR038HSI.CodSin;", i);
    i = this.insValCnvTabelas_AddToken("CnvCurR038HSI.FecharCursor();", i);
    i = this.insValCnvTabelas_AddToken("", i);
  }
  // The CODOEM rewrite points to vOutEmp. This block declares vNumCon, starts vOutEmp at 0 and
  // fills it through RetOutEmp for the employee on today's date.
  if(fInsereCodOem)
  {
    i = this.insValCnvTabelas_AddToken("@! ---- Conversão: Histórico de Contratos ---- @", i);
    i = this.insValCnvTabelas_AddToken("Definir Alfa vNumCon;", i);
    i = this.insValCnvTabelas_AddToken("vOutEmp = 0;", i);
    i = this.insValCnvTabelas_AddToken("DataHoje(CnvDatRef);", i);
    i = this.insValCnvTabelas_AddToken("", i);
    i = this.insValCnvTabelas_AddToken("RetOutEmp(R034FUN.NumEmp, R034FUN.TipCol, R034FUN.NumCad, CnvDatRef, vOutEmp, vNumCon);", i);
    i = this.insValCnvTabelas_AddToken("", i);
  }
  if(fInsereInfSal)
  {
    xFields = "";
    // Each Cnv<field> is declared with the type of the same-named R024HIS field.
    jStop = Sys.pred(fListInfSal.getCount());
    for(j = 0; j <= jStop; ++j)
    {
      // Numero when the R024HIS field is numeric in the data dictionary, else Alfa; the initial
      // value at the matching line below follows the same test.
      if(Sys.in(getDatabaseDef().tableByName("R024HIS").findField(fListInfSal.getStrings(j)).getMemKind(), TRtTSKind.fkByte, TRtTSKind.fkWord, TRtTSKind.fkInteger, TRtTSKind.fkLongint, TRtTSKind.fkDouble))
      {
        i = this.insValCnvTabelas_AddToken(SysUtils.format("Definir Numero Cnv%s;", new Object[] {fListInfSal.getStrings(j)}), i);
      }
       else
      {
        i = this.insValCnvTabelas_AddToken(SysUtils.format("Definir Alfa Cnv%s;", new Object[] {fListInfSal.getStrings(j)}), i);
      }
    }
    // CnvCodCar is declared here, and with the assignments below it keys the R024HIS query on the
    // position.
    i = this.insValCnvTabelas_AddToken("Definir Alfa CnvCodCar;", i);
    jStop = Sys.pred(fListInfSal.getCount());
    for(j = 0; j <= jStop; ++j)
    {
      if(Sys.in(getDatabaseDef().tableByName("R024HIS").findField(fListInfSal.getStrings(j)).getMemKind(), TRtTSKind.fkByte, TRtTSKind.fkWord, TRtTSKind.fkInteger, TRtTSKind.fkLongint, TRtTSKind.fkDouble))
      {
        i = this.insValCnvTabelas_AddToken(SysUtils.format("Cnv%s = 0;", new Object[] {fListInfSal.getStrings(j)}), i);
      }
       else
      {
        i = this.insValCnvTabelas_AddToken(SysUtils.format("Cnv%s = \"\";", new Object[] {fListInfSal.getStrings(j)}), i);
      }
      // Builds the comma-separated select list. Example: NivFim and NivIni give "NivFim,NivIni,"
      // and the trailing comma is removed below.
      xFields += fListInfSal.getStrings(j) + ',';
    }
    if(!xFields.equals(""))
    {
      xFields = Sys.copy(xFields, 1, Sys.length(xFields) - 1);
    }
     else
    {
      // Fallback so the SELECT still has a column if the list is empty.
      xFields = "EstSal";
    }
    i = this.insValCnvTabelas_AddToken("CnvEstCar = R024CAR.EstCar;", i);
    i = this.insValCnvTabelas_AddToken("CnvCodCar = R024CAR.CodCar;", i);
    i = this.insValCnvTabelas_AddToken("DataHoje(CnvDatRef);", i);
    i = this.insValCnvTabelas_AddToken("", i);
    i = this.insValCnvTabelas_AddToken(SysUtils.format("CnvCurR024HIS.SQL \"SELECT %s FROM R024HIS WHERE \\", new Object[] {xFields}), i);
    i = this.insValCnvTabelas_AddToken("     R024HIS.EstCar = :CnvEstCar \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R024HIS.CodCar = :CnvCodCar \\", i);
    // Picks the R024HIS row with the latest DatIni on or before today for the same EstCar and
    // CodCar.
    i = this.insValCnvTabelas_AddToken(" AND R024HIS.DatIni = (SELECT MAX(R024HIS.DatIni) FROM R024HIS WHERE \\", i);
    i = this.insValCnvTabelas_AddToken("     R024HIS.EstCar = :CnvEstCar \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R024HIS.CodCar = :CnvCodCar \\", i);
    i = this.insValCnvTabelas_AddToken(" AND R024HIS.DatIni <= :CnvDatRef)\";", i);
    i = this.insValCnvTabelas_AddToken("CnvCurR024HIS.AbrirCursor();", i);
    i = this.insValCnvTabelas_AddToken("Se (CnvCurR024HIS.Achou)", i);
    i = this.insValCnvTabelas_AddToken("Inicio", i);
    jStop = Sys.pred(fListInfSal.getCount());
    for(j = 0; j <= jStop; ++j)
    {
      // Copies each selected column into its Cnv variable, only when the cursor found a row;
      // otherwise the start values set above remain.
      i = this.insValCnvTabelas_AddToken(SysUtils.format("  Cnv%s = R024HIS.%s;", new Object[] {fListInfSal.getStrings(j), fListInfSal.getStrings(j)}), i);
    }
    i = this.insValCnvTabelas_AddToken("Fim;", i);
    i = this.insValCnvTabelas_AddToken("CnvCurR024HIS.FecharCursor();", i);
    i = this.insValCnvTabelas_AddToken("", i);
  }
  
}

public String convert()
{
  String result;
  result = "";
  TVersao versaoAux;
  TVersao versaoAnt = null;
  // Runs first, so the flags and fListInfSal are known before any code is inserted.
  converteTabelas();
  // Version-based translation runs only when no edit form is attached.
  if(fEditForm == null)
  {
    versaoAnt = TVersao.create();
    TList versionList = rhdepara.getVersionList();
    int iStop = versionList.getCount() - 1;
    for(int i = 0; i <= iStop; ++i)
    {
      versaoAux = (TVersao)versionList.getItems(i);
      // For each version that versaoAnt accepts, the build number is decreased, or the base number
      // when the build is 0, before translations are fetched. Example: build 3 queries build 2;
      // base 7 build 0 queries base 6 build 0.
      if(versaoAnt.considera_Traducoes_Desta_Versao(versaoAux. getVerCon(), versaoAux.getVerIno(), versaoAux.getVerBas(), versaoAux.getVerBui()))
      {
        if(versaoAux.getVerBui() > 0)
        {
          versaoAux.setVerBui(versaoAux.getVerBui() - 1);
        }
         else
        {
          versaoAux.setVerBas(versaoAux.getVerBas() - 1);
        }
        TList xList = rhdepara.getAllTrans(versaoAux, TConversionType.tcRules);
        try
        {
          // An empty translation list raises an exception, which ends convert; the finally block
          // still frees the list.
          if(xList.getCount() == 0)
          {
            throw BaseException.create("x");
          }
          // The base-class conversion uses the first translation list of this version.
          this.setTransList((TTransList)xList.getItems(0));
          super.convert();
        }
         finally
        {
          xList = SysUtils.freeAndNil(xList);
        }
      }
    }
  }
  converteEspecial();
  // Text is rebuilt from the new tokens followed by the current tokens. It is rebuilt again after
  // insertion, because insValCnvTabelas changes fTokens.
  result = rhcnvuti.tokenListToString(fNewTokens) + rhcnvuti.tokenListToString(fTokens);
  if(fInsereCodVin || fInsereCodSin || fInsereCodOem || fInsereInfSal)
  {
    insValCnvTabelas();
    result = rhcnvuti.tokenListToString(fNewTokens) + rhcnvuti.tokenListToString(fTokens);
  }
  // Second pass: the finished text is translated through a TRulerConverter once per accepted
  // version, and each output becomes the next input. versaoAnt is non-null here because both
  // passes share the same condition.
  if(fEditForm == null)
  {
    TList versionList = rhdepara.getVersionList();
    int iStop = versionList.getCount() - 1;
    for(int i = 0; i <= iStop; ++i)
    {
      versaoAux = (TVersao)versionList.getItems(i);
      if(versaoAnt.considera_Traducoes_Desta_Versao(versaoAux. getVerCon(), versaoAux.getVerIno(), versaoAux.getVerBas(), versaoAux.getVerBui()))
      {
        if(versaoAux.getVerBui() > 0)
        {
          versaoAux.setVerBui(versaoAux.getVerBui() - 1);
        }
         else
        {
          versaoAux.setVerBas(versaoAux.getVerBas() - 1);
        }
        TList xList = rhdepara.getAllTrans(versaoAux, TConversionType.tcRules);
        try
        {
          TRulerConverter xRulerCnv = TRulerConverter.create();
          TStringList xLines = TStringList.create();
          try
          {
            xRulerCnv.setLists(xList);
            xRulerCnv.setVerBas(versaoAux);
            xRulerCnv.setName(this.getName());
            xLines.setPropText(result);
            result = xRulerCnv.translate(xLines, null);
          }
           finally
          {
            // Converter and line list are freed even if translate fails; the translation list is
            // freed by the outer finally.
            xRulerCnv = SysUtils.freeAndNil(xRulerCnv);
            xLines = SysUtils.freeAndNil(xLines);
          }
        }
         finally
        {
          xList = SysUtils.freeAndNil(xList);
        }
      }
    }
  }
  return result;
  
}

private boolean isGeneratorControl_IsVarSystem(final String aVarName)
{
  return SenSisVr.systemVariable.findSystemVariable(aVarName);
  
}

private boolean isGeneratorControl_IsProgrammerFunc(final String aFuncName)
{
  boolean result;
  result = false;
  TSFunctionRec xProgFunc;
  int iStop = Sys.pred(fFunctionList.getCount());
  for(int i = 0; i <= iStop; ++i)
  {
    xProgFunc = (TSFunctionRec)fFunctionList.getItems(i);
    if(SysUtils.compareText(xProgFunc.functionName, aFuncName) == 0)
    {
      result = true;
      break;
    }
  }
  return result;
  
}

/**
 * True when the name is a system variable or, ignoring case, the name of a function in the
 * compiler's function list.
 */
public boolean isGeneratorControl(final String aName)
{
  boolean result;
  result = this.isGeneratorControl_IsVarSystem(aName);
  return result || this.isGeneratorControl_IsProgrammerFunc(aName);
}

/**
 * Calls the inherited constructor first, then builds the compiler and the field list. If reading
 * the function list fails, the compiler is freed before the error is rethrown.
 */
public final void t541RulerCnvUsurunCreate(final String aName)
{
  super.runCreate(aName);
  fComp = TSCompiler.create(false);
  try
  {
    fFunctionList = fComp.getFunctionList();
  }
  catch(Throwable any)
  {
    fComp = SysUtils.freeAndNil(fComp);
    throw Sys.wrap(any);
  }
  fListInfSal = TStringList.create();
  // Sorted, with duplicates ignored, so repeated R024CAR references to one field add it once.
  fListInfSal.setSorted(true);
  (fListInfSal).setDuplicates(TDuplicates.dupIgnore);
}

/**
 * Factory: runs the constructor body and afterConstruction. On any failure the half-built object
 * is destroyed and the error is rethrown wrapped.
 */
public static T541RulerCnvUsu create(final String aName)
{
  T541RulerCnvUsu result = new T541RulerCnvUsu();
  try
  {
    result.t541RulerCnvUsurunCreate(aName);
    result.afterConstruction();
    return result;
  }
  catch(Throwable e)
  {
    result.destroy();
    throw Sys.wrap(e);
  }
}

/**
 * Frees the compiler and the field list created in t541RulerCnvUsurunCreate, then runs the
 * inherited teardown.
 */
protected void runDestroy()
{
  fComp = SysUtils.freeAndNil(fComp);
  fListInfSal = SysUtils.freeAndNil(fListInfSal);
  super.runDestroy();
}

/**
 * Always reports true.
 */
public boolean canRemoveSysVar()
{
  return true;
}

public final boolean getIsRegraPP()
{
    return fIsRegraPP;
}

/**
 * Must be called before convert, because converteTabelas reads this flag while choosing
 * replacements.
 */
public final void setIsRegraPP(final boolean value)
{
    fIsRegraPP = value;
}

/**
 * Runtime class descriptor for this type; classType returns the same value.
 */
public static TClass classOf()
{
    return TClass.getInstance(T541RulerCnvUsu.class);
}

public TClass classType()
{
    return classOf();
}
}
