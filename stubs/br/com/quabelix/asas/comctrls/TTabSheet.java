// Stand-in for the absent runtime library: a page of a TPageControl (a Swing panel shown as one tab).
package br.com.quabelix.asas.comctrls;

import br.com.quabelix.asas.controls.TWinControl;

public class TTabSheet extends TWinControl {
  @Override
  protected void captionChanged(String aCaption) {
    if (getParentControl() instanceof TPageControl)
      ((TPageControl) getParentControl()).pageCaption(this, aCaption);
  }
}
