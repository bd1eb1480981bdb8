// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sengener;

import br.com.quabelix.asas.senglbpf.TSKindEntrance;

public class TSEntranceDef {
  public String getTableField() {
    throw new UnsupportedOperationException("stub");
  }
  public void setTableField(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public String getSystemVar() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSystemVar(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public String getDescription() {
    throw new UnsupportedOperationException("stub");
  }
  public void setRelationSQL(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getEmbrance() {
    throw new UnsupportedOperationException("stub");
  }
  public TSKindEntrance getTypeVar() {
    throw new UnsupportedOperationException("stub");
  }
  public String getPicture() {
    throw new UnsupportedOperationException("stub");
  }
  public int getSize() {
    throw new UnsupportedOperationException("stub");
  }
  public void setPicture(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public Object getTagPtr() {
    throw new UnsupportedOperationException("stub");
  }
  public String getValStr() {
    throw new UnsupportedOperationException("stub");
  }
  public String getField() {
    throw new UnsupportedOperationException("stub");
  }
  public void setValNum(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setVisible(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
}
