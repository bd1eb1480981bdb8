// Plain stand-in for the report-generator host: the report maker of one run (the model being printed and the where clause of its query).
package br.com.quabelix.asas.senqrp;

import br.com.quabelix.asas.senedit.TSUserEdt;

public class TFQrpMaker {
  private final TSUserEdt fUserForm;
  /** Host side: the where clause the run's query gets ("" for none). */
  public String whereClause = "";

  /** Host side: the maker of a run of aUserForm. */
  public TFQrpMaker(TSUserEdt aUserForm) {
    fUserForm = aUserForm;
  }
  public TSUserEdt getUserForm() {
    return fUserForm;
  }
  public void setWhereClause(String a0) {
    whereClause = a0;
  }
}
