// Stand-in for the absent runtime library: an integer passed by reference (Delphi var parameter).
package br.com.quabelix.asas.sys;

public class TInt {
  public int v;
}
