// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.graphics.TFont;
import br.com.quabelix.asas.controls.TWinControl;

public class TSCadastro extends TControl {
  public String getSField() {
    throw new UnsupportedOperationException("stub");
  }
  public String getSTable() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSField(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setSPicture(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setTSDescricaoTSDescricaoCaption(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public String getSTableFieldCorrelate() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSCanPrint(boolean a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void setColor(int a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TFont getFont() {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getEnabled() {
    throw new UnsupportedOperationException("stub");
  }
  public TWinControl getParent() {
    throw new UnsupportedOperationException("stub");
  }
  public int getSCol() {
    throw new UnsupportedOperationException("stub");
  }
  public int getSRow() {
    throw new UnsupportedOperationException("stub");
  }
  public int getSColPixels() {
    throw new UnsupportedOperationException("stub");
  }
  public int getSRowPixels() {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getSCanPrint() {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getTCustomLabelTCustomLabelAutoSize() {
    throw new UnsupportedOperationException("stub");
  }
  public int getColor() {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getParentColor() {
    throw new UnsupportedOperationException("stub");
  }
  public boolean getParentFont() {
    throw new UnsupportedOperationException("stub");
  }
  public int getLeft() {
    throw new UnsupportedOperationException("stub");
  }
  public int getTop() {
    throw new UnsupportedOperationException("stub");
  }
  public int getHeight() {
    throw new UnsupportedOperationException("stub");
  }
  public int getWidth() {
    throw new UnsupportedOperationException("stub");
  }
  public String getSFieldAllow() {
    throw new UnsupportedOperationException("stub");
  }
  public String getCorrelateTable() {
    throw new UnsupportedOperationException("stub");
  }
  public String getSPicture() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSTable(String a0) {
    throw new UnsupportedOperationException("stub");
  }
}
