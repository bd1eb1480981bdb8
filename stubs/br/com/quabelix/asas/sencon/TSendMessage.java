// Stand-in for the absent runtime library: the Delphi enumeration TSendMessage.
package br.com.quabelix.asas.sencon;

public enum TSendMessage {
  smReturn, smRaise;
}
