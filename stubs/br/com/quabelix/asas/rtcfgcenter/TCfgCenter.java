// Stand-in for the absent runtime library: the configuration centre; holds the settings and the current system, built from the registered system class.
package br.com.quabelix.asas.rtcfgcenter;

import br.com.quabelix.asas.envcfg.TEnvironmentConfigItem;
import br.com.quabelix.asas.rtcfgsystem.TCfgSystem;
import br.com.quabelix.asas.rtcfgsystem.TCfgSystemClass;
import br.com.quabelix.asas.rtinstctrl.TInstalledSystem;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.BaseException;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

public class TCfgCenter {
  private static final Map<String, TCfgSystemClass> systems = new LinkedHashMap<String, TCfgSystemClass>();
  private final TEnvironmentConfigItem fConfig;
  private final TCfgSystem fCurrent;

  /** Internal: a centre over the given settings; its current system is the (first) registered one. */
  public TCfgCenter(TEnvironmentConfigItem aConfig) {
    fConfig = aConfig;
    if (systems.isEmpty())
      throw BaseException.create("Nenhum sistema registrado na configuração.");
    Map.Entry<String, TCfgSystemClass> system = systems.entrySet().iterator().next();
    try {
      fCurrent = (TCfgSystem) system.getValue().getClassType()
          .getMethod("create", TInstalledSystem.class, TEnvironmentConfigItem.class)
          .invoke(null, new TInstalledSystem(system.getKey()), aConfig);
    } catch (InvocationTargetException e) {
      throw Sys.wrap(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw Sys.wrap(e);
    }
  }
  public TCfgSystem getCurrentSystem() {
    return fCurrent;
  }
  /** Internal: the settings this centre was loaded from. */
  public TEnvironmentConfigItem getEnvironment() {
    return fConfig;
  }
  public static void registerSystemClass(String a0, TCfgSystemClass a1) {
    systems.put(a0, a1);
  }
}
