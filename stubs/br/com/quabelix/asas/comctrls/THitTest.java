// Stand-in for the absent runtime library: the Delphi enumeration THitTest.
package br.com.quabelix.asas.comctrls;

public enum THitTest {
  htOnStateIcon;
}
