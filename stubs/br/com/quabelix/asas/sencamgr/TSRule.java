// Stand-in for the absent runtime library: a rule of a report model (an event of a control or of the
// model): its property name (SOnPrint, SPreambleSelect, ...), its owner (the control or the model) and its lines.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.classes.TStrings;
import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.senedit.TSUserEdt;

public class TSRule extends TControl {
  private String fPropName = "";
  private final TStringList fLines = TStringList.create();

  public TStrings getLines() {
    return fLines;
  }
  public String getPropName() {
    return fPropName;
  }
  /** Leaves the model's parts too. */
  @Override
  protected void runDestroy() {
    TSDescricao.leaveModel(this);
    super.runDestroy();
  }

  /** aOwner's rule of property aPropName; a new empty one, added to the model's parts, when it has none. */
  static TSRule ruleOf(TComponent aOwner, String aPropName) {
    for (TComponent c : aOwner.getComponentList()) {
      if (c instanceof TSRule && ((TSRule) c).fPropName.equalsIgnoreCase(aPropName)) {
        return (TSRule) c;
      }
    }
    TSRule r = new TSRule();
    r.runCreate(aOwner);
    r.fPropName = aPropName;
    TSUserEdt m = TSDescricao.modelOf(aOwner);
    if (m != null) {
      m.parts.add(r);
    }
    return r;
  }
}
