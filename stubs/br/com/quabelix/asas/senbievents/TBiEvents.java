// Stand-in for the absent runtime library: the base of the BI events component (the project class holds the behaviour).
package br.com.quabelix.asas.senbievents;

import br.com.quabelix.asas.classes.TComponent;

public class TBiEvents extends TComponent {
}
