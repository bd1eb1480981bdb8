/*
 * Shares paths and totals with the check class and attaches that class to the form class on load;
 * criaBackupModelos copies HR model files into a target directory with a one-time backup.
 */
package br.com.quabelix.portaria.uccplusu;

import br.com.quabelix.asas.filectrl.FileCtrl;
import br.com.quabelix.asas.rtbaseutil.RtBaseUtil;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.asas.sysutils.TSearchRec;
import br.com.quabelix.asas.windows.KERNEL32Api;
import br.com.quabelix.portaria.urcplusu.TFRCPLUSU;

public class uccplusu {
  public static int xtotalregras = 0;
  public static int xtotalmodelos = 0;
  static String dirRel = "";
  static String dirImp = "";
  static String dirExp = "";

  static {
    // The form's behaviour lives in this unit's check class; Delphi joined the two when the unit
    // was initialized.
    TFRCPLUSU.classOf().setCheckClass(TChkFRCPLUSU.classOf());
  }

  static void criaBackupModelos(String aDirectory, String aDirectoryOri) {
    TSearchRec sr = new TSearchRec();
    boolean xcrioubkp = false;
    String xAux = aDirectory;

    // Drops one trailing backslash, e.g. "C:\Modelos\" becomes "C:\Modelos", so the suffix and
    // separators below join cleanly.
    if (Sys.pos("\\",Sys.copy(xAux, Sys.length(xAux) , 1)) !=0) 
          xAux = Sys.copy(xAux, 1, Sys.length(xAux) - 1);
    xcrioubkp = false;
    if (!RtBaseUtil.directoryExists(xAux)) {
      FileCtrl.forceDirectories(xAux);
    }

    // The backup receives copies only when its directory is created by this call, so later calls
    // never overwrite it.
    if (!RtBaseUtil.directoryExists(xAux + "_BKP_ORIGINAIS"))   {
      xcrioubkp = true;
      FileCtrl.forceDirectories(xAux + "_BKP_ORIGINAIS");
    }
    if (SysUtils.findFirst(aDirectoryOri + "\\HR*.*", SysUtils.faAnyFile, sr) == 0) {
      do
      {
        if (sr.attr != SysUtils.faDirectory) {
          // Passing false to CopyFileA lets the copy overwrite an existing target file.
          KERNEL32Api.CopyFileA(Sys.getPChar(aDirectoryOri+ '\\'+  sr.name), Sys.getPChar(xAux+ '\\'+ sr.name),false);
          if (xcrioubkp) {
            KERNEL32Api.CopyFileA(Sys.getPChar(aDirectoryOri+ '\\'+  sr.name), Sys.getPChar(xAux+ "_BKP_ORIGINAIS" + '\\'+sr.name),false);
          }
        }
      } while(!(SysUtils.findNext(sr) != 0));
      
      SysUtils.findClose(sr);
    }
  }

}
