// Stand-in for the absent runtime library: a report-model control placed on a band (description label);
// the base of the model's field controls: caption, field list, print rule, placement, colours and font.
package br.com.quabelix.asas.sencamgr;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.controls.TWinControl;
import br.com.quabelix.asas.graphics.TFont;
import br.com.quabelix.asas.senedit.TSUserEdt;

public class TSDescricao extends TControl {
  private TWinControl fParent;
  private String fCaption = "";
  private String fSFieldList = "";
  private boolean fEnabled = true;
  private boolean fSCanPrint = true;
  private boolean fAutoSize;
  private boolean fParentColor = true;
  private boolean fParentFont = true;
  private int fColor = 0xFFFFFF;
  private int fLeft, fTop, fWidth, fHeight, fSCol, fSRow, fSColPixels, fSRowPixels;
  private TFont fFont = new TFont();

  /** The component name (Delphi Name). */
  @Override
  public String getName() {
    return getComponentName();
  }
  public void setName(String a0) {
    setComponentName(a0);
  }
  /** Leaves the model's parts too, with the rules it owns. */
  @Override
  protected void runDestroy() {
    leaveModel(this);
    super.runDestroy();
  }

  /** The model (TSUserEdt) that owns aPart, directly or through its owner. */
  static TSUserEdt modelOf(TComponent aPart) {
    for (TComponent c = aPart; c != null; c = c.getComponentOwner()) {
      if (c instanceof TSUserEdt) {
        return (TSUserEdt) c;
      }
    }
    return null;
  }

  static void leaveModel(TComponent aPart) {
    TSUserEdt m = modelOf(aPart);
    if (m != null) {
      m.parts.remove(aPart);
    }
  }

  public String getSFieldList() {
    return fSFieldList;
  }
  public String getTSDescricaoTSDescricaoCaption() {
    return fCaption;
  }
  public void setSFieldList(String a0) {
    fSFieldList = a0;
  }
  /** The control's "Na Impressão" rule. */
  public TSRule getSOnPrint() {
    return TSRule.ruleOf(this, "SOnPrint");
  }
  public void setTSDescricaoTSDescricaoCaption(String a0) {
    fCaption = a0;
  }
  @Override
  public void setCaption(String a0) {
    fCaption = a0;
  }
  /** The band the control lies on. */
  public TWinControl getParent() {
    return fParent;
  }
  public void setParent(TWinControl a0) {
    fParent = a0;
  }
  public boolean getEnabled() {
    return fEnabled;
  }
  @Override
  public void setEnabled(boolean a0) {
    fEnabled = a0;
  }
  public boolean getSCanPrint() {
    return fSCanPrint;
  }
  public void setSCanPrint(boolean a0) {
    fSCanPrint = a0;
  }
  public boolean getTCustomLabelTCustomLabelAutoSize() {
    return fAutoSize;
  }
  public void setTCustomLabelTCustomLabelAutoSize(boolean a0) {
    fAutoSize = a0;
  }
  public int getColor() {
    return fColor;
  }
  public void setColor(int a0) {
    fColor = a0;
  }
  public boolean getParentColor() {
    return fParentColor;
  }
  public void setParentColor(boolean a0) {
    fParentColor = a0;
  }
  public boolean getParentFont() {
    return fParentFont;
  }
  public void setParentFont(boolean a0) {
    fParentFont = a0;
  }
  public TFont getFont() {
    return fFont;
  }
  public void setFont(TFont a0) {
    fFont = a0;
  }
  public int getLeft() {
    return fLeft;
  }
  public void setLeft(int a0) {
    fLeft = a0;
  }
  public int getTop() {
    return fTop;
  }
  public void setTop(int a0) {
    fTop = a0;
  }
  public int getWidth() {
    return fWidth;
  }
  public void setWidth(int a0) {
    fWidth = a0;
  }
  public int getHeight() {
    return fHeight;
  }
  public void setHeight(int a0) {
    fHeight = a0;
  }
  public int getSCol() {
    return fSCol;
  }
  public void setSCol(int a0) {
    fSCol = a0;
  }
  public int getSRow() {
    return fSRow;
  }
  public void setSRow(int a0) {
    fSRow = a0;
  }
  public int getSColPixels() {
    return fSColPixels;
  }
  public void setSColPixels(int a0) {
    fSColPixels = a0;
  }
  public int getSRowPixels() {
    return fSRowPixels;
  }
  public void setSRowPixels(int a0) {
    fSRowPixels = a0;
  }
}
