// Stand-in for the absent runtime library: one order field ("XX: Table.Field").
package br.com.quabelix.asas.senclasf;

public class TSOrderFieldDef {
  private String fPropTableField = "";

  public String getPropTableField() {
    return fPropTableField;
  }
  public void setPropTableField(String a0) {
    fPropTableField = a0;
  }
}
