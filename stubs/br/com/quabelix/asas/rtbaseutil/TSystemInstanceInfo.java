// Stand-in for the absent runtime library: the running system's identity (system, module, names) and version, one instance per process.
package br.com.quabelix.asas.rtbaseutil;

public class TSystemInstanceInfo {
  private static TSystemInstanceInfo fInstance;
  private short fModule;
  private String fName;
  private TGetModuleDescriptionEvent fDescription;
  private final TSystemVersion fVersion = new TSystemVersion();

  public static TSystemInstanceInfo initialize(short a0, short a1, short a2, String a3, String a4, TGetModuleDescriptionEvent a5) {
    TSystemInstanceInfo info = new TSystemInstanceInfo();
    info.fModule = a1;
    info.fName = a3;
    info.fDescription = a5;
    fInstance = info;
    return info;
  }
  public void setVersion(short a0, short a1, short a2, short a3, String a4, boolean a5) {
    fVersion.enviroment = a0;
    fVersion.innovation = a1;
    fVersion.base = a2;
    fVersion.build = a3;
  }
  public static TSystemInstanceInfo getInstance() {
    return fInstance;
  }
  public TSystemVersion getPropVersion() {
    return fVersion;
  }
  /** The module's description as the registered event gives it, else the system name. */
  public String getModuleName() {
    return fDescription != null ? fDescription.run(fModule) : fName;
  }
}
