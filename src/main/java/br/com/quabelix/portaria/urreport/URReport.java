/*
 * Empty class with no fields or methods, holding no state.
 */
package br.com.quabelix.portaria.urreport;

public class URReport {
}
