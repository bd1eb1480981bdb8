// Stand-in for the absent runtime library: the PChar that Sys.getPChar hands out over a string or char array; reads '\0' at its end.
package br.com.quabelix.asas.sys;

public class NavigablePChar extends PChar {
  NavigablePChar(char[] buf, int idx) {
    super(buf, idx);
  }
}
