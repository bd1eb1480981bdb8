// Stand-in for the absent runtime library: the Delphi enumeration TReplaceFlagsEnum.
package br.com.quabelix.asas.sysutils;

public enum TReplaceFlagsEnum {
  rfReplaceAll, rfIgnoreCase;
}
