// Stand-in for the absent runtime library: plain stand-in for the compiled-rule engine. It loads the rule binary that the rule configuration names (a text file whose first line is the environment version it was compiled for) and runs no rule.
package br.com.quabelix.asas.senbin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import br.com.quabelix.asas.senblx.ERuleVersion;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TObject;

public class TSBinary extends TObject {
  private List<String> binary;

  public static TSBinary create() {
    return new TSBinary();
  }
  public void setShowRuleCode(boolean a0) {
  }
  /** The stand-in keeps no rule variables. */
  public void clearVariables() {
  }
  /** Loads the binary; ECannotOpenFile when it cannot be read, ERuleVersion when it was compiled for another environment version. */
  public void loadBinaryFromFile(String a0, String a1) {
    Path p = Paths.get(Sys.localPath(a0));
    List<String> lines;
    try {
      lines = Files.readAllLines(p, StandardCharsets.ISO_8859_1);
    } catch (IOException e) {
      ECannotOpenFile x = new ECannotOpenFile();
      x.runCreate("Não foi possível abrir o arquivo " + a0);
      throw x;
    }
    String version = lines.isEmpty() ? "" : lines.get(0).trim();
    if (!version.equalsIgnoreCase(a1.trim())) {
      ERuleVersion x = new ERuleVersion();
      x.runCreate("O arquivo " + a0 + " foi compilado para a versão \"" + version + "\" e não para \"" + a1 + "\".");
      throw x;
    }
    binary = lines;
  }
  /** Runs no rule: the result of every rule is 0. */
  public double execute(short a0, String a1) {
    return 0;
  }
}
