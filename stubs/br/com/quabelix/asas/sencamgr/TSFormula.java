// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.graphics.TCanvas;
import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.graphics.TFont;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.controls.TWinControl;

public class TSFormula extends TControl {
  public String getTSDescricaoTSDescricaoCaption() {
    throw new UnsupportedOperationException("stub");
  }
  public String className() {
    throw new UnsupportedOperationException("stub");
  }
  public TCanvas getCanvas() {
    throw new UnsupportedOperationException("stub");
  }
  public TSRule getSOnPrint() {
    throw new UnsupportedOperationException("stub");
  }
  public static TSFormula create(TSUserEdt a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setParent(TWinControl a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setSCol(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setSRow(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setSColPixels(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setSRowPixels(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setSCanPrint(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setTCustomLabelTCustomLabelAutoSize(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setColor(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setFont(TFont a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setParentColor(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setParentFont(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setLeft(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setTop(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setHeight(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setWidth(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setName(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
