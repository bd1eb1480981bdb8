// Stand-in for the absent runtime library: event that describes a module by its code.
package br.com.quabelix.asas.rtbaseutil;

public interface TGetModuleDescriptionEvent {
  String run(int a0);
}
