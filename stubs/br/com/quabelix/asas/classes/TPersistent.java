// Stand-in for the absent runtime library: Delphi TPersistent (adds nothing to TObject here).
package br.com.quabelix.asas.classes;

import br.com.quabelix.asas.sys.TObject;

public class TPersistent extends TObject {
}
