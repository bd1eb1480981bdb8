/*
 * Translates one name through the version lists in fLists and looks up the edit mask of the
 * translated field in the default database definition. transTabFld, which getHasTrans also runs,
 * stores the translated name in fNewTabFld and the source mask in fOldMask. getNewTabFld,
 * getOldMask and getNewPictur only read that state. So setOldTabFld and then a getHasTrans call
 * must come before them.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.rtinterfaces.IRtTableDef;
import br.com.quabelix.asas.rtinterfaces.IRtViewDef;
import br.com.quabelix.asas.rtsql.RtSql;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TBoolean;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.VarBoolean;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvuti.TVersao;

public class TTabFldCnv extends TTransListContainer
{

  private String fOldTabFld = "";
  private String fNewTabFld = "";
  /**
   * Mask of the matched source item; it is set only by trVarSis and trTabFld definitions and is
   * reset on each transTabFld run.
   */
  private String fOldMask = "";





  /**
   * Runs transTabFld, so it also refreshes fNewTabFld and fOldMask. It is true when a definition
   * matched, which is the only case in which the returned name can differ from fOldTabFld.
   */
  public final boolean getHasTrans()
  {
    boolean result = false;
    TBoolean xRet = new TBoolean();

    result = ( ! this.transTabFld( xRet ).equals( this.fOldTabFld ) ) || ( xRet.v );
    return result;
  }

  private final String getNewFld()
  {
    String result = "";
    result = fNewTabFld;
    return result;
  }

  public final String getNewPictur()
  {
    String result = "";
    result = transPictur();
    return result;
  }

  public final String getOldMask()
  {
    String result = "";
    result = fOldMask;
    return result;
  }

  public static TTabFldCnv create()
  {
    TTabFldCnv result = new TTabFldCnv();
    try { result.runCreate(); result.afterConstruction(); } catch(Throwable e) { result.destroy(); throw Sys.wrap(e); }
    return result;
  }

  protected void runDestroy()
  {
    super.runDestroy();
  }

protected final  String transTabFld( VarBoolean aSearch ) {
  String result = "";
  TTransList xTransList;
  TTransDef xTransDef;
  TVersao xVersion;
  int j;
  int i;

  // With no match, the name stays as given and aSearch stays false.
  result = fOldTabFld;
  fOldMask = "";
  aSearch.set( false );

  int iStop = Sys.pred( fLists.getCount() );
  for( i = 0; i <= iStop; i++ )
  {
    xTransList = (TTransList)fLists.getItems( i );
    if ( xTransList.getCount() == 0 )
    {
      continue;
    }

    // The version of the first definition stands for its whole list.
    xVersion = ( (TTransDef)xTransList.getItems( 0 ) ).verBas;
    // A list counts only if fVerBas accepts its version and both versions agree once the build is
    // left out.
    if ( fVerBas.considera_Traducoes_Desta_Versao( xVersion.getVerCon() , xVersion.getVerIno(), xVersion.getVerBas() , xVersion.getVerBui() ) == false )
    {
      continue;
    }
    if ( fVerBas.valorNumerico_Sem_Build() != xVersion.valorNumerico_Sem_Build() )
    {
      continue;
    }
    int jStop = Sys.pred( xTransList.getCount() );
    for( j = 0; j <= jStop; j++ )
    {
      xTransDef = (TTransDef)xTransList.getItems( j );

      if ( xTransDef.typItem == TTransType.trPrototype )
      {
        continue; //PROTOTYPE nao usa nesse contexto
      }

      // The break ends only this list and the outer loop goes on, so a match in a later qualifying
      // list replaces an earlier one.
      if ( SysUtils.compareText( xTransDef.oldItem , fOldTabFld ) == 0 )
      {
        result = xTransDef.newItem;
        if ( ( xTransDef.typItem == TTransType.trVarSis ) || ( xTransDef.typItem == TTransType.trTabFld ) )
        {
          fOldMask = xTransDef.oldMask;
        }
        aSearch.set( true );
        break;
      }
    }
  }
  fNewTabFld = result;
  return result;
}

private final  IRtTableDef transPictur_GetTableDef( String aTable ) {
  IRtTableDef result;
  result = RtSql.getDefaultDatabaseDef().findTable( aTable );
  return result;
}

private final  IRtViewDef transPictur_GetViewDef( String aTable ) {
  IRtViewDef result;
  result = RtSql.getDefaultDatabaseDef().viewByName( aTable );
  return result;
}

protected final  String transPictur() {
  String result = "";
  IRtTableDef xTableDef;
  IRtViewDef xViewDef;
  String xTableName;
  String xFieldName;

  xTableName = "";
  xFieldName = "";
  // A 14-character name is read as a 7-character table, one skipped separator and a 6-character
  // field. A 17-character name is read as a 10-character view, a separator and a 6-character
  // field. Any other length gives an empty mask.
  if ( Sys.length( fNewTabFld ) == 14 )
  {
    //Tabela
    xTableName = Sys.copy( fNewTabFld , 1 , 7 );
    if ( RtSql.getDefaultDatabaseDef().findTable( xTableName ) == null )
    {
      return result;
    }
    xFieldName = Sys.copy( fNewTabFld , 9 , Sys.length( fNewTabFld ) );
    xTableDef = this.transPictur_GetTableDef( xTableName );
    if ( xTableDef != null )
    {
      int iStop = Sys.pred( xTableDef.getFieldCount() );
      for( int i = 0; i <= iStop; i++ )
      {
        // Returns the mask of the first field whose name compares equal; an unknown table, view or
        // field yields an empty string.
        if ( SysUtils.compareText( xTableDef.getField( i ).getName() , xFieldName ) == 0 )
        {
          return xTableDef.getField( i ).getMask();
        }
      }
    }
  }
  else
  if ( Sys.length( fNewTabFld ) == 17 )
  {
    //View
    xTableName = Sys.copy( fNewTabFld , 1 , 10 );
    if ( RtSql.getDefaultDatabaseDef().viewByName( xTableName ) == null )
    {
      return result;
    }
    xFieldName = Sys.copy( fNewTabFld , 12 , Sys.length( fNewTabFld ) );
    xViewDef = this.transPictur_GetViewDef( xTableName );
    if ( xViewDef != null )
    {
      int iStop = Sys.pred( xViewDef.getFieldCount() );
      for( int i = 0; i <= iStop; i++ )
      {
        if ( SysUtils.compareText( xViewDef.getField( i ).getName() , xFieldName ) == 0 )
        {
          return xViewDef.getField( i ).getMask();
        }
      }
    }
  }

  return result;
}



  public final String getOldTabFld()
  {
    return this.fOldTabFld;
  }

  public final void setOldTabFld( String value )
  {
    this.fOldTabFld = value;
  }

  public final String getNewTabFld()
  {
    return getNewFld();
  }

  public final void setNewTabFld( String value )
  {
    this.fNewTabFld = value;
  }

  public static TClass classOf() { return TClass.getInstance( TTabFldCnv.class ); }
  public TClass classType() { return classOf(); }
}
