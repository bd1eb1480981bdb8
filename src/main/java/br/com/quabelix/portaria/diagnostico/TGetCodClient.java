package br.com.quabelix.portaria.diagnostico;

import br.com.quabelix.asas.sys.MethodPointer;

/**
 * Interface do evento que recebe o código do cliente
 */
public interface TGetCodClient extends MethodPointer {

	/**
	 * This is an event signature; the handler returns an int to whoever raised the event.
	 */
	int run(Object sender, int Cod);

}
