// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtbaseutil;

public class TSystemVersion {
  public int enviroment;
  public int innovation;
  public int base;
  public int build;
}
