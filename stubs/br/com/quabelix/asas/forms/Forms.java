// Stand-in for the absent runtime library: the Forms unit globals (the application and the screen).
package br.com.quabelix.asas.forms;

public class Forms {
  public static TApplication application = new TApplication();
  public static TScreen screen = new TScreen();
}
