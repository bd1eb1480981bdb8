// Stand-in for the absent runtime library: Delphi TComponent (a name, an owner, and the components it owns).
package br.com.quabelix.asas.classes;

import java.util.ArrayList;
import java.util.List;

public class TComponent extends TPersistent {
  private String fName = "";
  private TComponent fOwner;
  private final List<TComponent> fComponents = new ArrayList<TComponent>();

  public TComponent findComponent(String a0) {
    for (TComponent component : fComponents)
      if (component.fName.equalsIgnoreCase(a0))
        return component;
    return null;
  }
  public void runCreate(TComponent a0) {
    runCreate();
    if (a0 != null) {
      fOwner = a0;
      a0.fComponents.add(this);
    }
  }
  /** Destroys the owned components first, then leaves the owner. */
  @Override
  protected void runDestroy() {
    while (!fComponents.isEmpty())
      fComponents.get(fComponents.size() - 1).destroy();
    if (fOwner != null)
      fOwner.fComponents.remove(this);
    fOwner = null;
    super.runDestroy();
  }
  /** The component's name (Delphi Name); runtime-internal. */
  public String getComponentName() {
    return fName;
  }
  /** Runtime-internal: names the component, as a form or model file does. */
  public void setComponentName(String aName) {
    fName = aName == null ? "" : aName;
  }
  /** Runtime-internal: the owner given at creation. */
  public TComponent getComponentOwner() {
    return fOwner;
  }
  /** Runtime-internal: the owned components in creation order. */
  public List<TComponent> getComponentList() {
    return fComponents;
  }
}
