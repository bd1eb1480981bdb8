// Stand-in for the absent runtime library: a report-model detail band: its base table, its relations
// (own and to the parent detail) and its classification.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.senclasf.TFClassification;
import br.com.quabelix.asas.senrelac.TSRelationList;

public class TSDetail extends TSBand {
  private String fSBaseTable = "";
  private final TSRelationList fSRelationList = new TSRelationList();
  private final TSRelationList fSRelationParentList = new TSRelationList();
  private final TFClassification fSClassification = new TFClassification();

  public String getSBaseTable() {
    return fSBaseTable;
  }
  public void setSBaseTable(String a0) {
    fSBaseTable = a0;
  }
  public TSRelationList getSRelationList() {
    return fSRelationList;
  }
  public TSRelationList getSRelationParentList() {
    return fSRelationParentList;
  }
  public TFClassification getSClassification() {
    return fSClassification;
  }
}
