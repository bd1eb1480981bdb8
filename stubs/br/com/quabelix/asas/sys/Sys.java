// Stand-in for the absent runtime library: the Delphi System unit (strings 1-based, arrays, units, text files).
package br.com.quabelix.asas.sys;

@SuppressWarnings("unchecked")
public class Sys {
  public static final String EMPTY_STR = "";
  private static final java.util.List<Class<?>> finalizations = new java.util.ArrayList<Class<?>>();
  private static String[] paramStr = new String[0];
  private static final java.nio.charset.Charset TEXT_CHARSET = java.nio.charset.Charset.forName("windows-1252");

  private static Object newRecord(Class<?> aClass) {
    try {
      return aClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw wrap(e);
    }
  }

  /**
   * Maps a path that the code builds the Windows way ({@code \} separators) onto this machine: separators become
   * the machine's, and each segment that does not exist as written is matched ignoring case.
   */
  public static String localPath(String aPath) {
    if (aPath == null)
      return null;
    String path = aPath.replace('\\', '/');
    java.io.File file = new java.io.File(path);
    if (file.exists() || path.isEmpty())
      return file.getPath();
    java.io.File parent = file.getParentFile();
    if (parent == null)
      return file.getPath();
    parent = new java.io.File(localPath(parent.getPath()));
    String[] names = parent.list();
    if (names != null)
      for (String name : names)
        if (name.equalsIgnoreCase(file.getName()))
          return new java.io.File(parent, name).getPath();
    return new java.io.File(parent, file.getName()).getPath();
  }
  public static RuntimeException wrap(Throwable a0) {
    if (a0 instanceof RuntimeException)
      return (RuntimeException) a0;
    if (a0 instanceof Error)
      throw (Error) a0;
    return new RuntimeException(a0.getMessage(), a0);
  }
  public static String toStr(char[] a0) {
    if (a0 == null)
      return "";
    int n = 0;
    while (n < a0.length && a0[n] != '\0')
      n++;
    return new String(a0, 0, n);
  }
  public static String toStr(char a0) {
    return String.valueOf(a0);
  }
  public static String toStr(String a0) {
    return a0 == null ? "" : a0;
  }
  public static int pos(String a0, String a1) {
    if (a0 == null || a1 == null || a0.isEmpty())
      return 0;
    return a1.indexOf(a0) + 1;
  }
  public static int pred(int a0) {
    return a0 - 1;
  }
  public static int unsigned(byte a0) {
    return a0 & 0xFF;
  }
  public static int unsigned(short a0) {
    return a0 & 0xFFFF;
  }
  public static long unsigned(int a0) {
    return a0 & 0xFFFFFFFFL;
  }
  public static int length(String a0) {
    return a0 == null ? 0 : a0.length();
  }
  public static int length(char[] a0) {
    return a0 == null ? 0 : a0.length;
  }
  public static String copy(String a0, int a1, int a2) {
    // Delphi Copy: 1-based; an index below 1 counts from 1, past the end or a count below 1 gives "".
    if (a0 == null)
      return "";
    int from = Math.max(a1, 1) - 1;
    if (from >= a0.length() || a2 <= 0)
      return "";
    return a0.substring(from, (int) Math.min((long) from + a2, a0.length()));
  }
  public static <T> T copy(T a0) {
    // A PChar copy is a new cursor on the same buffer at the same place.
    if (a0 instanceof PChar) {
      PChar p = (PChar) a0;
      return (T) new NavigablePChar(p.buf, p.idx);
    }
    throw new UnsupportedOperationException("copy of " + a0);
  }
  public static <T> T getPChar(String a0) {
    return (T) new NavigablePChar(chars(a0), 0);
  }
  public static <T> T getPChar(char[] a0) {
    // Shares the array, so writes through the PChar land in it.
    return (T) new NavigablePChar(a0 == null ? new char[0] : a0, 0);
  }
  public static <T> T uniqueString(T a0) {
    return a0 instanceof char[] ? (T) ((char[]) a0).clone() : a0;
  }
  public static String delete(String a0, int a1, int a2) {
    // Delphi Delete: an index outside 1..Length or a count below 1 leaves the string as it is.
    if (a0 == null)
      return "";
    if (a1 < 1 || a1 > a0.length() || a2 <= 0)
      return a0;
    return a0.substring(0, a1 - 1) + a0.substring((int) Math.min((long) a1 - 1 + a2, a0.length()));
  }
  public static String insert(String a0, String a1, int a2) {
    // Delphi Insert(Source, S, Index): Source goes in before position Index of S.
    String s = a1 == null ? "" : a1;
    int at = Math.min(Math.max(a2, 1), s.length() + 1) - 1;
    return s.substring(0, at) + (a0 == null ? "" : a0) + s.substring(at);
  }
  public static char[] chars(String a0) {
    return a0 == null ? new char[0] : a0.toCharArray();
  }
  public static char[] setLength(char[] a0, int a1) {
    return a0 == null ? new char[a1] : java.util.Arrays.copyOf(a0, a1);
  }
  public static Object[] setLength(Class<?> a0, int a1) {
    // A dynamic array of records: every slot holds a new record.
    Object[] result = (Object[]) java.lang.reflect.Array.newInstance(a0, a1);
    for (int i = 0; i < a1; i++)
      result[i] = newRecord(a0);
    return result;
  }
  public static String setString(PChar a0, int a1) {
    // The a1 characters from the cursor, cut at the end of the buffer.
    int from = Math.min(Math.max(a0.idx, 0), a0.buf.length);
    return new String(a0.buf, from, Math.max(0, Math.min(a1, a0.buf.length - from)));
  }
  public static long trunc(double a0) {
    return (long) a0;
  }
  public static double Int(double a0) {
    return a0 < 0 ? Math.ceil(a0) : Math.floor(a0);
  }
  public static char upCase(char a0) {
    return a0 >= 'a' && a0 <= 'z' ? (char) (a0 - 32) : a0;
  }
  public static int ord(char a0) {
    return a0;
  }
  public static <T> T low(T a0) {
    // The first value of the enumeration that a0 belongs to.
    if (a0 instanceof Enum)
      return (T) ((Enum<?>) a0).getDeclaringClass().getEnumConstants()[0];
    return a0;
  }
  public static int low(Object[] a0) {
    return 0;
  }
  public static int low(Object[] a0, int a1) {
    // a1 is the index the array starts at.
    return a1;
  }
  public static int high(Object[] a0) {
    return a0.length - 1;
  }
  public static int high(Object[] a0, int a1) {
    return a0.length - 1 + a1;
  }
  public static <T> boolean in(T a0, T... a1) {
    for (T item : a1)
      if (item == null ? a0 == null : item.equals(a0))
        return true;
    return false;
  }
  public static int sizeOf(Object a0) {
    // Byte sizes as Delphi lays them out: Integer 4, SmallInt 2, Char 1, pointers 4.
    if (a0 instanceof Integer)
      return 4;
    if (a0 instanceof short[])
      return 2 * ((short[]) a0).length;
    if (a0 instanceof char[])
      return ((char[]) a0).length;
    if (a0 instanceof Object[])
      return 4 * ((Object[]) a0).length;
    return 4;
  }
  public static void move(Object a0, Object a1) {
    // Copies the source array over the destination array.
    System.arraycopy(a0, 0, a1, 0, Math.min(java.lang.reflect.Array.getLength(a0), java.lang.reflect.Array.getLength(a1)));
  }
  public static void fillChar(Object a0, int a1, byte a2) {
    // Fills the array a0 with the byte a2; an array of records gets new (zeroed) records.
    if (a0 instanceof byte[])
      java.util.Arrays.fill((byte[]) a0, a2);
    else if (a0 instanceof short[])
      java.util.Arrays.fill((short[]) a0, (short) ((a2 & 0xFF) * 0x101));
    else if (a0 instanceof int[])
      java.util.Arrays.fill((int[]) a0, (a2 & 0xFF) * 0x1010101);
    else if (a0 instanceof char[])
      java.util.Arrays.fill((char[]) a0, (char) (a2 & 0xFF));
    else if (a0 instanceof String[])
      java.util.Arrays.fill((String[]) a0, a2 == 0 ? "" : null);
    else if (a0 instanceof Object[]) {
      Object[] array = (Object[]) a0;
      for (int i = 0; i < array.length; i++)
        array[i] = newRecord(array.getClass().getComponentType());
    } else if (a0 instanceof Record) {
      // A single record goes back to its defaults through its clear().
      try {
        a0.getClass().getMethod("clear").invoke(a0);
      } catch (ReflectiveOperationException e) {
        throw wrap(e);
      }
    }
  }
  public static void fillChar(Object a0) {
    fillChar(a0, 0, (byte) 0);
  }
  public static Object freeMem(Object a0) {
    return null;
  }
  /** The object at address a0, as handed out by ptrOf (TREES: message parameters that point to records). */
  public static Object toPtr(int a0) {
    synchronized (PTRS) {
      return PTRS.get(a0);
    }
  }
  private static final java.util.Map<Integer, Object> PTRS = new java.util.LinkedHashMap<Integer, Object>() {
    @Override
    protected boolean removeEldestEntry(java.util.Map.Entry<Integer, Object> e) {
      return size() > 1024;
    }
  };
  private static int nextPtr;
  /** Runtime-internal (TREES): an address for a record passed in a message's LParam; toPtr gives it back. */
  public static int ptrOf(Object rec) {
    synchronized (PTRS) {
      PTRS.put(++nextPtr, rec);
      return nextPtr;
    }
  }
  public static boolean greater(String a0, String a1) {
    return toStr(a0).compareTo(toStr(a1)) > 0;
  }
  public static boolean smaller(String a0, String a1) {
    return toStr(a0).compareTo(toStr(a1)) < 0;
  }
  public static void assignFile(Text a0, String a1) {
    a0.fName = localPath(a1);
  }
  public static void reset(Text a0) {
    closeFile(a0);
    try {
      a0.fReader = new java.io.PushbackReader(new java.io.InputStreamReader(new java.io.FileInputStream(a0.fName), TEXT_CHARSET));
    } catch (java.io.IOException e) {
      throw wrap(new java.io.UncheckedIOException(e.getMessage(), e));
    }
  }
  public static void rewrite(Text a0) {
    closeFile(a0);
    try {
      a0.fWriter = new java.io.BufferedWriter(new java.io.OutputStreamWriter(new java.io.FileOutputStream(a0.fName), TEXT_CHARSET));
    } catch (java.io.IOException e) {
      throw wrap(new java.io.UncheckedIOException(e.getMessage(), e));
    }
  }
  public static void closeFile(Text a0) {
    try {
      if (a0.fReader != null)
        a0.fReader.close();
      if (a0.fWriter != null)
        a0.fWriter.close();
    } catch (java.io.IOException e) {
      throw wrap(new java.io.UncheckedIOException(e.getMessage(), e));
    } finally {
      a0.fReader = null;
      a0.fWriter = null;
    }
  }
  public static boolean eof(Text a0) {
    try {
      int c = a0.fReader.read();
      if (c < 0)
        return true;
      a0.fReader.unread(c);
      return false;
    } catch (java.io.IOException e) {
      throw wrap(new java.io.UncheckedIOException(e.getMessage(), e));
    }
  }
  public static String readLn(Text a0) {
    // A line ends at CR LF, LF or CR.
    StringBuilder line = new StringBuilder();
    try {
      for (int c = a0.fReader.read(); c >= 0 && c != '\n'; c = a0.fReader.read()) {
        if (c == '\r') {
          int next = a0.fReader.read();
          if (next >= 0 && next != '\n')
            a0.fReader.unread(next);
          break;
        }
        line.append((char) c);
      }
    } catch (java.io.IOException e) {
      throw wrap(new java.io.UncheckedIOException(e.getMessage(), e));
    }
    return line.toString();
  }
  public static void write(Text a0, Object... a1) {
    try {
      for (Object item : a1)
        a0.fWriter.write(String.valueOf(item));
    } catch (java.io.IOException e) {
      throw wrap(new java.io.UncheckedIOException(e.getMessage(), e));
    }
  }
  public static void writeLn(Text a0, Object... a1) {
    write(a0, a1);
    write(a0, "\r\n");
  }
  public static void halt() {
    doFinalization();
    System.exit(0);
  }
  public static void doFinalization() {
    // Runs the finalization section of every unit registered with finalizeOnExit, last registered first.
    while (!finalizations.isEmpty()) {
      Class<?> unit = finalizations.remove(finalizations.size() - 1);
      try {
        unit.getMethod("finalization").invoke(null);
      } catch (java.lang.reflect.InvocationTargetException e) {
        throw wrap(e.getCause());
      } catch (ReflectiveOperationException e) {
        throw wrap(e);
      }
    }
  }
  public static void initialize(Class<?> a0) {
    // Runs the unit's initialization section (its static block).
    try {
      Class.forName(a0.getName(), true, a0.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw wrap(e);
    }
  }
  public static void initParamStr(Class<?> a0, String[] a1) {
    paramStr = a1.clone();
  }
  public static void finalizeOnExit(Class<?> a0) {
    finalizations.add(a0);
  }
}
