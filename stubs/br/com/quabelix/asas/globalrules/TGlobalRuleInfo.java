// Stand-in for the absent runtime library: one rule file of the system (its number and its source text).
package br.com.quabelix.asas.globalrules;

public class TGlobalRuleInfo {
  private final int fCode;
  private final String fSource;

  TGlobalRuleInfo(int aCode, String aSource) {
    fCode = aCode;
    fSource = aSource;
  }

  /** The rule's whole source text, as the file holds it. */
  public String getSource() {
    return fSource;
  }

  /** The rule number that the file name carries after the system prefix (HR0123.LSP is 123). */
  public int getCode() {
    return fCode;
  }
}
