/*
 * Declares the empty class rhcnvreg, which has no members.
 */
package br.com.quabelix.portaria.rhcnvreg;

public class rhcnvreg
{
}
