// Stand-in for the absent runtime library: the IRtTableDef interface (its implementations give the behaviour).
package br.com.quabelix.asas.rtinterfaces;

public interface IRtTableDef {
  int getFieldCount();
  IRtFieldDef getField(int a0);
  IRtFieldDef findField(String a0);
}
