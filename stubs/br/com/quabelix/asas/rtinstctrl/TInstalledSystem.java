// Stand-in for the absent runtime library: an installed system, known by the name it was registered under.
package br.com.quabelix.asas.rtinstctrl;

public class TInstalledSystem {
  /** Internal: the registered system name (e.g. "vetorh"). */
  public final String name;

  public TInstalledSystem(String aName) {
    name = aName;
  }
}
