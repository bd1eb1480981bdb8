// Stand-in for the absent runtime library: Delphi TShiftState values (only named as a set type).
package br.com.quabelix.asas.classes;

public class TShiftStateEnum {
}
