// Plain stand-in for the report-generator host: base of the model converter that the generator events hand over
// (onConvertModel). The host sets fEditForm to the opened model, calls convertGenerator, then one convertXxx per
// kind of the model's components (rules in convertRegr); the base steps change nothing.
package br.com.quabelix.asas.sengrdev;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.senedit.TSUserEdt;

public class TSConvertGenerator extends TObject {
  public TSUserEdt fEditForm;
  /** The version the model was saved with: VerCon, VerIno, VerBas and VerCPL. */
  public int getOldVerCon() {
    return fEditForm.savedVersion[0];
  }
  public int getOldVerIno() {
    return fEditForm.savedVersion[1];
  }
  public int getOldVerBas() {
    return fEditForm.savedVersion[2];
  }
  public int getOldVerCPL() {
    return fEditForm.savedVersion[3];
  }
  public void convertGenerator(TSUserEdt aGenerator) {
  }
  public void convertBand(TList aList) {
  }
  public void convertMemo(TList aList) {
  }
  public void convertImag(TList aList) {
  }
  public void convertDesc(TList aList) {
  }
  public void convertCada(TList aList) {
  }
  public void convertEspe(TList aList) {
  }
  public void convertForm(TList aList) {
  }
  public void convertTota(TList aList) {
  }
  public void convertSist(TList aList) {
  }
  public void convertBarr(TList aList) {
  }
  public void convertDese(TList aList) {
  }
  public void convertRegr(TList aList) {
  }
  public void convertGraph(TList aList) {
  }
}
