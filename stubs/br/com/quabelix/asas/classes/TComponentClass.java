// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.classes;

public class TComponentClass extends TPersistentClass {
  public TComponentClass(Class<?> a0) {
    super(a0);
  }
}
