// Stand-in for the absent runtime library: declaration only, behaviour comes with the job that needs it.
package br.com.quabelix.asas.rtbaseutil;

public class TSystemInstanceInfo {
  public static TSystemInstanceInfo initialize(short a0, short a1, short a2, String a3, String a4, TGetModuleDescriptionEvent a5) {
    throw new UnsupportedOperationException("stub");
  }
  public void setVersion(short a0, short a1, short a2, short a3, String a4, boolean a5) {
    throw new UnsupportedOperationException("stub");
  }
  public static TSystemInstanceInfo getInstance() {
    throw new UnsupportedOperationException("stub");
  }
  public TSystemVersion getPropVersion() {
    throw new UnsupportedOperationException("stub");
  }
  public String getModuleName() {
    throw new UnsupportedOperationException("stub");
  }
}
