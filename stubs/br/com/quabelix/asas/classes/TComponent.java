// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.classes;

public class TComponent extends TPersistent {
  public TComponent findComponent(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void runCreate(TComponent a0) {
    throw new UnsupportedOperationException("stub");
  }
}
