// Stand-in for the absent runtime library: plain stand-in for the import/export host's rule kinds (when a model's rule runs).
package br.com.quabelix.asas.senimmcv;

public enum TRuleKind {
  rkStart, rkRecord, rkEnd
}
