// Stand-in for the absent runtime library: the Delphi enumeration TComponentStateEnum.
package br.com.quabelix.asas.classes;

public enum TComponentStateEnum {
  csDesigning, csLoading, csReading;
}
