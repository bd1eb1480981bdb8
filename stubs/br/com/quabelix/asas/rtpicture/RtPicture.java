// Stand-in for the absent runtime library: picture (mask) helpers. A picture is a run of mask characters, each
// shown once or, followed by "[n]", n times ("A[10]", "999"); "#" and the character after it are an option that
// shows nothing, and the option "#M[cols*rows]" makes a memo of cols columns by rows rows.
package br.com.quabelix.asas.rtpicture;

import br.com.quabelix.asas.sys.TReference;

public class RtPicture {
  /** Splits picture a0 into its shown part (a1) and its memo options (a2). */
  public static void mskDecode(String a0, TReference<String> a1, TRtMaskOptions a2) {
    StringBuilder shown = new StringBuilder();
    a2.memoCols = 0;
    a2.memoRows = 0;
    for (int i = 0; i < a0.length(); i++) {
      char c = a0.charAt(i);
      int end = a0.startsWith("[", i + 1) ? a0.indexOf(']', i + 1) : -1;
      if (c == '#' && i + 1 < a0.length()) {
        i++;
        end = a0.startsWith("[", i + 1) ? a0.indexOf(']', i + 1) : -1;
        if (a0.charAt(i) == 'M' && end > 0) {
          String[] cr = a0.substring(i + 2, end).split("\\*");
          a2.memoCols = Integer.parseInt(cr[0].trim());
          a2.memoRows = cr.length > 1 ? Integer.parseInt(cr[1].trim()) : 1;
        }
      } else {
        shown.append(a0, i, end > 0 ? end + 1 : i + 1);
      }
      if (end > 0) {
        i = end;
      }
    }
    a1.v = shown.toString();
  }
  /** The number of characters picture a0 shows: "A[10]" shows 10, "999" shows 3, "#R" none. */
  public static int mskGetDisplaySize(String a0) {
    TReference<String> shown = new TReference<>("");
    mskDecode(a0, shown, new TRtMaskOptions());
    int size = 0;
    for (int i = 0; i < shown.v.length(); i++) {
      int end = shown.v.startsWith("[", i + 1) ? shown.v.indexOf(']', i + 1) : -1;
      size += end > 0 ? Integer.parseInt(shown.v.substring(i + 2, end).trim()) : 1;
      if (end > 0) {
        i = end;
      }
    }
    return size;
  }
}
