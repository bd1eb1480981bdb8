// Stand-in for the absent runtime library: the Delphi enumeration TResultMode.
package br.com.quabelix.asas.senacc;

public enum TResultMode {
  rmManyRows;
}
