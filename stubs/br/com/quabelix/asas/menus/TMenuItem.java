// Stand-in for the absent runtime library: Delphi TMenuItem (a menu entry; no menus are shown).
package br.com.quabelix.asas.menus;

public class TMenuItem {
}
