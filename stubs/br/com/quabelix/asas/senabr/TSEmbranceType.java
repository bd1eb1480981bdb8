// Stand-in for the absent runtime library: the Delphi enumeration TSEmbranceType.
package br.com.quabelix.asas.senabr;

public enum TSEmbranceType {
  tetString;
}
