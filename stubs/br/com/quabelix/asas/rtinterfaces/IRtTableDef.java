// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtinterfaces;

public interface IRtTableDef {
  int getFieldCount();
  IRtFieldDef getField(int a0);
  IRtFieldDef findField(String a0);
}
