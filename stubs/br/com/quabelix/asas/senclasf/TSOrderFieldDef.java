// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.senclasf;

public class TSOrderFieldDef {
  public String getPropTableField() {
    throw new UnsupportedOperationException("stub");
  }
  public void setPropTableField(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
