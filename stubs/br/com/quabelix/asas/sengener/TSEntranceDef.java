// Plain stand-in for the report-generator host: one entry-screen variable of a model; the model file reader
// (senedit.TSUserEdt) fills its fields from the model's "entrance" blocks.
package br.com.quabelix.asas.sengener;

import br.com.quabelix.asas.senglbpf.TSKindEntrance;

public class TSEntranceDef {
  private String fSystemVar = "";
  private String fTableField = "";
  private String fDescription = "";
  private String fPicture = "";
  private String fValStr = "";
  private String fField = "";
  private TSKindEntrance fTypeVar;
  private boolean fEmbrance;
  private boolean fRelationSQL;
  private boolean fVisible = true;
  private int fSize;
  private int fValNum;
  private Object fTagPtr;

  public String getTableField() {
    return fTableField;
  }
  public void setTableField(String a0) {
    fTableField = a0;
  }
  public String getSystemVar() {
    return fSystemVar;
  }
  public void setSystemVar(String a0) {
    fSystemVar = a0;
  }
  public String getDescription() {
    return fDescription;
  }
  public void setRelationSQL(boolean a0) {
    fRelationSQL = a0;
  }
  public boolean getEmbrance() {
    return fEmbrance;
  }
  public TSKindEntrance getTypeVar() {
    return fTypeVar;
  }
  public String getPicture() {
    return fPicture;
  }
  public int getSize() {
    return fSize;
  }
  public void setPicture(String a0) {
    fPicture = a0;
  }
  /** The entry-screen control of the variable; none while no entry screen is shown. */
  public Object getTagPtr() {
    return fTagPtr;
  }
  public String getValStr() {
    return fValStr;
  }
  public String getField() {
    return fField;
  }
  public void setValNum(int a0) {
    fValNum = a0;
  }
  public void setVisible(boolean a0) {
    fVisible = a0;
  }
}
