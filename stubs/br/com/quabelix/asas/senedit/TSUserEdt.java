// Plain stand-in for the report-generator host: the model object, read from a model file in the stand-in's plain
// text form (README, "Report models") and written back in it: saved version, properties, entry-screen variables,
// components and rules.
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
import br.com.quabelix.asas.sencamgr.TSCadastro;
import br.com.quabelix.asas.sencamgr.TSDescricao;
import br.com.quabelix.asas.sencamgr.TSDetail;
import br.com.quabelix.asas.senclasf.TFClassification;
import br.com.quabelix.asas.senclasf.TSBandOrder;
import br.com.quabelix.asas.senclasf.TSOrderFieldDef;
import br.com.quabelix.asas.senclasf.TSVarOrderDef;
import br.com.quabelix.asas.senglbpf.SenGlbPf;
import br.com.quabelix.asas.senrelac.TSConnection;
import br.com.quabelix.asas.senrelac.TSManualConnect;
import br.com.quabelix.asas.senrelac.TSManualTable;
import br.com.quabelix.asas.senrelac.TSRelationDef;
import br.com.quabelix.asas.senrelac.TSRelationList;
import br.com.quabelix.asas.controls.TWinControl;
import br.com.quabelix.asas.graphics.TFont;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.BaseException;

public class TSUserEdt extends TForm {
  /** Packages searched for the class named in a "component" line. */
  private static final String[] PART_PACKAGES = {"br.com.quabelix.asas.sencamgr."};
  private String fFileName = "";
  private String fSFileDescription = "";
  private TFormatReport fFormatReport;
  private final TSEntranceList fSEntrance = new TSEntranceList();
  private final TSExportHTML fSExportHTML = new TSExportHTML();
  /** Host side: the version the model was saved with (VerCon, VerIno, VerBas, VerCPL). */
  public final int[] savedVersion = new int[4];
  /** Host side: the model's components and rules, in file order. */
  public final List<TComponent> parts = new ArrayList<TComponent>();

  public String getFileName() {
    return fFileName;
  }
  public TSCompiler getSCompileCode() {
    return TSCompiler.create(false);
  }
  public TSEntranceList getSEntrance() {
    return fSEntrance;
  }
  public TSRule getSPreambleSelect() {
    return modelRule("SPreambleSelect");
  }
  /** Adds to band a2 a cadastro control showing field a1 of table a0, one of the model's parts, and returns it. */
  public TControl insertControl(String a0, String a1, TControl a2) {
    TSCadastro c = (TSCadastro) newPart(TSCadastro.class, this, SenGlbPf.pickNameComponent(this, "TSCadastro"));
    c.setParent((TWinControl) a2);
    c.setSTable(a0);
    c.setSField(a0 + "." + a1);
    c.setTSDescricaoTSDescricaoCaption(a0 + "." + a1);
    return c;
  }
  public TSExportHTML getSExportHTML() {
    return fSExportHTML;
  }
  public TSRule getSSelection() {
    return modelRule("SSelection");
  }
  public String getSFileDescription() {
    return fSFileDescription;
  }
  /** The model's first detail band, or null. */
  public TSBand getMainDetail() {
    for (TComponent c : parts)
      if (c instanceof TSDetail)
        return (TSBand) c;
    return null;
  }
  /** Host side: the script functions the generator events registered, by name: {id, declaration}. */
  public final java.util.Map<String, Object[]> functions = new java.util.LinkedHashMap<String, Object[]>();

