// Stand-in for the absent runtime library: page control over a Swing JTabbedPane; a tab the user picks raises
// OnChanging (which may refuse it) and then OnChange, while a page set by code raises neither.
package br.com.quabelix.asas.comctrls;

import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.controls.TWinControl;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DefaultSingleSelectionModel;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class TPageControl extends TWinControl {
  private final List<TTabSheet> pages = new ArrayList<>();
  private JTabbedPane tabs;
  private int active = -1;
  private boolean byCode;
  private String activePageName;

  public void setActivePageIndex(int a0) {
    if (a0 < -1 || a0 >= pages.size())
      return;
    active = a0;
    if (tabs != null && tabs.getSelectedIndex() != a0) {
      byCode = true;
      try {
        tabs.setSelectedIndex(a0);
      } finally {
        byCode = false;
      }
    }
  }
  public int getActivePageIndex() {
    return active;
  }

  // ---- runtime-internal: pages, the form file's ActivePage, and the tabs ----

  @Override
  protected JComponent createPeer() {
    tabs = new JTabbedPane();
    tabs.setModel(new DefaultSingleSelectionModel() {
      @Override
      public void setSelectedIndex(int index) {
        if (byCode || index == active || index < 0) {
          super.setSelectedIndex(index);
          return;
        }
        // A user's choice: OnChanging runs while the old page is still active and may refuse the change.
        if (hasEvent("OnChanging") && !Boolean.TRUE.equals(fire("OnChanging", TPageControl.this, true)))
          return;
        active = index;
        super.setSelectedIndex(index);
        fire("OnChange", TPageControl.this);
      }
    });
    return tabs;
  }
  @Override
  protected void insertControl(TControl aChild) {
    if (aChild instanceof TTabSheet) {
      pages.add((TTabSheet) aChild);
      byCode = true;
      try {
        getPeer();
        tabs.addTab(((TTabSheet) aChild).getCaption(), aChild.getPeer());
        tabs.setSelectedIndex(active < 0 ? 0 : active);
      } finally {
        byCode = false;
      }
      if (active < 0)
        active = 0;
    } else
      super.insertControl(aChild);
  }
  void pageCaption(TTabSheet aPage, String aCaption) {
    int i = pages.indexOf(aPage);
    if (tabs != null && i >= 0 && i < tabs.getTabCount())
      tabs.setTitleAt(i, aCaption);
  }
  @Override
  public boolean setProperty(String aName, Object aValue) {
    if (aName.equalsIgnoreCase("ActivePage")) {
      activePageName = (String) aValue;
      return true;
    }
    if (aName.equalsIgnoreCase("TabIndex") || aName.equalsIgnoreCase("MultiLine"))
      return true;
    return super.setProperty(aName, aValue);
  }
  /** The form file is read: its ActivePage becomes the active page. */
  protected void loaded() {
    for (int i = 0; activePageName != null && i < pages.size(); i++)
      if (pages.get(i).getComponentName().equalsIgnoreCase(activePageName))
        setActivePageIndex(i);
  }
}
