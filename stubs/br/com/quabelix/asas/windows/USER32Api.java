// Stand-in for the absent runtime library: the Windows user API (the mouse position; windows found by class name).
package br.com.quabelix.asas.windows;

public class USER32Api {
  public static void GetCursorPos(TPoint a0) {
    java.awt.PointerInfo pointer = java.awt.GraphicsEnvironment.isHeadless() ? null : java.awt.MouseInfo.getPointerInfo();
    a0.x = pointer == null ? 0 : pointer.getLocation().x;
    a0.y = pointer == null ? 0 : pointer.getLocation().y;
  }
  public static int FindWindowA(String a0, Object a1) {
    throw new UnsupportedOperationException("stub");
  }
}
