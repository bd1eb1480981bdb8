// Stand-in for the absent runtime library: Delphi TDateTime, days since 1899-12-30 with the time as the fraction.
package br.com.quabelix.asas.sys;

public class TDateTime {
  public double value;
  public static TDateTime valueOf(double a0) {
    TDateTime result = new TDateTime();
    result.value = a0;
    return result;
  }
}
