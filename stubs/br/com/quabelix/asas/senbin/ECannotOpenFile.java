// Stand-in for the absent runtime library: the error the compiled-rule engine raises when a rule binary cannot be opened.
package br.com.quabelix.asas.senbin;

import br.com.quabelix.asas.sysutils.BaseException;

public class ECannotOpenFile extends BaseException {
}
