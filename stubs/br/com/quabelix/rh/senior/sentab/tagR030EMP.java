// Stand-in for the absent runtime library: the company table's record (R030EMP) as the access layer fills it.
package br.com.quabelix.rh.senior.sentab;

import br.com.quabelix.asas.sys.Record;

public class tagR030EMP implements Record<tagR030EMP> {
  public int numEmp;
  public static Object T030EMP = "R030EMP";

  public void assign(tagR030EMP a0) {
    numEmp = a0.numEmp;
  }
  public tagR030EMP copy() {
    tagR030EMP r = new tagR030EMP();
    r.assign(this);
    return r;
  }
}
