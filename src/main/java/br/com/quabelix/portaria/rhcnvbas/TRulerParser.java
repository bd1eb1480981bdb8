package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.senuti.SENUTI;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.SysUtils;

public class TRulerParser extends TTransListContainer
{

  /**
   * Holds the input text for parse and then receives its output; the reference is stored as given
   * and this class does not free it.
   */
  private TStringList fRuler;
  /**
   * False after runCreate, so by default no call is rewritten and the text only passes through
   * line by line.
   */
  private boolean fConsistFunc;
  /**
   * Handed to the TProgFuncCnv that each parse call creates; stored as given and not freed here.
   */
  private TTransList fTranslateList;



  public void runCreate()
  {
    super.runCreate();
    fConsistFunc = false;
  }

  public static TRulerParser create()
  {
    TRulerParser result = new TRulerParser();
    try { result.runCreate(); result.afterConstruction(); } catch(Throwable e) { result.destroy(); throw Sys.wrap(e); }
    return result;
  }

  protected void runDestroy()
  {
    super.runDestroy();
  }
// Position of the first comma outside double quotes (0 if none)
private final  int parse_PosCommaFun( String aExp ) {
  int result = 0;
  int xPosAspesIni;
  int xPosAspesFim;
  String xAux;

  result = Sys.pos( Sys.toStr( ',' ) , aExp );
  xPosAspesIni = Sys.pos( Sys.toStr( '"' ) , aExp );
  // A quote before the first comma may hide it, so the search skips to the closing quote and runs
  // again on the rest, adding the offset. For "a,b",c the comma at 3 is quoted; the closing quote
  // is at 5, the rest ,c gives 1, and the result is 6.
  if ( ( xPosAspesIni > 0 ) && ( xPosAspesIni < result ) )
  {
    xAux = Sys.copy( aExp , xPosAspesIni + 1 , Sys.length( aExp ) );
    xPosAspesFim = xPosAspesIni + Sys.pos( Sys.toStr( '"' ) , xAux );
    xAux = Sys.delete( xAux , 1 , Sys.pos( Sys.toStr( '"' ) , xAux ) );
    result = xPosAspesFim + parse_PosCommaFun( xAux );
    // The recursion found no comma after the quoted part, so the bare offset must not be returned
    // as a position.
    if ( result == xPosAspesFim )
    {
      result = 0;
    }
  }
  return result;
}

/**
 * Counts aChar in aStr by overwriting each hit with '|' so that the next search moves on; a comma
 * is searched quote-aware through parse_PosCommaFun. The array is changed in place, so callers
 * pass a copy.
 */
private final  int parse_CountCharsInStr( String aChar , char[] aStr ) {
  int result = 0;
  int xPos;

  if ( aChar.equals( Sys.toStr( ',' ) ) )
  {
    xPos = parse_PosCommaFun( Sys.toStr( aStr ) );
  }
  else
  {
    xPos = Sys.pos( aChar , Sys.toStr( aStr ) );
  }

  while ( xPos != 0 )
  {
    aStr[xPos - 1] = '|';
    result++;
    if ( aChar.equals( Sys.toStr( ',' ) ) )
    {
      xPos = parse_PosCommaFun( Sys.toStr( aStr ) );
    }
    else
    {
      xPos = Sys.pos( aChar , Sys.toStr( aStr ) );
    }
  }
  return result;
}

public final void parse( ) {
  String xRulerStr;
  String xToken;
  String xStrLine;
  int i;
  Parse_TOpParse xOpParse;
  TProgFuncCnv xProgFuncCnv;
  int xCountOpen;
  int xCountClose;
  int xUlt;
  boolean xInStr;
  String xExpression;
  String xAux;
  int xPos;

  xRulerStr = fRuler.getPropText();
  fRuler.clear();
  xToken = "";
  xStrLine = "";
  xProgFuncCnv = TProgFuncCnv.create();
  try
  {
    xProgFuncCnv.setTranslateList( fTranslateList );
    xProgFuncCnv.setVerBas( fVerBas );
    xProgFuncCnv.setLists( fLists );

    i = 1;
    while ( i <= Sys.length( xRulerStr ) )
    {
      if ( ( xRulerStr.charAt( i - 1 ) == '/' ) && ( xRulerStr.charAt( i ) == '*' ) )
      {
        do
        {
          xToken = xToken + xRulerStr.charAt( i - 1 );
          i++;
        }
        while ( ( i < Sys.length( xRulerStr ) ) && ( ( xRulerStr.charAt( i - 1 ) != '*' || xRulerStr.charAt( i ) != '/' ) ) );
        xToken = xToken + xRulerStr.charAt( i - 1 );
        i++;
      }
      // Text between @ marks is copied the same way, up to and including the closing @.
      if ( ( i <= Sys.length( xRulerStr ) ) && ( xRulerStr.charAt( i - 1 ) == '@' ) )
      {
        do
        {
          xToken = xToken + xRulerStr.charAt( i - 1 );
          i++;
        }
        while ( ( i < Sys.length( xRulerStr ) ) && ( ( xRulerStr.charAt( i - 1 ) != '@' ) ) );
        xToken = xToken + xRulerStr.charAt( i - 1 );
        i++;
      }
      // A comment left open runs to the end of the text, which is kept as it stands.
      if ( i > Sys.length( xRulerStr ) )
      {
        fRuler.add( xStrLine + xToken );
        break;
      }
      /*LivFComEspecifico*/
      if ( rhcnvbas.cSymbols.contains( xRulerStr.charAt( i - 1 ) ) )
      {
        xOpParse = Parse_TOpParse.AddTokenAndClear;
      }
      else
      {
        if ( i == Sys.length( xRulerStr ) )
        {
          xOpParse = Parse_TOpParse.AddToken;
        }
        else
        {
          xOpParse = Parse_TOpParse.StoreToken;
        }
      }
      // Carriage returns fall to the default branch and are dropped.
      if ( xRulerStr.charAt( i - 1 ) == '\r' )
      {
        xOpParse = Parse_TOpParse.Nulo;
      }

      switch ( xOpParse )
      {
          case AddTokenAndClear:
            if ( fConsistFunc )
            {
              xProgFuncCnv.setPropOldFuncName( xToken );
              // Only a call is rewritten: the name as a word in a string or comment is plain text.
              if ( xProgFuncCnv.getHasTrans() && SysUtils.trim( Sys.copy( xRulerStr , i , Sys.length( xRulerStr ) ) ).startsWith( "(" ) )
              {
                // Skips whitespace up to the opening parenthesis; from here i points at it and
                // xUlt counts the characters after it.
                while ( xRulerStr.charAt( i - 1 ) != '(' )
                {
                  i++;
                }

                // The opening parenthesis is already counted, and the loop stops on its match,
                // leaving xUlt at the offset of that ')'. For (a(b)) the closing parenthesis at
                // offset 5 balances the count.
                xCountClose = 0;
                xCountOpen = 1;
                xUlt = 0;
                xInStr = false;
                do
                {
                  xUlt++;
                  // A parenthesis inside a string argument is text, as a comma there is for
                  // parse_PosCommaFun.
                  if ( xRulerStr.charAt( i + xUlt - 1 ) == '"' )
                  {
                    xInStr = !xInStr;
                  }
                  else
                  if ( !xInStr && ( xRulerStr.charAt( i + xUlt - 1 ) == '(' ) )
                  {
                    xCountOpen++;
                  }
                  else
                  if ( !xInStr && ( xRulerStr.charAt( i + xUlt - 1 ) == ')' ) )
                  {
                    xCountClose++;
                  }
                }
                while ( ! ( xCountOpen == xCountClose ) );

                // Takes the text strictly between the parentheses; the appended comma makes the
                // last argument end in a separator like the others.
                xExpression = Sys.copy( xRulerStr , i + 1 , xUlt - 1 );
                xExpression = SysUtils.trim( xExpression ) + ',';
                if ( parse_CountCharsInStr( Sys.toStr( ',' ) , xExpression.toCharArray() ) != 0 )
                {
                  xAux = "";
                  xPos = parse_PosCommaFun( xExpression );
                  // Each argument up to an unquoted comma is trimmed, wrapped and removed together
                  // with its comma. For a, "x,y" the arguments are a and "x,y".
                  while ( xPos != 0 )
                  {
                    xAux = xAux + rhcnvbas.cBeginExp;
                    xAux = xAux + SysUtils.trim( Sys.copy( xExpression , 1 , xPos - 1 ) );
                    xAux = xAux + rhcnvbas.cEndExp;
                    xAux = xAux + ", ";
                    xExpression = Sys.delete( xExpression , 1 , xPos );
                    xExpression = SysUtils.trim( xExpression );
                    xPos = parse_PosCommaFun( xExpression );
                  }
                  xExpression = xAux;
                }
                xExpression = SysUtils.format( "( %s )" , new Object[]{ SysUtils.trim( xExpression ) } );

                xToken = xToken + xExpression;

                // Text gathered before the call goes out first as its own entry, so the rewritten
                // call always stands alone in fRuler.
                if ( !SENUTI.sIsNull( xStrLine , TRtTSKind.fkString ) )
                {
                  fRuler.add( xStrLine );
                  xStrLine = "";
                }
                fRuler.add( xToken );

                // Moves i onto the closing parenthesis; the i++ at the end of the loop steps past
                // it.
                i = i + xUlt;
              }
              else
              {
                // Not a call: the name and its delimiter stay part of the current line.
                xStrLine = xStrLine + xToken + xRulerStr.charAt( i - 1 );
              }
            }
            else
            {
              xStrLine = xStrLine + xToken + xRulerStr.charAt( i - 1 );
            }
            xToken = "";
            // A line feed closes the current line into fRuler.
            if ( xRulerStr.charAt( i - 1 ) == '\n' )
            {
              fRuler.add( xStrLine );
              xStrLine = "";
            }
            break;
          // At the last character, the token and that character are added as two separate entries.
          case AddToken:
            fRuler.add( xToken );
            fRuler.add( Sys.toStr( xRulerStr.charAt( i - 1 ) ) );
            break;
          case StoreToken:
            xToken = xToken + xRulerStr.charAt( i - 1 );
            break;
        default:
          break;
      }
      i++;
    }
  }
  finally
  {
    xProgFuncCnv.destroy();
  }
}



  public final TStringList getRuler()
  {
    return this.fRuler;
  }

  public final void setRuler( TStringList value )
  {
    this.fRuler = value;
  }

  public final void setConsistFunc( boolean value )
  {
    this.fConsistFunc = value;
  }

  public final TTransList getTranslateList()
  {
    return this.fTranslateList;
  }

  public final void setTranslateList( TTransList value )
  {
    this.fTranslateList = value;
  }

  public static TClass classOf() { return TClass.getInstance( TRulerParser.class ); }
  public TClass classType() { return classOf(); }
}
