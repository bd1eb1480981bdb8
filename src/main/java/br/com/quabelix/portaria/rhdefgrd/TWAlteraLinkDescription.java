/*
 * Single-method callback that maps one href string to another.
 */
package br.com.quabelix.portaria.rhdefgrd;

import br.com.quabelix.asas.sys.MethodPointer;

public interface TWAlteraLinkDescription extends MethodPointer {
  public String run( String aHref );

}
