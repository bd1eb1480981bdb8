// Stand-in for the absent runtime library: Delphi TStringList (optionally sorted, ignoring case; duplicates rule).
package br.com.quabelix.asas.classes;

import java.nio.charset.Charset;

import br.com.quabelix.asas.sys.Sys;

public class TStringList extends TStrings {
  private boolean fSorted;
  /**
   * Starts null, so a sorted list keeps duplicate lines until dupIgnore is set, unlike Delphi,
   * whose default Duplicates is dupIgnore.
   */
  private TDuplicates fDuplicates;

  public static TStringList create() {
    TStringList result = new TStringList();
    result.runCreate();
    result.afterConstruction();
    return result;
  }
  public void clear() {
    fStrings.clear();
    fObjects.clear();
  }
  public void setSorted(boolean a0) {
    fSorted = a0;
    // Re-inserting drops equal lines under dupIgnore, unlike Delphi's Sort, which keeps them.
    if (a0) {
      String[] strings = fStrings.toArray(new String[0]);
      Object[] objects = fObjects.toArray();
      clear();
      for (int i = 0; i < strings.length; i++)
        insertLine(strings[i], objects[i]);
    }
  }
  /** Writes the lines as Windows text (cp1252, CR LF). */
  public void saveToFile(String a0) {
    try {
      java.nio.file.Files.write(java.nio.file.Paths.get(Sys.localPath(a0)), getPropText().getBytes(Charset.forName("windows-1252")));
    } catch (java.io.IOException e) {
      throw Sys.wrap(new java.io.UncheckedIOException(e.getMessage(), e));
    }
  }
  public void setDuplicates(TDuplicates a0) {
    fDuplicates = a0;
  }
  /** The index of the line equal to a0 ignoring case, or -1. */
  public int indexOf(String a0) {
    for (int i = 0; i < fStrings.size(); i++)
      if (fStrings.get(i).equalsIgnoreCase(a0))
        return i;
    return -1;
  }
  public void addObject(String a0, int a1) {
    insertLine(a0, Integer.valueOf(a1));
  }
  @Override
  protected int insertLine(String aLine, Object aObject) {
    if (!fSorted)
      return super.insertLine(aLine, aObject);
    int at = 0;
    while (at < fStrings.size() && fStrings.get(at).compareToIgnoreCase(aLine) < 0)
      at++;
    if (at < fStrings.size() && fStrings.get(at).equalsIgnoreCase(aLine) && fDuplicates == TDuplicates.dupIgnore)
      return at;
    fStrings.add(at, aLine);
    fObjects.add(at, aObject);
    return at;
  }
}
