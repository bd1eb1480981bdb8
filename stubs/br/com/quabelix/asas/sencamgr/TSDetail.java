// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.senclasf.TFClassification;
import br.com.quabelix.asas.senrelac.TSRelationList;

public class TSDetail extends TSBand {
  public String getSBaseTable() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSBaseTable(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TSRelationList getSRelationList() {
    throw new UnsupportedOperationException("stub");
  }
  public TSRelationList getSRelationParentList() {
    throw new UnsupportedOperationException("stub");
  }
  public TFClassification getSClassification() {
    throw new UnsupportedOperationException("stub");
  }
}
