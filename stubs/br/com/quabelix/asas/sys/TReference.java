// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sys;

public class TReference<T> implements VarRef<T> {
  public TReference() {
  }
  public TReference(T a0) {
    
  }
  public T v;
  public T get() {
    throw new UnsupportedOperationException("stub");
  }
  public void set(T a0) {
    throw new UnsupportedOperationException("stub");
  }
}
