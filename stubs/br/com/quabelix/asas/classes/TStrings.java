// Stand-in for the absent runtime library: Delphi TStrings, a list of strings with an object per line.
package br.com.quabelix.asas.classes;

import java.util.ArrayList;
import java.util.List;

public class TStrings extends TPersistent {
  protected final List<String> fStrings = new ArrayList<String>();
  protected final List<Object> fObjects = new ArrayList<Object>();

  /** The lines, each ended by CR LF. */
  public String getPropText() {
    StringBuilder text = new StringBuilder();
    for (String line : fStrings)
      text.append(line).append("\r\n");
    return text.toString();
  }
  public void add(String a0) {
    insertLine(a0, null);
  }
  public int getCount() {
    return fStrings.size();
  }
  public String getStrings(int a0) {
    return fStrings.get(a0);
  }
  public void setStrings(int a0, String a1) {
    fStrings.set(a0, a1);
  }
  /** Replaces the lines with the text split at CR LF, LF or CR. */
  public void setPropText(String a0) {
    fStrings.clear();
    fObjects.clear();
    String text = a0 == null ? "" : a0;
    int start = 0;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == '\r' || c == '\n') {
        insertLine(text.substring(start, i), null);
        if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n')
          i++;
        start = i + 1;
      }
    }
    if (start < text.length())
      insertLine(text.substring(start), null);
  }
  /** Adds a line where the list puts it (at the end here; in order in a sorted list). */
  protected int insertLine(String aLine, Object aObject) {
    fStrings.add(aLine);
    fObjects.add(aObject);
    return fStrings.size() - 1;
  }
}
