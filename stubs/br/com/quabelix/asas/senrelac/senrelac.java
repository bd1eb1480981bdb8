// Stand-in for the absent runtime library: the relation unit's constants.
package br.com.quabelix.asas.senrelac;

public class senrelac {
  /** Joins the two tables in an automatic relation's connection text, e.g. "R038HVI>R034FUN[Cam]". */
  public static final char TableConnector = '>';
}
