// Stand-in for the absent runtime library: Delphi TImageList; a non-visual component that holds no pictures (blank icons).
package br.com.quabelix.asas.controls;

import br.com.quabelix.asas.classes.TComponent;

public class TImageList extends TComponent {
}
