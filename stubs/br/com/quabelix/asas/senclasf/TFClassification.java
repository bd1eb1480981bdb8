// Stand-in for the absent runtime library: a detail's classification: its order list ("XX: Table.Field"
// lines), its orders by variable and its band orders.
package br.com.quabelix.asas.senclasf;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.classes.TStrings;

public class TFClassification {
  private final TStringList fSListOrder = TStringList.create();
  private final TSVarOrderList fSVarOrderList = new TSVarOrderList();
  private final TList fSBandOrderList = TList.create();

  public TStrings getSListOrder() {
    return fSListOrder;
  }
  public TSVarOrderList getSVarOrderList() {
    return fSVarOrderList;
  }
  /** A list of TSBandOrder. */
  public TList getSBandOrderList() {
    return fSBandOrderList;
  }
}
