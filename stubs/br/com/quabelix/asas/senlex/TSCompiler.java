// Plain stand-in for the rule compiler host: its list of the LSP programmer functions, read from functions.txt beside this class.
package br.com.quabelix.asas.senlex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import br.com.quabelix.asas.classes.TList;

public class TSCompiler {
  /** Read once: every compiler hands out the same list. */
  private static TList fFunctionList;

  public static TSCompiler create(boolean a0) {
    return new TSCompiler();
  }
  /** One TSFunctionRec per line of functions.txt (blank lines and lines starting with # skipped). */
  public TList getFunctionList() {
    if (fFunctionList == null) {
      fFunctionList = TList.create();
      try (InputStream in = TSCompiler.class.getResourceAsStream("functions.txt")) {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = r.readLine()) != null;) {
          if (!line.trim().isEmpty() && !line.startsWith("#")) {
            TSFunctionRec f = new TSFunctionRec();
            f.functionName = line.trim();
            fFunctionList.add(f);
          }
        }
      } catch (IOException | NullPointerException e) {
        throw new IllegalStateException("senlex/functions.txt unreadable", e);
      }
    }
    return fFunctionList;
  }
}
