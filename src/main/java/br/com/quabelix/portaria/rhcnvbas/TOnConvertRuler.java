/*
 * Callback type that takes an origin and a destination string and returns a boolean.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sys.MethodPointer;

public interface TOnConvertRuler extends MethodPointer
{
  boolean run(String origem, String destino);
}
