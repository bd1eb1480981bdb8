/*
 * Holds a four-part version number and compares versions by turning the parts into one number.
 * Each part is formatted with rhcnvuti.cValueMask and the pieces are joined into one string that
 * is parsed as a float, so the parts compare in order from first to last. The build part is used
 * only when a caller asks for it. Instances come from create(), and temporary ones are released
 * with SysUtils.freeAndNil.
 */
package br.com.quabelix.portaria.rhcnvuti;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sysutils.SysUtils;

public class TVersao extends TObject {
	
	private int fVerCon;
	private int fVerIno;
	private int fVerBas;
	private int fVerBui;
	
	/**
	 * True when aVersaoModelo is older than this version. The build part is ignored, so two
	 * versions that differ only in build give false.
	 */
	public final boolean deve_Converter_Tambem_Na_VersaoAnterior(TVersao aVersaoModelo) {
		return (aVersaoModelo.valorNumerico_Sem_Build() < valorNumerico_Sem_Build());
	}
	
	/**
	 * Builds a temporary version from the arguments and returns true when it is newer than this
	 * one. An aVerCpl of 0 means no build was given, so both sides are compared without build. The
	 * temporary object is freed in finally even if a comparison throws.
	 */
	public final boolean considera_Traducoes_Desta_Versao(int aVerCon, int aVerIno, int aVerBas, int aVerCpl) {
		boolean result = false;
		TVersao versaoTemp = TVersao.create();
		try {
			versaoTemp.setVerCon(aVerCon);
			versaoTemp.setVerIno(aVerIno);
			versaoTemp.setVerBas(aVerBas);
			if (aVerCpl == 0) {
				result = (versaoTemp.valorNumerico_Sem_Build() > valorNumerico_Sem_Build());
			} else {
				versaoTemp.setVerBui(aVerCpl);
				result = (versaoTemp.valorNumerico_Com_Build() > valorNumerico_Com_Build());
			}
		} finally {
			versaoTemp = SysUtils.freeAndNil(versaoTemp);
		}
		return result;
	}
	
	public final double valorNumerico_Sem_Build() {
		// With the three-digit mask, 2, 5 and 13 become "002" + "005" + "013", which parses as
		// 2005013. Ordering holds only while each part fits in the mask's width.
		double result = SysUtils.strToFloat(
			SysUtils.formatFloat(rhcnvuti.cValueMask, getVerCon()) + 
			SysUtils.formatFloat(rhcnvuti.cValueMask, getVerIno()) + 
			SysUtils.formatFloat(rhcnvuti.cValueMask, getVerBas()));
		return result;
	}
	
	public final double valorNumerico_Com_Build() {
		double result = SysUtils.strToFloat(
			SysUtils.formatFloat(rhcnvuti.cValueMask, getVerCon()) + 
			SysUtils.formatFloat(rhcnvuti.cValueMask, getVerIno()) + 
			SysUtils.formatFloat(rhcnvuti.cValueMask, getVerBas()) + 
			SysUtils.formatFloat(rhcnvuti.cValueMask, getVerBui()));
		return result;
	}
	
	public final int getVerCon() {
		return fVerCon;
	}
	
	public final void setVerCon(int value) {
		fVerCon = value;
	}
	
	public final int getVerIno() {
		return fVerIno;
	}
	
	public final void setVerIno(int value) {
		fVerIno = value;
	}
	
	public final int getVerBas() {
		return fVerBas;
	}
	
	public final void setVerBas(int value) {
		fVerBas = value;
	}
	
	public final int getVerBui() {
		return fVerBui;
	}
	
	public final void setVerBui(int value) {
		fVerBui = value;
	}
	
	/**
	 * Runs runCreate and then afterConstruction. If either throws, the half-built object is
	 * destroyed before the wrapped exception is rethrown.
	 */
	public static TVersao create() {
		TVersao result = new TVersao();
		try {
			result.runCreate();
			result.afterConstruction();
			return result;
		} catch (Throwable thisException) {
			result.destroy();
			throw Sys.wrap(thisException);
		}
	}
	
	public static TClass classOf() {
		return TClass.getInstance(TVersao.class);
	}
	
	@Override
	public TClass classType() {
		return classOf();
	}

}
