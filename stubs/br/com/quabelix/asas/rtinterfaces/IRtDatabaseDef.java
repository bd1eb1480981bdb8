// Stand-in for the absent runtime library: the IRtDatabaseDef interface (its implementations give the behaviour).
package br.com.quabelix.asas.rtinterfaces;

public interface IRtDatabaseDef {
  IRtTableDef tableByName(String a0);
  int getVerConSys();
  int getVerInoSys();
  int getVerBasSys();
  int getVerBuiSys();
  IRtTableDef findTable(String a0);
  IRtViewDef viewByName(String a0);
}
