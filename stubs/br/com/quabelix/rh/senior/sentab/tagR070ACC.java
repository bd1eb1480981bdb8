// Stand-in for the absent runtime library: the access-marking table's record type (R070ACC), only held by reference.
package br.com.quabelix.rh.senior.sentab;

public class tagR070ACC {
}
