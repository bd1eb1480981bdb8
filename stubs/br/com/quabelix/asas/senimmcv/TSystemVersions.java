// Stand-in for the absent runtime library: plain stand-in for the import/export host's version record (a model's or the system's version).
package br.com.quabelix.asas.senimmcv;

public class TSystemVersions {
  public short verAmb;
  public short verIno;
  public short verBas;
  public short verCpl;
}
