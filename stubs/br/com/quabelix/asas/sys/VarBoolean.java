// Stand-in for the absent runtime library: a boolean passed by reference (Delphi var parameter).
package br.com.quabelix.asas.sys;

public interface VarBoolean {
  boolean get();
  void set(boolean a0);
}
