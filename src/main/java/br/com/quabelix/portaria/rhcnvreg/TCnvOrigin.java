package br.com.quabelix.portaria.rhcnvreg;

import br.com.quabelix.asas.sys.SEnum;

/*
 Lista os possiveis locais de onde o regra pode estar vindo.
 Eh utilizado no programa para especificar verificacoes aspecificas
 para cada caso.
*/
public enum TCnvOrigin implements SEnum<TCnvOrigin>
{
    coRegSis
 ,  coGerRel
 ,  coGerCub
 ,  coImpExp;
 /**
  * values() returns a new array on each call, so it is cached once and shared by eValues.
  */
 private final static TCnvOrigin values[] = values();
 public final static TCnvOrigin REF = coRegSis  ;
 public TCnvOrigin[] eValues() { return values;}
}
