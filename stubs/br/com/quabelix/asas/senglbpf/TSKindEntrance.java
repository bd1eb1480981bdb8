// Stand-in for the absent runtime library: the kind of an entry-screen variable (tksString: text).
package br.com.quabelix.asas.senglbpf;

public enum TSKindEntrance {
  tksString;
}
