// Stand-in for the absent runtime library: a report-model band (section); a band that is not a detail is
// linked to its detail by name (SLinkBand). The model owns it; controls name it as their parent.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.controls.TWinControl;

public class TSBand extends TWinControl {
  private String fSLinkBand = "";

  /** The component name (Delphi Name). */
  @Override
  public String getName() {
    return getComponentName();
  }
  public String getSLinkBand() {
    return fSLinkBand;
  }
}
