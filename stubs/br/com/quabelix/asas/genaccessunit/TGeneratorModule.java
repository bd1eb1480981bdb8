// Stand-in for the absent runtime library: the generator modules (report, import, export).
package br.com.quabelix.asas.genaccessunit;

public enum TGeneratorModule {
  gmReport, gmImport, gmExport;
}
