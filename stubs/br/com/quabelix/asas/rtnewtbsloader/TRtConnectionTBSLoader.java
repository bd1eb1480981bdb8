// Stand-in for the absent runtime library: the connection's table-definition loader; a plain component, as the table definitions come from the live database (JDBC metadata).
package br.com.quabelix.asas.rtnewtbsloader;

import br.com.quabelix.asas.classes.TComponent;

public class TRtConnectionTBSLoader extends TComponent {
}
