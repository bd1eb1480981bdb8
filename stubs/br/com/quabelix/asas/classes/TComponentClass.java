// Stand-in for the absent runtime library: the metaclass (class reference) of TComponent.
package br.com.quabelix.asas.classes;

public class TComponentClass extends TPersistentClass {
  public TComponentClass(Class<?> a0) {
    super(a0);
  }
}
