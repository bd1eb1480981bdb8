// Stand-in for the absent runtime library: one entry of the rule compiler's function list (its name).
package br.com.quabelix.asas.senlex;

public class TSFunctionRec {
  public String functionName;
}
