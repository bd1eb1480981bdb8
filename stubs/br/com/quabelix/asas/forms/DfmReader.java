// Stand-in for the absent runtime library: reader of Delphi text form files (object Name: TClass ... end); creates the components by class name, assigns the form's fields by name and binds events to its methods.
package br.com.quabelix.asas.forms;

import br.com.quabelix.asas.classes.Classes;
import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TComponentClass;
import br.com.quabelix.asas.controls.TControl;
import br.com.quabelix.asas.controls.TWinControl;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.BaseException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DfmReader {
  /** The runtime's component classes a form file may name; the project's own come from Classes.registerComponents. */
  private static final Map<String, String> RUNTIME = new HashMap<String, String>();
  static {
    String asas = "br.com.quabelix.asas.";
    for (String name : new String[] {"stdctrls.TLabel", "stdctrls.TEdit", "stdctrls.TButton", "stdctrls.TComboBox",
        "stdctrls.TGroupBox", "stdctrls.TMemo", "stdctrls.TRadioButton", "extctrls.TPanel", "extctrls.TRadioGroup",
        "mask.TMaskEdit", "buttons.TBitBtn", "tabnotbk.TTabbedNotebook", "tabnotbk.TTabbedNotebook$TTabPage",
        "comctrls.TPageControl", "comctrls.TTabSheet", "comctrls.TTreeView", "controls.TImageList",
        "rtnewcfgloader.TRtNewCFGLoader", "rtnewtbsloader.TRtConnectionTBSLoader", "rtnewconnection.TRtNewConnection"})
      RUNTIME.put(name.substring(name.lastIndexOf(name.contains("$") ? '$' : '.') + 1).toUpperCase(), asas + name);
  }

  private final TForm fForm;
  private final String fText;
  private int fPos;

  private DfmReader(TForm aForm, String aText) {
    fForm = aForm;
    fText = aText;
  }

  static void read(TForm aForm, InputStream aIn) {
    String text;
    try (InputStream in = aIn) {
      text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw Sys.wrap(e);
    }
    DfmReader reader = new DfmReader(aForm, text);
    reader.word("object");
    reader.header();
    reader.body(aForm, null);
    for (TComponent component : new ArrayList<TComponent>(aForm.getComponentList()))
      loaded(component);
    loaded(aForm);
  }

  /** "Name: TClass" or "TClass"; returns {name, class}. */
  private String[] header() {
    String first = ident();
    if (!peek(':'))
      return new String[] {"", first};
    fPos++;
    return new String[] {first, ident()};
  }

  /** Properties, then (the control put into its parent) the child objects, up to "end". */
  private void body(TComponent aComponent, TWinControl aParent) {
    boolean parented = false;
    while (true) {
      String word = ident();
      // A nested inherited entry creates a new component here, as object does, while Delphi
      // applies it to the component that the ancestor form already holds.
      boolean child = word.equalsIgnoreCase("object") || word.equalsIgnoreCase("inherited");
      if (!parented && (child || word.equalsIgnoreCase("end"))) {
        parented = true;
        if (aParent != null && aComponent instanceof TControl)
          ((TControl) aComponent).setParentControl(aParent);
      }
      if (word.equalsIgnoreCase("end"))
        return;
      if (child) {
        String[] header = header();
        TComponent component = create(header[1]);
        component.setComponentName(header[0]);
        assignField(header[0], component);
        body(component, aComponent instanceof TWinControl ? (TWinControl) aComponent : aParent);
      } else {
        skipBlanks();
        if (!peek('='))
          throw error("'=' esperado após " + word);
        fPos++;
        setProperty(aComponent, word, value());
      }
    }
  }

  private TComponent create(String aClassName) {
    Class<?> type = null;
    TComponentClass registered = Classes.findComponentClass(aClassName);
    try {
      if (registered != null)
        type = registered.getClassType();
      else if (RUNTIME.containsKey(aClassName.toUpperCase()))
        type = Class.forName(RUNTIME.get(aClassName.toUpperCase()));
      else
        throw error("Classe " + aClassName + " não encontrada");
      TComponent component = (TComponent) type.getConstructor().newInstance();
      component.runCreate(fForm);
      component.afterConstruction();
      return component;
    } catch (InvocationTargetException e) {
      throw Sys.wrap(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw Sys.wrap(e);
    }
  }

  /** The form's public field of that name (case ignored) gets the component. */
  private void assignField(String aName, TComponent aComponent) {
    for (Field field : fForm.getClass().getFields())
      if (field.getName().equalsIgnoreCase(aName) && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
        if (!field.getType().isInstance(aComponent))
          throw error("Campo " + field.getName() + " não é do tipo " + aComponent.getClass().getSimpleName());
        try {
          field.set(fForm, aComponent);
        } catch (IllegalAccessException e) {
          throw Sys.wrap(e);
        }
      }
  }

  private void setProperty(TComponent aComponent, String aName, Object aValue) {
    // Events are bound only on controls in this stub; on any other component an On entry falls
    // through to the setter search, while Delphi binds handlers on any component.
    if (aName.regionMatches(true, 0, "On", 0, 2) && aValue instanceof String && aComponent instanceof TControl) {
      ((TControl) aComponent).bindEvent(aName, fForm, handler((String) aValue));
      return;
    }
    if (aComponent instanceof TControl && ((TControl) aComponent).setProperty(aName, aValue))
      return;
    for (Method method : aComponent.getClass().getMethods())
      if (method.getName().equalsIgnoreCase("set" + aName) && method.getParameterCount() == 1
          && wrapper(method.getParameterTypes()[0]).isInstance(aValue)) {
        try {
          method.invoke(aComponent, aValue);
          return;
        } catch (InvocationTargetException e) {
          throw Sys.wrap(e.getCause());
        } catch (IllegalAccessException e) {
          throw Sys.wrap(e);
        }
      }
    throw error("Propriedade " + aName + " inexistente em " + aComponent.getClass().getSimpleName());
  }

  /** The form's method of that name (case ignored) that takes the sender first. */
  private Method handler(String aName) {
    for (Method method : fForm.getClass().getMethods())
      if (method.getName().equalsIgnoreCase(aName) && method.getParameterCount() > 0
          && method.getParameterTypes()[0].isAssignableFrom(TControl.class))
        return method;
    throw error("Método " + aName + " inexistente em " + fForm.getClass().getSimpleName());
  }

  private static Class<?> wrapper(Class<?> aType) {
    return aType == int.class ? Integer.class : aType == boolean.class ? Boolean.class : aType;
  }

  /** Calls the component's loaded() (Delphi Loaded), protected in the control classes. */
  private static void loaded(TComponent aComponent) {
    for (Class<?> c = aComponent.getClass(); c != Object.class; c = c.getSuperclass())
      try {
        Method method = c.getDeclaredMethod("loaded");
        method.setAccessible(true);
        method.invoke(aComponent);
        return;
      } catch (NoSuchMethodException e) {
        // look in the parent class
      } catch (InvocationTargetException e) {
        throw Sys.wrap(e.getCause());
      } catch (IllegalAccessException e) {
        throw Sys.wrap(e);
      }
  }

  // ---- the text ----

  /** Integer, Boolean, String (string or identifier), or a List of String (a list or a set). */
  private Object value() {
    skipBlanks();
    char c = fText.charAt(fPos);
    if (c == '\'' || c == '#')
      return string();
    // Only parenthesised string lists and bracketed sets are read here; a Delphi collection in
    // angle brackets or a binary block in braces reaches ident() and ends in the "nome esperado"
    // error.
    if (c == '(' || c == '[') {
      char close = c == '(' ? ')' : ']';
      fPos++;
      List<String> items = new ArrayList<String>();
      while (true) {
        skipBlanks();
        if (peek(close)) {
          fPos++;
          return items;
        }
        if (peek(','))
          fPos++;
        else
          items.add(String.valueOf(value()));
      }
    }
    // Only whole numbers are read in this stub; a floating-point value, which Delphi form files
    // can hold, stops after its integer digits.
    if (c == '-' || Character.isDigit(c)) {
      int start = fPos++;
      while (fPos < fText.length() && Character.isDigit(fText.charAt(fPos)))
        fPos++;
      return Integer.valueOf(fText.substring(start, fPos));
    }
    String word = ident();
    return word.equalsIgnoreCase("True") ? Boolean.TRUE : word.equalsIgnoreCase("False") ? Boolean.FALSE : word;
  }

  /** 'text', #nnn character codes, and + joining the pieces across lines. */
  private String string() {
    StringBuilder sb = new StringBuilder();
    while (true) {
      char c = fPos < fText.length() ? fText.charAt(fPos) : 0;
      if (c == '\'') {
        fPos++;
        while (true) {
          char d = fText.charAt(fPos++);
          if (d == '\'') {
            if (peek('\'')) {
              sb.append('\'');
              fPos++;
            } else
              break;
          } else
            sb.append(d);
        }
      } else if (c == '#') {
        int start = ++fPos;
        while (Character.isDigit(fText.charAt(fPos)))
          fPos++;
        sb.append((char) Integer.parseInt(fText.substring(start, fPos)));
      } else {
        int mark = fPos;
        skipBlanks();
        if (peek('+')) {
          fPos++;
          skipBlanks();
        } else {
          fPos = mark;
          return sb.toString();
        }
      }
    }
  }

  private String ident() {
    skipBlanks();
    int start = fPos;
    while (fPos < fText.length() && (Character.isLetterOrDigit(fText.charAt(fPos)) || "_.".indexOf(fText.charAt(fPos)) >= 0))
      fPos++;
    if (start == fPos)
      throw error("nome esperado");
    return fText.substring(start, fPos);
  }

  private void word(String aWord) {
    if (!ident().equalsIgnoreCase(aWord))
      throw error("'" + aWord + "' esperado");
  }

  private boolean peek(char c) {
    return fPos < fText.length() && fText.charAt(fPos) == c;
  }

  private void skipBlanks() {
    while (fPos < fText.length() && Character.isWhitespace(fText.charAt(fPos)))
      fPos++;
  }

  private RuntimeException error(String aMessage) {
    int line = 1;
    for (int i = 0; i < fPos && i < fText.length(); i++)
      if (fText.charAt(i) == '\n')
        line++;
    return BaseException.create(fForm.getClass().getSimpleName() + ".dfm, linha " + line + ": " + aMessage);
  }
}
