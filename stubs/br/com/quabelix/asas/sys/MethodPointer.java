// Stand-in for the absent runtime library: marks a Delphi method-pointer type.
package br.com.quabelix.asas.sys;

public interface MethodPointer {
}
