// Stand-in for the absent runtime library: a report model's output format (tfrText: a text report).
package br.com.quabelix.asas.senglbpf;

public enum TFormatReport {
  tfrText;
}
