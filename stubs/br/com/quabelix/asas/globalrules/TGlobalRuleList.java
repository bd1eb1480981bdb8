// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.globalrules;

public class TGlobalRuleList {
  public static TGlobalRuleList create() {
    throw new UnsupportedOperationException("stub");
  }
  public void setSystem(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public void loadRulesFrom(String a0) {
    throw new UnsupportedOperationException("stub");
  }
  public int getRuleCount() {
    throw new UnsupportedOperationException("stub");
  }
  public String getDirectory() {
    throw new UnsupportedOperationException("stub");
  }
  public Object getRules(int a0) {
    throw new UnsupportedOperationException("stub");
  }
}
