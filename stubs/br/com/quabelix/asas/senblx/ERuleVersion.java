// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senblx;

import br.com.quabelix.asas.sysutils.BaseException;

public class ERuleVersion extends BaseException {
}
