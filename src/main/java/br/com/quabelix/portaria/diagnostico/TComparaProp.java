/*
 * A property comparison data class whose create factory initializes the object from a file name
 * and then calls afterConstruction. If either step throws, the half-built object is destroyed and
 * the error is rethrown wrapped.
 */
package br.com.quabelix.portaria.diagnostico;

import br.com.quabelix.asas.rtprop.TPropComparableData;
import br.com.quabelix.asas.rtprop.TPropComparableDataClass;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;

public class TComparaProp extends TPropComparableData {
	public static TComparaProp create(String aFileName){
		TComparaProp result = new TComparaProp();
		
		try{
			result.runCreate(aFileName);
			result.afterConstruction();
			return result;
		}
		catch(Throwable e){
			result.destroy();
			throw Sys.wrap(e);
		}
	}
	
	public static TPropComparableDataClass classOf()
	{
		return (TPropComparableDataClass) TClass.getInstance(TComparaProp.class);
	}
	
	
	@Override
	public TPropComparableDataClass classType() {
		return classOf();
	}

}
