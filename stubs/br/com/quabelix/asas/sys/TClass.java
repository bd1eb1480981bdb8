// Stand-in for the absent runtime library: Delphi metaclasses (class references), one cached object per class.
package br.com.quabelix.asas.sys;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TClass {
  private static final Map<Class<?>, TClass> instances = new ConcurrentHashMap<Class<?>, TClass>();
  private static final Map<Class<?>, Class<? extends TClass>> registered = new ConcurrentHashMap<Class<?>, Class<? extends TClass>>();
  private final Class<?> fClassType;

  public TClass(Class<?> aClass) {
    fClassType = aClass;
  }

  /** The Java class this metaclass describes. */
  public Class<?> getClassType() {
    return fClassType;
  }

  /** Names the metaclass of a class whose metaclass is not called {@code <Name>Class}. */
  public static void registerMetaclass(Class<?> aClass, Class<? extends TClass> aMetaclass) {
    registered.put(aClass, aMetaclass);
  }

  /**
   * The metaclass object of aClass: an instance of the class's own {@code <Name>Class}, or else of its nearest
   * ancestor's, describing aClass.
   */
  @SuppressWarnings("unchecked")
  public static <T extends TClass> T getInstance(Class<?> aClass) {
    TClass result = instances.get(aClass);
    if (result == null) {
      result = newMetaclass(aClass);
      TClass old = instances.putIfAbsent(aClass, result);
      if (old != null)
        result = old;
    }
    return (T) result;
  }

  private static TClass newMetaclass(Class<?> aClass) {
    for (Class<?> c = aClass; c != null; c = c.getSuperclass()) {
      Class<?> meta = registered.get(c);
      if (meta == null) {
        try {
          meta = Class.forName(c.getName() + "Class", true, c.getClassLoader());
        } catch (ClassNotFoundException e) {
          continue;
        }
      }
      if (!TClass.class.isAssignableFrom(meta))
        continue;
      try {
        return (TClass) meta.getConstructor(Class.class).newInstance(aClass);
      } catch (NoSuchMethodException e) {
        continue;
      } catch (ReflectiveOperationException e) {
        throw Sys.wrap(e.getCause() != null ? e.getCause() : e);
      }
    }
    return new TClass(aClass);
  }

  /** Delphi ClassName. */
  public String getClassName() {
    return fClassType.getSimpleName();
  }

  @Override
  public String toString() {
    return getClassName();
  }
}
