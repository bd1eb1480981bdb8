// Stand-in for the absent runtime library: a boolean passed by reference (Delphi var parameter).
package br.com.quabelix.asas.sys;

public class TBoolean implements VarBoolean {
  public boolean v;
  public TBoolean() {
  }
  public TBoolean(boolean a0) {
    v = a0;
  }
  public boolean get() {
    return v;
  }
  public void set(boolean a0) {
    v = a0;
  }
}
