// Stand-in for the absent runtime library: plain stand-in for the import/export host's model (a .scf file in a plain text form of its own, see README).
package br.com.quabelix.asas.senimco;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.rtbaseutil.TSystemInstanceInfo;
import br.com.quabelix.asas.rtbaseutil.TSystemVersion;
import br.com.quabelix.asas.senimmcv.SenImMCv;
import br.com.quabelix.asas.senimmcv.TImportExportConvert;
import br.com.quabelix.asas.senimmcv.TImportExportConvertClass;
import br.com.quabelix.asas.senimmcv.TRuleKind;
import br.com.quabelix.asas.senimmcv.TSystemVersions;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TBoolean;
import br.com.quabelix.asas.sys.TObject;

public class TSConfig extends TObject {
  private static final Charset CP1252 = Charset.forName("windows-1252");
  /** The model's lines in order: a String is a configuration line, a Rule one of its rules. */
  private final List<Object> fItems = new ArrayList<Object>();
  private final TSystemVersions fVersions = new TSystemVersions();
  private boolean fModified;

  private static class Rule {
    TRuleKind kind;
    TStringList text = TStringList.create();
  }

  public static TSConfig create() {
    TSConfig result = new TSConfig();
    result.runCreate();
    result.afterConstruction();
    return result;
  }

  /** Reads the model, then hands its configuration and rules to the registered import/export converter. */
  public void loadFromDisk(String aFileName, Object aOwner) {
    List<String> lines;
    try {
      lines = Files.readAllLines(Paths.get(Sys.localPath(aFileName)), CP1252);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    fItems.clear();
    fModified = false;
    Rule rule = null;
    for (String line : lines) {
      if (rule != null) {
        if (line.trim().equalsIgnoreCase("FimRegra"))
          rule = null;
        else
          rule.text.add(line);
      } else if (keyIs(line, "Regra")) {
        rule = new Rule();
        rule.kind = TRuleKind.valueOf(value(line));
        fItems.add(rule);
      } else {
        if (keyIs(line, "Versao")) {
          String[] v = value(line).split("\\.");
          fVersions.verAmb = Short.parseShort(v[0]);
          fVersions.verIno = Short.parseShort(v[1]);
          fVersions.verBas = Short.parseShort(v[2]);
          fVersions.verCpl = Short.parseShort(v[3]);
        }
        fItems.add(line);
      }
    }
    convert();
  }

  private void convert() {
    TImportExportConvertClass xClass = SenImMCv.getImportExportConverter();
    if (xClass == null)
      return;
    TImportExportConvert xConvert = xClass.create(fVersions, systemVersions());
    try {
      fModified = xConvert.convertConfig(this, false);
      for (Object item : fItems) {
        if (item instanceof Rule) {
          TBoolean xConverted = new TBoolean(false);
          TBoolean xChanged = new TBoolean(false);
          xConvert.convertRule(((Rule) item).text, xConverted, ((Rule) item).kind, xChanged);
          fModified |= xChanged.v;
        }
      }
    } finally {
      xConvert.destroy();
    }
  }

  private static TSystemVersions systemVersions() {
    TSystemVersions result = new TSystemVersions();
    TSystemInstanceInfo xInfo = TSystemInstanceInfo.getInstance();
    if (xInfo != null) {
      TSystemVersion v = xInfo.getPropVersion();
      result.verAmb = (short) v.enviroment;
      result.verIno = (short) v.innovation;
      result.verBas = (short) v.base;
      result.verCpl = (short) v.build;
    }
    return result;
  }

  /** Writes the model back in the same form. */
  public void saveToDisk(String aFileName) {
    List<String> lines = new ArrayList<String>();
    for (Object item : fItems) {
      if (item instanceof Rule) {
        Rule rule = (Rule) item;
        lines.add("Regra=" + rule.kind.name());
        for (int i = 0; i < rule.text.getCount(); i++)
          lines.add(rule.text.getStrings(i));
        lines.add("FimRegra");
      } else {
        lines.add((String) item);
      }
    }
    try {
      Files.write(Paths.get(Sys.localPath(aFileName)), (String.join("\r\n", lines) + "\r\n").getBytes(CP1252));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Internal to the host stand-in: whether the converter changed the model on loading. */
  public boolean getModified() {
    return fModified;
  }

  private static boolean keyIs(String aLine, String aKey) {
    return aLine.regionMatches(true, 0, aKey + "=", 0, aKey.length() + 1);
  }

  private static String value(String aLine) {
    return aLine.substring(aLine.indexOf('=') + 1).trim();
  }
}
