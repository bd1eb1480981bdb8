// Stand-in for the absent runtime library: the framework's group box, a Delphi TGroupBox.
package br.com.quabelix.asas.costdp;

import br.com.quabelix.asas.stdctrls.TGroupBox;

public class TSGroupBox extends TGroupBox {
}
