// Stand-in for the absent runtime library: a report-model total control (its caption names what it sums).
package br.com.quabelix.asas.sencamgr;

public class TSTotal extends TSDescricao {
}
