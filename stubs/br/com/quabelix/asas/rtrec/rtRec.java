// Stand-in for the absent runtime library: record helpers; a group set written as its numbers joined by commas.
package br.com.quabelix.asas.rtrec;

public class rtRec {
  public static String getStrFromGroupSet(Object a0) {
    StringBuilder sb = new StringBuilder();
    for (Object group : (Iterable<?>) a0)
      sb.append(sb.length() > 0 ? "," : "").append(group);
    return sb.toString();
  }
}
