// Stand-in for the absent runtime library: a Delphi text file variable (Windows text: cp1252, lines end in CR LF).
package br.com.quabelix.asas.sys;

public class Text {
  String fName;
  java.io.PushbackReader fReader;
  java.io.Writer fWriter;
}
