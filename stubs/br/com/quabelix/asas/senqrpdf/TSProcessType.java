// Stand-in for the absent runtime library: which record of a run the print generator is processing (the first, or a next one).
package br.com.quabelix.asas.senqrpdf;

public enum TSProcessType {
  tptFirst, tptNext;
}
