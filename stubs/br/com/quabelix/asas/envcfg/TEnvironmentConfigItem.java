// Stand-in for the absent runtime library: the environment's settings, read from diagnostico.properties in the program's folder.
package br.com.quabelix.asas.envcfg;

import br.com.quabelix.asas.sysutils.BaseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class TEnvironmentConfigItem {
  private final Properties fValues = new Properties();

  /** The value of a key; an absent key reads as "". */
  public String getString(String a0) {
    return fValues.getProperty(a0, "").trim();
  }

  /** Internal: the settings file of the program's folder (the current directory), read anew. */
  public static TEnvironmentConfigItem settings() {
    File file = new File(System.getProperty("user.dir"), "diagnostico.properties");
    TEnvironmentConfigItem result = new TEnvironmentConfigItem();
    try (InputStream in = new FileInputStream(file)) {
      result.fValues.load(in);
    } catch (IOException e) {
      throw BaseException.create("Arquivo de configuração não encontrado: " + file.getPath());
    }
    return result;
  }
}
