package br.com.quabelix.portaria.diagnostico;

import br.com.quabelix.asas.sys.MethodPointer;
import br.com.quabelix.asas.sys.VarInt;
import br.com.quabelix.asas.sys.VarRef;

/**
 *  Interface do evento que recebe o nome e o conteúdo de um arquivo
 */
public interface TGetFileBuffer extends MethodPointer {

	/**
	 * buffer and size are passed by reference, so the handler can set them for filename.
	 */
	void run(VarRef<Object> buffer, VarInt size, String filename);

}
