// Stand-in for the absent runtime library: the IRtViewDef interface (its implementations give the behaviour).
package br.com.quabelix.asas.rtinterfaces;

public interface IRtViewDef {
  int getFieldCount();
  IRtFieldDef getField(int a0);
}
