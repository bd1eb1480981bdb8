// Stand-in for the absent runtime library: the report generator's hierarchy parameters (a record with no members used here).
package br.com.quabelix.asas.sengrdev;

public class THierarchyParams {
  public int struct;
  public int hierarchy;
}
