// Stand-in for the absent runtime library: the registry of component classes that form layouts name.
package br.com.quabelix.asas.classes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Classes {
  private static final Map<String, TComponentClass> registered = new ConcurrentHashMap<String, TComponentClass>();

  public static void registerComponents(String a0, TComponentClass[] a1) {
    for (TComponentClass componentClass : a1)
      registered.put(componentClass.getClassName().toUpperCase(), componentClass);
  }
  /** Runtime-internal: the registered component class of that name (case ignored), or null. */
  public static TComponentClass findComponentClass(String aName) {
    return registered.get(aName.toUpperCase());
  }
}
