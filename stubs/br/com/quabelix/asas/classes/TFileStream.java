// Stand-in for the absent runtime library: Delphi TFileStream; the file is read whole on open and written on free.
package br.com.quabelix.asas.classes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import br.com.quabelix.asas.sys.Sys;

public class TFileStream extends TStream {
  /** Delphi fmCreate; any other mode opens an existing file. */
  private static final int fmCreate = 0xFFFF;
  private Path fPath;
  private boolean fWritten;

  /** Mode -1 (and fmCreate) creates the file; other modes open it (fmOpenRead = 0, fmShareDenyNone = 64, ...). */
  public static TFileStream create(String a0, int a1) {
    TFileStream result = new TFileStream();
    result.fPath = Paths.get(Sys.localPath(a0));
    try {
      if ((a1 & fmCreate) == fmCreate) {
        Files.write(result.fPath, new byte[0]);
        result.fWritten = true;
      } else {
        result.fData = Files.readAllBytes(result.fPath);
        result.fSize = result.fData.length;
      }
    } catch (IOException e) {
      throw Sys.wrap(new UncheckedIOException(e.getMessage(), e));
    }
    return result;
  }
  @Override
  public void write(int a0, int a1) {
    super.write(a0, a1);
    fWritten = true;
  }
  @Override
  protected void runDestroy() {
    if (fWritten)
      try {
        Files.write(fPath, java.util.Arrays.copyOf(fData, fSize));
      } catch (IOException e) {
        throw Sys.wrap(new UncheckedIOException(e.getMessage(), e));
      }
    super.runDestroy();
  }
}
