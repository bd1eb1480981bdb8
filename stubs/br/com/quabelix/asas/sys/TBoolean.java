// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sys;

public class TBoolean implements VarBoolean {
  public TBoolean() {
  }
  public TBoolean(boolean a0) {
    
  }
  public boolean v;
  public boolean get() {
    throw new UnsupportedOperationException("stub");
  }
  public void set(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
}
