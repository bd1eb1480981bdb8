/*
 * Mutable value record of seven strings, four ints and five bytes, with copy, assign and clear.
 */
package br.com.quabelix.portaria.rhvarvet;

import br.com.quabelix.asas.sys.Record;

public class TVetVarSysRec implements Record<TVetVarSysRec>{
  /**
   * Copies all sixteen fields from right; strings are shared references and numbers are copied by
   * value. Passing this leaves every field unchanged.
   */
  public final void assign(TVetVarSysRec right){
    this.rmtEma = right.rmtEma;
    this.dstEma = right.dstEma;
    this.ccpEma = right.ccpEma;
    this.ccoEma = right.ccoEma;
    this.assEma = right.assEma;
    this.txtEma = right.txtEma;
    this.anxEma = right.anxEma;
    this.empCol = right.empCol;
    this.filCol = right.filCol;
    this.viaCol = right.viaCol;
    this.numCol = right.numCol;
    this.indCol = right.indCol;
    this.oriHisCnc = right.oriHisCnc;
    this.oriHisApe = right.oriHisApe;
    this.oriHisFor = right.oriHisFor;
    this.temCer = right.temCer;
  }

  /**
   * Builds a new record with the no-arg constructor and then assign, so reassigning a field in
   * either record later does not affect the other.
   */
  public final TVetVarSysRec copy(){
    TVetVarSysRec rpResult = new TVetVarSysRec();
    rpResult.assign(this);
    return rpResult;
  }

  /**
   * Leaves strings at "" and numbers at 0, the same state clear produces.
   */
  public TVetVarSysRec(){
  }

  /**
   * Takes the sixteen values in field order with no range checks, so each byte field accepts
   * anything from -128 to 127.
   */
  public TVetVarSysRec(String rmtEma, String dstEma, String ccpEma, String ccoEma, String assEma, String txtEma, String anxEma, int empCol, int filCol, int viaCol, int numCol, byte indCol, byte oriHisCnc, byte oriHisApe, byte oriHisFor, byte temCer){
    this.rmtEma = rmtEma;
    this.dstEma = dstEma;
    this.ccpEma = ccpEma;
    this.ccoEma = ccoEma;
    this.assEma = assEma;
    this.txtEma = txtEma;
    this.anxEma = anxEma;
    this.empCol = empCol;
    this.filCol = filCol;
    this.viaCol = viaCol;
    this.numCol = numCol;
    this.indCol = indCol;
    this.oriHisCnc = oriHisCnc;
    this.oriHisApe = oriHisApe;
    this.oriHisFor = oriHisFor;
    this.temCer = temCer;
  }

  public String rmtEma = "";
  public String dstEma = "";
  public String ccpEma = "";
  public String ccoEma = "";
  public String assEma = "";
  public String txtEma = "";
  public String anxEma = "";
  public int empCol;
  public int filCol;
  public int viaCol;
  public int numCol;
  public byte indCol;
  public byte oriHisCnc;
  public byte oriHisApe;
  public byte oriHisFor;
  public byte temCer;

  /**
   * Restores the field-initializer defaults: "" for every string, 0 for every number.
   */
  public void clear(){
    this.rmtEma = "";
    this.dstEma = "";
    this.ccpEma = "";
    this.ccoEma = "";
    this.assEma = "";
    this.txtEma = "";
    this.anxEma = "";
    this.empCol = 0;
    this.filCol = 0;
    this.viaCol = 0;
    this.numCol = 0;
    this.indCol = 0;
    this.oriHisCnc = 0;
    this.oriHisApe = 0;
    this.oriHisFor = 0;
    this.temCer = 0;
  }

}
