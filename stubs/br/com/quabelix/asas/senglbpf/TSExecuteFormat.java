// Stand-in for the absent runtime library: the Delphi enumeration TSExecuteFormat.
package br.com.quabelix.asas.senglbpf;

public enum TSExecuteFormat {
  tefFile;
}
