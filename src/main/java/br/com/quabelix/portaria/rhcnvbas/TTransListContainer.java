/*
 * Base for objects that translate against a set of version lists. fLists holds TTransList objects
 * and fVerBas the version being converted; both are set from outside and are not freed here.
 * getListToThisVer picks the first non-empty list whose first definition has a version that
 * fVerBas accepts. Otherwise it falls back to the empty fAux list, so its result is not null once
 * runCreate has run.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvuti.TVersao;

public class TTransListContainer extends TObject
{

  TVersao fVerBas;
  TList fLists;
  private TTransList fAux;



  public void runCreate()
  {
    super.runCreate();
    // Starts empty and is the fallback result of getListToThisVer; it is owned and freed by this
    // object.
    fAux = TTransList.create();
  }

  public static TTransListContainer create()
  {
    TTransListContainer result = new TTransListContainer();
    try { result.runCreate(); result.afterConstruction(); } catch(Throwable e) { result.destroy(); throw Sys.wrap(e); }
    return result;
  }

  protected void runDestroy()
  {
    fAux = SysUtils.freeAndNil( fAux );
    super.runDestroy();
  }

  public final TTransList getListToThisVer()
  {
    TTransList result = null;
    int iStop = Sys.pred( fLists.getCount() );
    for( int i = 0; i <= iStop; i++ )
    {
      TTransList xList = (TTransList)fLists.getItems( i );
      if ( xList.getCount() > 0 )
      {
        TTransDef xTransDef = (TTransDef)xList.getItems( 0 );
        TVersao xTransDef_VerBas = xTransDef.verBas;
        // Unlike transTabFld in TTabFldCnv, this does not compare the version value without build,
        // and the first accepted list wins.
        if ( fVerBas.considera_Traducoes_Desta_Versao( xTransDef_VerBas.getVerCon() , xTransDef_VerBas.getVerIno(), xTransDef_VerBas.getVerBas() , xTransDef_VerBas.getVerBui() ) )
        {
          result = xList;
          break;
        }
      }
    }
    if ( result == null )
    {
      result = fAux;
    }
    return result;
  }



  public final TList getLists()
  {
    return this.fLists;
  }

  public final void setLists( TList value )
  {
    this.fLists = value;
  }

  public final TVersao getVerBas()
  {
    return this.fVerBas;
  }

  public final void setVerBas( TVersao value )
  {
    this.fVerBas = value;
  }

  public static TClass classOf() { return TClass.getInstance( TTransListContainer.class ); }
  public TClass classType() { return classOf(); }
}
