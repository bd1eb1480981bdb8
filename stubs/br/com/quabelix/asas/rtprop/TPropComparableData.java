// Stand-in for the absent runtime library: comparable data of a proprietary file, made from the file's name.
package br.com.quabelix.asas.rtprop;

import br.com.quabelix.asas.sys.TObject;

public class TPropComparableData extends TObject {
  private String fFileName = "";

  public void runCreate(String a0) {
    runCreate();
    fFileName = a0;
  }
  @Override
  public String toString() {
    return fFileName;
  }
}
