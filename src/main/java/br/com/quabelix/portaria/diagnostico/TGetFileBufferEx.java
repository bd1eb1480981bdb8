package br.com.quabelix.portaria.diagnostico;

import br.com.quabelix.asas.sys.MethodPointer;
import br.com.quabelix.asas.sys.VarInt;
import br.com.quabelix.asas.sys.VarRef;

/**
 * Interface do evento que recebe o nome, o conteúdo e o tipo de um arquivo
 */
public interface TGetFileBufferEx extends MethodPointer {

	/**
	 * This is the same contract as TGetFileBuffer, plus isRegra to give the file's type.
	 */
	void run(VarRef<Object> buffer, VarInt sizeBuff, String filename, boolean isRegra);

}
