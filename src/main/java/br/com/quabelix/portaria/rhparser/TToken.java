/*
 * Plain record for one token: its type, its text as a char array, and the whitespace and comments
 * skipped before it in rPreValue. assign and copy copy field references, so a copy shares the
 * rValue array with its source.
 */
package br.com.quabelix.portaria.rhparser;

import br.com.quabelix.asas.sys.Record;
import br.com.quabelix.asas.sys.Sys;

@SuppressWarnings("all")
public class TToken implements Record<TToken> {
  /**
   * Defaults to the lowest TTokenType, and clear resets the token to this same state.
   */
  public TTokenType rType = Sys.<TTokenType>low(TTokenType.REF);
  public char[] rValue;
  public String rPreValue = "";
  
  public final void assign(final TToken other) {
    this.rType = other.rType;
    this.rValue = other.rValue;
    this.rPreValue = other.rPreValue;
  }
  
  public final TToken copy() {
    TToken result = new TToken();
    result.assign(this);
    return result;
  }
  
  public TToken() {
    super();
  }
  
  public TToken(final TTokenType rType, final char[] rValue, final String rPreValue) {
    super();
    this.rType = rType;
    this.rValue = rValue;
    this.rPreValue = rPreValue;
  }
  
  public TToken(final TTokenType rType, final String rValue, final String rPreValue) {
    super();
    this.rType = rType;
    this.rValue = rValue.toCharArray();
    this.rPreValue = rPreValue;
  }
  
  /**
   * Wraps a single character as a one-element value, as used for the one-character words and
   * symbols in the rhparser tables.
   */
  public TToken(final TTokenType rType, final char rValue, final String rPreValue) {
    super();
    this.rType = rType;
    this.rValue = new char[] {
      rValue
    };
    this.rPreValue = rPreValue;
  }
  
  public void clear() {
    this.rType = Sys.<TTokenType>low(TTokenType.REF);
    this.rValue = null;
    this.rPreValue = "";
  }
}
