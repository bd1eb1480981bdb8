/*
 * A list of TTransDef records built through addTrans. TTransListContainer and TTabFldCnv take the
 * version of the first item as the version of the whole list. The list is therefore meant to hold
 * the definitions of a single version.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.classes.TListClass;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvuti.TVersao;

public class TTransList extends TList /*3CVStart7F2BFFA300DD*/
{
  /**
   * Freed together with the list; addTrans does not use it.
   */
  private TVersao fVerBas;
  /*3CVEnd7F2BFFA300DD*/





  public final void addTrans( String aOldItem , String aNewItem , TTransType aTransType , String aOldMask , int aVerCon , int aVerIno , int aVerBas , int aVerBui ) {
  TTransDef xTrans;

  // Each call builds a new definition with its own TVersao, so no version object ends up shared.
  xTrans = TTransDef.create();
  try
  {
    xTrans.oldItem = aOldItem;
    xTrans.newItem = aNewItem;
    xTrans.typItem = aTransType;
    xTrans.oldMask = aOldMask;
    {
      // local version object, owned by xTrans once assigned
      TVersao xVerBas = TVersao.create();

      try
      {
        xVerBas.setVerCon( aVerCon );
        xVerBas.setVerIno( aVerIno );
        xVerBas.setVerBas( aVerBas );
        xVerBas.setVerBui( aVerBui );
        // The version is handed to xTrans before add, so freeing xTrans after a later failure
        // releases the version too.
        xTrans.verBas = xVerBas;
        add( xTrans );
      }
      catch( Throwable xException_xVerBas )
      {
        // Frees the partly built definition, with any version it already owns, and passes the
        // error on to the outer handler.
        xTrans = SysUtils.freeAndNil( xTrans );
        throw Sys.wrap( xException_xVerBas );
      }
    }
  }
  catch( Throwable e )
  {
    xTrans = SysUtils.freeAndNil( xTrans );
    // Every failure is reported as one BaseException that names the old and new item and carries
    // the original message.
    throw BaseException.createFmt( RtStringTranslator.transStr( "VT6699" , "Erro ao adicionar convers\u00e3o (%s/%s). %s", true ) , new Object[] { aOldItem, aNewItem, e.getMessage() } );
  }

}

  protected void runDestroy()
  {
    fVerBas = SysUtils.freeAndNil( fVerBas );
    super.runDestroy();
  }

  public static TTransList create()
  {
    TTransList result = new TTransList();
    try { result.runCreate(); result.afterConstruction(); } catch(Throwable e) { result.destroy(); throw Sys.wrap(e); }
    return result;
  }

  public static TListClass classOf() { return (TListClass)TClass.getInstance( TTransList.class ); }
  public TListClass classType() { return classOf(); }

}
