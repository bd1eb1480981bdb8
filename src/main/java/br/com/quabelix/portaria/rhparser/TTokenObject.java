/*
 * Object form of a token, holding its type, text and preceding skipped text as properties. Unlike
 * TToken, the text is a String, and no field starts null: the type begins at the lowest TTokenType
 * and both strings start empty.
 */
package br.com.quabelix.portaria.rhparser;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TObject;

@SuppressWarnings("all")
public class TTokenObject extends TObject {
  private TTokenType frType = Sys.<TTokenType>low(TTokenType.REF);
  
  private String frValue = "";
  
  private String frPreValue = "";
  
  public final TTokenType getrType() {
    return this.frType;
  }
  
  public final void setrType(final TTokenType value) {
    this.frType = value;
  }
  
  public final String getrValue() {
    return this.frValue;
  }
  
  public final void setrValue(final String value) {
    this.frValue = value;
  }
  
  public final String getrPreValue() {
    return this.frPreValue;
  }
  
  public final void setrPreValue(final String value) {
    this.frPreValue = value;
  }
  
  public static TClass classOf() {
    return TClass.getInstance(TTokenObject.class);
  }
  
  public TClass classType() {
    return TTokenObject.classOf();
  }
}
