// Stand-in for the absent runtime library: the kind of a special control (tkOrganograma: organisation chart).
package br.com.quabelix.asas.senedfs;

public enum TSpecialKind {
  tkNone, tkOrganograma;
}
