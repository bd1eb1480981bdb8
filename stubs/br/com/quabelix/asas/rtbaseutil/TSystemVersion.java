// Stand-in for the absent runtime library: a system version (environment, innovation, base, build).
package br.com.quabelix.asas.rtbaseutil;

public class TSystemVersion {
  public int enviroment;
  public int innovation;
  public int base;
  public int build;
}
