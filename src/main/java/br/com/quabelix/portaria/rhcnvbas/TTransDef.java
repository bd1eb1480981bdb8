/*
 * One translation definition: the old and the new item, its kind, the mask of the old item and the
 * version it belongs to.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvuti.TVersao;

public class TTransDef extends TObject
{

  public String oldItem = "";
  public String newItem = "";
  public TTransType typItem = Sys.low( TTransType.REF );
  public String oldMask = "";
  /**
   * Owned by this definition and freed with it in runDestroy, so it must not be shared between
   * definitions.
   */
  public TVersao verBas;



  protected void runDestroy()
  {
    verBas = SysUtils.freeAndNil( verBas );
    super.runDestroy();
  }

  public static TTransDef create()
  {
    TTransDef result = new TTransDef();
    try { result.runCreate(); result.afterConstruction(); } catch(Throwable e) { result.destroy(); throw Sys.wrap(e); }
    return result;
  }

  public static TClass classOf() { return TClass.getInstance( TTransDef.class ); }
  public TClass classType() { return classOf(); }

}
