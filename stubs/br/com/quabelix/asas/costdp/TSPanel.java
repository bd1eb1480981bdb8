// Stand-in for the absent runtime library: the framework's panel, a Delphi TPanel.
package br.com.quabelix.asas.costdp;

import br.com.quabelix.asas.extctrls.TPanel;

public class TSPanel extends TPanel {
}
