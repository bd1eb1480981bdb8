// Stand-in for the absent runtime library: the system's value lists (data dictionary), read from the plain file the setting value_lists names: lines "list;item;description".
package br.com.quabelix.asas.codacp;

import br.com.quabelix.asas.envcfg.TEnvironmentConfigItem;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CODACP {
  private static Path loadedFrom;
  private static Map<String, String> items = new HashMap<>();

  /** The description of item a1 of list a0 (list names ignore case); "" when the list does not hold it. */
  public static synchronized String findList(String a0, String a1) {
    Path file = valueListsFile();
    if (file == null) return "";
    if (!file.equals(loadedFrom)) {
      Map<String, String> m = new HashMap<>();
      try {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
          String[] f = line.split(";", 3);
          if (f.length == 3 && !line.startsWith("#")) m.put(f[0].trim().toUpperCase(Locale.ROOT) + ";" + f[1].trim(), f[2].trim());
        }
      } catch (IOException e) {
        throw new RuntimeException("Cannot read the value lists " + file + ": " + e.getMessage(), e);
      }
      items = m;
      loadedFrom = file;
    }
    return items.getOrDefault(a0.trim().toUpperCase(Locale.ROOT) + ";" + a1.trim(), "");
  }

  private static Path valueListsFile() {
    String name = TEnvironmentConfigItem.settings().getString("value_lists");
    return name.isEmpty() ? null : Paths.get(System.getProperty("user.dir")).resolve(name).toAbsolutePath();
  }
}
