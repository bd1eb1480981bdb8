// Stand-in for the absent runtime library: the framework's label, a Delphi TLabel (its text is the caption).
package br.com.quabelix.asas.costdp;

import br.com.quabelix.asas.stdctrls.TLabel;

public class TSLabel extends TLabel {
}
