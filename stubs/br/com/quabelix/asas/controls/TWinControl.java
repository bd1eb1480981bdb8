// Stand-in for the absent runtime library: Delphi TWinControl, a control that holds child controls (a Swing container with plain placement).
package br.com.quabelix.asas.controls;

import java.awt.Container;

public class TWinControl extends TControl {
  public void runCreateParented(int a0) {
    runCreate(null);
  }
  /** Runtime-internal: the Swing container that child controls go into. */
  protected Container getClientContainer() {
    return getPeer();
  }
  /** Runtime-internal: adds a child control's peer; page controls override it. */
  protected void insertControl(TControl aChild) {
    getClientContainer().add(aChild.getPeer());
  }
}
