// Stand-in for the absent runtime library: marks a getter as the property of that name (Delphi published property).
package br.com.quabelix.asas.typinfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Property {
  String name();
}