  /** Makes a program function (its id, name and declaration) known to the model's scripts. */
  public void registerFunction(int a0, String a1, String a2) {
    functions.put(a1, new Object[] {a0, a2});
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
   * the current rule. After a detail, "relation Table" and "parentrelation Table" add a relation, "manualtable
   * Table" a manual table to it and "connect" a connect to that; "varorder" (then "orderfield") and "bandorder" add
   * orders to the detail's classification. "Part.Name=Value" sets a property of an option object.
   */
  public static TSUserEdt readModel(String aPath, String aFileName) {
    TSUserEdt m = new TSUserEdt();
    m.fFileName = aFileName;
    Object cur = m;
    TSDetail det = null;
    TSRelationDef rel = null;
    TSManualTable tab = null;
    TSVarOrderDef var = null;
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
          det = cur instanceof TSDetail ? (TSDetail) cur : det;
          if (w.length == 4)
            m.setProp(cur, "Parent", m.part(w[3]));
        } else if (w[0].equals("entrance") && w.length == 2) {
          TSEntranceDef d = new TSEntranceDef();
          d.setSystemVar(w[1]);
          m.fSEntrance.add(d);
          cur = d;
        } else if (w[0].matches("relation|parentrelation") && w.length == 2) {
          rel = TSRelationDef.create();
          rel.setTableName(w[1]);
          (w[0].equals("relation") ? det.getSRelationList() : det.getSRelationParentList()).add(rel);
          cur = rel;
        } else if (w[0].equals("manualtable") && w.length == 2) {
          tab = TSManualTable.create();
          tab.setTableName(w[1]);
          rel.getRelManual().add(tab);
          cur = tab;
        } else if (w[0].equals("connect") && w.length == 1) {
          cur = TSManualConnect.create();
          tab.getConnects().add((TSManualConnect) cur);
        } else if (w[0].matches("varorder|bandorder") && w.length == 1) {
          TFClassification cl = det.getSClassification();
          cur = w[0].equals("bandorder") ? new TSBandOrder() : new TSVarOrderDef();
          if (cur instanceof TSBandOrder)
            cl.getSBandOrderList().add(cur);
          else
            cl.getSVarOrderList().add(var = (TSVarOrderDef) cur);
        } else if (w[0].equals("orderfield") && w.length == 1) {
          cur = new TSOrderFieldDef();
          var.getOrderFieldList().add(cur);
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
    int dot = aName.indexOf('.');
    if (dot > 0) {
      setProp(fieldValue(aTarget, aName.substring(0, dot)), aName.substring(dot + 1), aValue);
      return;
    }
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

  /** The value of aTarget's field f<aName> (name case ignored). */
  private static Object fieldValue(Object aTarget, String aName) {
    for (Class<?> c = aTarget.getClass(); c != null; c = c.getSuperclass())
      for (Field f : c.getDeclaredFields())
        if (f.getName().equalsIgnoreCase("f" + aName))
          try {
            f.setAccessible(true);
            return f.get(aTarget);
          } catch (ReflectiveOperationException e) {
            throw Sys.wrap(e);
          }
    throw BaseException.create("Propriedade desconhecida: " + aTarget.getClass().getSimpleName() + "." + aName);
  }

  /**
   * Host side: the model in the form readModel reads. Each block gets the properties whose value differs from a
   * new object's ("Name=Value"; a string list gives one line per item; options and connection of a part as
   * "Part.Name=Value"); a detail's relations, manual tables and connects and its orders follow it as blocks.
   */
  public String modelText() {
    StringBuilder b = new StringBuilder("Version=" + savedVersion[0] + "." + savedVersion[1] + "." + savedVersion[2] + "." + savedVersion[3] + "\n");
    writeProps(b, "", this, new TSUserEdt(), TForm.class);
    for (TSEntranceDef d : fSEntrance) {
      b.append("entrance ").append(d.getSystemVar()).append('\n');
      writeProps(b, "", d, new TSEntranceDef(), Object.class);
    }
    for (TComponent c : parts) {
      TComponent owner = c.getComponentOwner();
      if (c instanceof TSRule) {
        b.append("rule ").append(((TSRule) c).getPropName()).append(owner == this ? "" : " " + owner.getComponentName()).append('\n');
        for (int i = 0; i < ((TSRule) c).getLines().getCount(); i++)
          b.append('|').append(((TSRule) c).getLines().getStrings(i)).append('\n');
        continue;
      }
      Object parent = c instanceof TSDescricao ? ((TSDescricao) c).getParent() : null;
      b.append("component ").append(c.getClass().getSimpleName()).append(' ').append(c.getComponentName())
          .append(parent == null ? "" : " " + ((TComponent) parent).getComponentName()).append('\n');
      try {
        writeProps(b, "", c, c.getClass().getDeclaredConstructor().newInstance(), TComponent.class);
      } catch (ReflectiveOperationException e) {
        throw Sys.wrap(e);
      }
      if (c instanceof TSDetail) {
        TSDetail d = (TSDetail) c;
        for (int l = 0; l < 2; l++) {
          TSRelationList rels = l == 0 ? d.getSRelationList() : d.getSRelationParentList();
          for (int i = 0; i < rels.getCount(); i++) {
            TSRelationDef r = rels.getItems(i);
            b.append(l == 0 ? "relation " : "parentrelation ").append(r.getTableName()).append('\n');
            writeProps(b, "", r, TSRelationDef.create(), Object.class);
            for (int j = 0; j < r.getRelManual().getCount(); j++) {
              TSManualTable t = r.getRelManual().getItems(j);
              b.append("manualtable ").append(t.getTableName()).append('\n');
              for (int k = 0; k < t.getConnects().getCount(); k++) {
                b.append("connect\n");
                writeProps(b, "", t.getConnects().getItems(k), TSManualConnect.create(), Object.class);
              }
            }
          }
        }
        TFClassification cl = d.getSClassification();
        for (TSVarOrderDef v : cl.getSVarOrderList()) {
          b.append("varorder\n");
          for (int i = 0; i < v.getOrderFieldList().getCount(); i++) {
            b.append("orderfield\n");
            writeProps(b, "", v.getOrderFieldList().getItems(i), new TSOrderFieldDef(), Object.class);
          }
        }
        for (int i = 0; i < cl.getSBandOrderList().getCount(); i++) {
          b.append("bandorder\n");
          writeProps(b, "", cl.getSBandOrderList().getItems(i), new TSBandOrder(), Object.class);
        }
      }
    }
    return b.toString();
  }

  /** Nested option objects written as "Part.Name=Value". */
  private static final Class<?>[] NESTED = {TSExportHTML.class, TSConnection.class, TFClassification.class, TFont.class};

  /** Writes the text, number, yes/no, enumeration and string-list fields f<Name> of aObj, from its class up to aStop (excluded), that differ from aFresh's. */
  private static void writeProps(StringBuilder b, String aPrefix, Object aObj, Object aFresh, Class<?> aStop) {
    java.util.Set<String> done = new java.util.HashSet<String>();
    for (Class<?> c = aObj.getClass(); c != aStop && c != null; c = c.getSuperclass())
      for (Field f : c.getDeclaredFields()) {
        String name = f.getName().substring(1);
        if (!f.getName().startsWith("f") || java.lang.reflect.Modifier.isStatic(f.getModifiers()) || !done.add(name.toLowerCase())
            || name.matches("Parent|PropName|Lines|FileName|SystemVar|TableName|Name"))
          continue;
        try {
          f.setAccessible(true);
          Object v = f.get(aObj), v0 = f.get(aFresh);
          Class<?> t = f.getType();
          if (java.util.Arrays.asList(NESTED).contains(t))
            writeProps(b, aPrefix + name + ".", v, v0, Object.class);
          else if (TStrings.class.isAssignableFrom(t))
            for (int i = 0; i < ((TStrings) v).getCount(); i++)
              b.append(aPrefix).append(name).append('=').append(((TStrings) v).getStrings(i)).append('\n');
          else if ((t.isPrimitive() || t == String.class || t.isEnum()) && v != null && !v.equals(v0))
            b.append(aPrefix).append(name).append('=').append(t == boolean.class ? ((Boolean) v ? "True" : "False") : v).append('\n');
        } catch (ReflectiveOperationException e) {
          throw Sys.wrap(e);
        }
      }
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
