// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.globalrules;

public class TGlobalRuleInfo {
  public String getSource() {
    throw new UnsupportedOperationException("stub");
  }
  public int getCode() {
    throw new UnsupportedOperationException("stub");
  }
}
