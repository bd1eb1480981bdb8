// Plain stand-in for the report-generator host: the model object, read from a model file in the stand-in's plain
// text form (README, "Report models"): saved version, properties, entry-screen variables, components and rules.
package br.com.quabelix.asas.senedit;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TStrings;
import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.forms.TForm;
import br.com.quabelix.asas.senglbpf.TFormatReport;
import br.com.quabelix.asas.sencamgr.TSBand;
import br.com.quabelix.asas.senlex.TSCompiler;
import br.com.quabelix.asas.sengener.TSEntranceDef;
import br.com.quabelix.asas.sengener.TSEntranceList;
import br.com.quabelix.asas.sencamgr.TSFormula;
import br.com.quabelix.asas.sencamgr.TSRule;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.BaseException;

public class TSUserEdt extends TForm {
  /** Packages searched for the class named in a "component" line. */
  private static final String[] PART_PACKAGES = {"br.com.quabelix.asas.sencamgr."};
  private String fFileName = "";
  private String fSFileDescription = "";
  private TFormatReport fFormatReport;
  private final TSEntranceList fSEntrance = new TSEntranceList();
  /** Host side: the version the model was saved with (VerCon, VerIno, VerBas, VerCPL). */
  public final int[] savedVersion = new int[4];
  /** Host side: the model's components and rules, in file order. */
  public final List<TComponent> parts = new ArrayList<TComponent>();

  public String getFileName() {
    return fFileName;
  }
  public TSCompiler getSCompileCode() {
    throw new UnsupportedOperationException("stub");
  }
  public TSEntranceList getSEntrance() {
    return fSEntrance;
  }
  public TSRule getSPreambleSelect() {
    return modelRule("SPreambleSelect");
  }
  public TControl insertControl(String a0, String a1, TControl a2) {
    throw new UnsupportedOperationException("stub");
  }
  public TSExportHTML getSExportHTML() {
    throw new UnsupportedOperationException("stub");
  }
  public TSRule getSSelection() {
    return modelRule("SSelection");
  }
  public String getSFileDescription() {
    return fSFileDescription;
  }
  public TSBand getMainDetail() {
    throw new UnsupportedOperationException("stub");
  }
  public void registerFunction(int a0, String a1, String a2) {
    throw new UnsupportedOperationException("stub");
  }
  public void setControlReader(TSFormula a0) {
    throw new UnsupportedOperationException("stub");
  }
  public TFormatReport getFormatReport() {
    return fFormatReport;
  }

  /** The model's own rule of that property; a model without it gets an empty one, as the generator's form has. */
  private TSRule modelRule(String aPropName) {
    for (TComponent c : parts)
      if (c instanceof TSRule && ((TSRule) c).getPropOwner() == this && ((TSRule) c).getPropName().equalsIgnoreCase(aPropName))
        return (TSRule) c;
    TSRule r = (TSRule) newPart(TSRule.class, this, null);
    setProp(r, "PropName", aPropName);
    return r;
  }

  private TComponent newPart(Class<?> aClass, TComponent aOwner, String aName) {
    try {
      TComponent c = (TComponent) aClass.getDeclaredConstructor().newInstance();
      c.runCreate(aOwner);
      c.afterConstruction();
      if (aName != null)
        setProp(c, "Name", aName);
      parts.add(c);
      return c;
    } catch (ReflectiveOperationException e) {
      throw Sys.wrap(e);
    }
  }

  private TComponent part(String aName) {
    for (TComponent c : parts)
      if (!(c instanceof TSRule) && c.getComponentName().equalsIgnoreCase(aName))
        return c;
    throw BaseException.create("Componente inexistente no modelo: " + aName);
  }

