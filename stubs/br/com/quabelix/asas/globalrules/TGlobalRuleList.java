// Stand-in for the absent runtime library: the system's rule list, loaded from the <system>*.LSP rule files of a folder.
package br.com.quabelix.asas.globalrules;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.asas.sysutils.TSearchRec;

public class TGlobalRuleList {
  private final List<TGlobalRuleInfo> fRules = new ArrayList<TGlobalRuleInfo>();
  private String fSystem = "";
  private String fDirectory = "";

  public static TGlobalRuleList create() {
    return new TGlobalRuleList();
  }

  public void setSystem(String aSystem) {
    fSystem = aSystem;
  }

  /** Replaces the list with the rules of every <system>*.LSP file of aDir (Windows text), in code order; a missing folder gives none. */
  public void loadRulesFrom(String aDir) {
    fRules.clear();
    fDirectory = aDir;
    String xDir = aDir.endsWith("\\") || aDir.endsWith("/") ? aDir : aDir + "\\";
    TSearchRec sr = new TSearchRec();
    if (SysUtils.findFirst(xDir + fSystem + "*.LSP", 0, sr) == 0) {
      do {
        try {
          byte[] text = Files.readAllBytes(Paths.get(Sys.localPath(xDir + sr.name)));
          fRules.add(new TGlobalRuleInfo(codeOf(sr.name), new String(text, Charset.forName("windows-1252"))));
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      } while (SysUtils.findNext(sr) == 0);
      SysUtils.findClose(sr);
    }
    fRules.sort(Comparator.comparingInt(TGlobalRuleInfo::getCode));
  }

  /** The digits that follow the system prefix in the file name, 0 when there are none. */
  private int codeOf(String aName) {
    int i = fSystem.length();
    int j = i;
    while (j < aName.length() && j < i + 9 && Character.isDigit(aName.charAt(j)))
      j++;
    return j > i ? Integer.parseInt(aName.substring(i, j)) : 0;
  }

  public int getRuleCount() {
    return fRules.size();
  }

  /** The folder last loaded, exactly as it was given. */
  public String getDirectory() {
    return fDirectory;
  }

  public Object getRules(int aIndex) {
    return fRules.get(aIndex);
  }
}
