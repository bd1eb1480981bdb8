// Plain stand-in for the report-generator host: the section kinds the generator offers, in the order added.
package br.com.quabelix.asas.sengener;

import java.util.ArrayList;
import java.util.List;

public class TSectionList {
  /** Host side: the sections, in order. */
  public final List<TSectionDef> sections = new ArrayList<>();

  public void clearSections() {
    sections.clear();
  }
  /** Adds a section; the stand-in keeps no section tree, so the parent is not used. */
  public void addSection(Object a0, TSectionDef a1) {
    sections.add(a1);
  }
}
