// Stand-in for the absent runtime library: Delphi TScreen; the cursor shape (-11 = hourglass, 0 = default) is set on every open window.
package br.com.quabelix.asas.forms;

import java.awt.Cursor;
import java.awt.Window;

public class TScreen {
  public void setCursor(short a0) {
    Cursor cursor = Cursor.getPredefinedCursor(a0 == -11 ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR);
    for (Window window : Window.getWindows())
      window.setCursor(cursor);
  }
}
