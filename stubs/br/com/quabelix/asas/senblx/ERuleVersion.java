// Stand-in for the absent runtime library: the exception raised when a rule binary was built for another environment version.
package br.com.quabelix.asas.senblx;

import br.com.quabelix.asas.sysutils.BaseException;

public class ERuleVersion extends BaseException {
}