  /**
   * Host side: reads the model file aPath, named aFileName (the name the generator was given). Line form: "#"
   * comment; "Name=Value" sets a property of the current block (the model before the first block); "component
   * Class Name [Parent]", "entrance Variable" and "rule Property [Owner]" start a block; "|text" adds a line to
   * the current rule.
   */
  public static TSUserEdt readModel(String aPath, String aFileName) {
    TSUserEdt m = new TSUserEdt();
    m.fFileName = aFileName;
    Object cur = m;
    int n = 0;
    try (BufferedReader r = Files.newBufferedReader(Paths.get(Sys.localPath(aPath)), StandardCharsets.UTF_8)) {
      for (String line; (line = r.readLine()) != null; ) {
        n++;
        String t = line.trim();
        String[] w = t.split("\\s+");
        if (line.startsWith("|") && cur instanceof TSRule)
          ((TSRule) cur).getLines().add(line.substring(1));
        else if (t.isEmpty() || t.startsWith("#"))
          continue;
        else if (w[0].indexOf('=') > 0) {
          String key = t.substring(0, t.indexOf('=')).trim(), value = t.substring(t.indexOf('=') + 1);
          if (cur == m && key.equalsIgnoreCase("Version")) {
            String[] v = value.trim().split("\\.");
            for (int i = 0; i < 4; i++)
              m.savedVersion[i] = i < v.length ? Integer.parseInt(v[i]) : 0;
          } else
            m.setProp(cur, key, value);
        } else if (w[0].equals("component") && (w.length == 3 || w.length == 4)) {
          cur = m.newPart(partClass(w[1]), m, w[2]);
          if (w.length == 4)
            m.setProp(cur, "Parent", m.part(w[3]));
        } else if (w[0].equals("entrance") && w.length == 2) {
          TSEntranceDef d = new TSEntranceDef();
          d.setSystemVar(w[1]);
          m.fSEntrance.add(d);
          cur = d;
        } else if (w[0].equals("rule") && (w.length == 2 || w.length == 3)) {
          cur = m.newPart(TSRule.class, w.length == 3 ? m.part(w[2]) : m, null);
          m.setProp(cur, "PropName", w[1]);
        } else
          throw BaseException.create("Linha inválida");
      }
    } catch (IOException | RuntimeException e) {
      throw BaseException.create("Modelo " + aFileName + ", linha " + n + ": " + e.getMessage());
    }
    return m;
  }

  private static Class<?> partClass(String aName) {
    for (String p : PART_PACKAGES)
      try {
        return Class.forName(p + aName);
      } catch (ClassNotFoundException e) {
        continue;
      }
    throw BaseException.create("Classe de componente desconhecida: " + aName);
  }

  /**
   * Sets property aName of aTarget: through its public one-argument setter set<Name>, or else its field f<Name>
   * (names matched ignoring case). Text values are turned into the setter's or field's type (text, whole
   * numbers, True/False, numbers, enumeration constants, a component of the model by name); a string-list field
   * gets the value as one more line.
   */
  private void setProp(Object aTarget, String aName, Object aValue) {
    for (Method mt : aTarget.getClass().getMethods())
      if (mt.getParameterCount() == 1 && mt.getName().equalsIgnoreCase("set" + aName)) {
        Object v = toType(mt.getParameterTypes()[0], aValue);
        if (v != null)
          try {
            mt.invoke(aTarget, v);
            return;
          } catch (ReflectiveOperationException e) {
            throw Sys.wrap(e.getCause() != null ? e.getCause() : e);
          }
      }
    for (Class<?> c = aTarget.getClass(); c != null; c = c.getSuperclass())
      for (Field f : c.getDeclaredFields())
        if (f.getName().equalsIgnoreCase("f" + aName))
          try {
            f.setAccessible(true);
            if (TStrings.class.isAssignableFrom(f.getType()))
              ((TStrings) f.get(aTarget)).add((String) aValue);
            else
              f.set(aTarget, toType(f.getType(), aValue));
            return;
          } catch (ReflectiveOperationException e) {
            throw Sys.wrap(e);
          }
    throw BaseException.create("Propriedade desconhecida: " + aTarget.getClass().getSimpleName() + "." + aName);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Object toType(Class<?> aType, Object aValue) {
    if (!(aValue instanceof String))
      return aType.isInstance(aValue) ? aValue : null;
    String s = ((String) aValue).trim();
    if (aType == String.class)
      return aValue;
    if (aType == int.class || aType == Integer.class)
      return Integer.valueOf(s);
    if (aType == short.class || aType == Short.class)
      return Short.valueOf(s);
    if (aType == byte.class || aType == Byte.class)
      return Byte.valueOf(s);
    if (aType == boolean.class || aType == Boolean.class)
      return Boolean.valueOf(s);
    if (aType == double.class || aType == Double.class)
      return Double.valueOf(s);
    if (aType.isEnum())
      for (Object k : aType.getEnumConstants())
        if (((Enum) k).name().equalsIgnoreCase(s))
          return k;
    if (TComponent.class.isAssignableFrom(aType))
      return part(s);
    return null;
  }
}
