// Stand-in for the absent runtime library: Delphi TMouseButton (mouse button of a mouse event).
package br.com.quabelix.asas.controls;

public class TMouseButton {
}
