// Stand-in for the absent runtime library: the order of an ORDER BY field in TSSQLGen (ascending).
package br.com.quabelix.asas.sensql;

public enum TSOrderType {
  otAsc;
}
