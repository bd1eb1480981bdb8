// Stand-in for the absent runtime library: the IRtRowSetDef interface (its implementations give the behaviour).
package br.com.quabelix.asas.rtinterfaces;

public interface IRtRowSetDef {
  String getName();
}
