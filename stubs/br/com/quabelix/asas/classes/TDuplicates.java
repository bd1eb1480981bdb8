// Stand-in for the absent runtime library: the Delphi enumeration TDuplicates.
package br.com.quabelix.asas.classes;

public enum TDuplicates {
  dupIgnore;
}
