/*
 * Holds one static field for a TFRCPLUSU form; it starts null, and nothing here sets it.
 */
package br.com.quabelix.portaria.urcplusu;

public class urcplusu {

	public static TFRCPLUSU FRCPLUSU;
}
