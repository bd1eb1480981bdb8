// Stand-in for the absent runtime library: enum of the relation unit.
package br.com.quabelix.asas.senrelac;

public enum TSVarSignal {
  tvgLessEqual, tvgGreaterEqual;
}
