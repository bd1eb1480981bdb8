// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senimmcv;

public class TSystemVersions {
  public short verAmb;
  public short verIno;
  public short verBas;
  public short verCpl;
}
