// Stand-in for the absent runtime library: the framework's bitmap button, a Delphi TBitBtn.
package br.com.quabelix.asas.coaddp;

import br.com.quabelix.asas.buttons.TBitBtn;

public class TSBitBtn extends TBitBtn {
}
