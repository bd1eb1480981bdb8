// Stand-in for the absent runtime library: one band order ("XX: Table.Field").
package br.com.quabelix.asas.senclasf;

public class TSBandOrder {
  private String fSName = "";

  public String getSName() {
    return fSName;
  }
  public void setSName(String a0) {
    fSName = a0;
  }
}
