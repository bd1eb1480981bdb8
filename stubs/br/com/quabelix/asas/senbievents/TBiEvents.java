// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senbievents;

import br.com.quabelix.asas.classes.TComponent;

public class TBiEvents extends TComponent {
}
